/*
 * Supplies the editing side of the affiliation field. It returns the shared affiliation label
 * provider and builds wrapper widgets. Each wrapper gets a creator that makes
 * AffiliationEditorComponent editors and passes on the includeLabel flag.
 */
package com.selroria.facet.affiliation;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.IEditorComponent;
import com.selroria.ui.common.widget.AbstractEditorComponentCreator;
import com.selroria.ui.common.widget.AbstractWidgetFactory;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

import org.eclipse.jface.viewers.ILabelProvider;

public class AffiliationEditorFactory extends AbstractWidgetFactory implements IContactItemWidgetFactory {

    @Override
    public ILabelProvider getLabelProvider() {
        return AffiliationLabelProvider.getInstance();
    }

    @Override
    public IContactItemWidget createWidget( String fieldQualifyingLabel, boolean includeLabel) {
        // includeLabel reaches the creator as supportsLabel, and the wrapper receives the
        // qualifier as it was given.
        return new AffiliationEditorComponentWrapper( getContactField(),
                fieldQualifyingLabel, new AffiliationEditorComponentCreator(includeLabel));
    }

    /**
     * Builds the editor inside the wrapper.
     */
    private static final class AffiliationEditorComponentCreator extends AbstractEditorComponentCreator {

        public AffiliationEditorComponentCreator(boolean supportsLabel) {
            super(supportsLabel);
        }

        @Override
        public IEditorComponent createInnerEditorComponent(IContactField contactField) {
            // Each call returns a new editor, and the contact field argument is not used.
            return new AffiliationEditorComponent();
        }
    }
}
