/*
 * Builds read-only title widgets that get their labels from the shared TitleLabelProvider. Each
 * widget is a viewer wrapper that hands its delegate the title's display text rather than the raw
 * value.
 */
package com.selroria.facet.title;

import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.value.IContactItemValue;
import com.selroria.ui.common.widget.ContactDetailViewerComponentWrapper;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;
import com.selroria.ui.common.widget.StringViewerFactory;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * Factory that creates the view control for a contact detail.<br>
 * See {@link StringViewerFactory}.
 * 
 * @see       StringViewerFactory
 */
public class TitleViewerFactory extends StringViewerFactory implements IContactItemWidgetFactory {
	public ILabelProvider getLabelProvider() {
		return TitleLabelProvider.getInstance();
    }

    /**
     * Each call returns a new wrapper bound to the field and the given qualifier.
     */
    public IContactItemWidget createWidget(String contactFieldQualifier_p) {
		return new TitleViewerComponentWrapper(getContactField(), contactFieldQualifier_p);
	}
    
    private static class TitleViewerComponentWrapper extends ContactDetailViewerComponentWrapper {
		public TitleViewerComponentWrapper(IContactField contactField_p, String contactFieldQualifier_p) {
            // The third superclass argument is passed as null, where the editor wrapper passes a
            // component creator.
            super(contactField_p, contactFieldQualifier_p, null);
        }
		
        /**
         * The delegate receives null when the item holds no data, and otherwise the value's
         * display string, as in the editor wrapper.
         */
        protected Object getDataForDelegate(IContactDetailItem mainField_p) {
            String theDisplayName = null;
            IContactItemValue rawDetailsValue = mainField_p.getData(); 
            if (rawDetailsValue != null) {
                if (rawDetailsValue instanceof IContactItemValue)
                    theDisplayName = rawDetailsValue.getDisplayValue();
            }
            return theDisplayName;
        }
	}
}
