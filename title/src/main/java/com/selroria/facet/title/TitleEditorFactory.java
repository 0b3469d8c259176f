package com.selroria.facet.title;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.IEditorComponent;
import com.selroria.ui.common.widget.AbstractEditorComponentCreator;
import com.selroria.ui.common.widget.AbstractWidgetFactory;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * Factory that creates the edit control for a contact detail.<br>
 * See {@link AbstractWidgetFactory}.
 * 
 * @see       AbstractWidgetFactory
 */
public class TitleEditorFactory extends AbstractWidgetFactory implements IContactItemWidgetFactory {
	/**
	 * The editor and viewer factories share the same label provider instance.
	 */
	public ILabelProvider getLabelProvider() {
        return TitleLabelProvider.getInstance();
    }

    public IContactItemWidget createWidget(String contactFieldQualifier_p, boolean withLabel_p) {
        // Each call builds a new wrapper and creator, so the label flag is fixed per widget.
        return new TitleEditorComponentWrapper(getContactField(), contactFieldQualifier_p, new TitleEditorComponentCreator(withLabel_p));
    }
    
    private static final class TitleEditorComponentCreator extends AbstractEditorComponentCreator {
        public TitleEditorComponentCreator(boolean withLabel_p) {
            super(withLabel_p);
        }

        /**
         * Every call returns a new component, so no two widgets share editor state.
         */
        public IEditorComponent createInnerEditorComponent(IContactField contactField_p) {
            return new TitleEditorComponent();
        }
    }
}
