package com.selroria.facet.emailaddress;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.IEditorComponent;
import com.selroria.ui.common.widget.AbstractEditorComponentCreator;
import com.selroria.ui.common.widget.AbstractWidgetFactory;
import com.selroria.ui.common.widget.ContactDetailEditorComponentWrapper;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * This factory is responsible for creating the UI widgets used to form the Selroria Internet address
 * user interface.
 */
public class EmailAddressEditorFactory extends AbstractWidgetFactory implements IContactItemWidgetFactory {
    /**
     * {@inheritDoc}
     */
    public ILabelProvider getLabelProvider() {
        // The same shared instance the viewer factory returns, so editor and viewer render labels
        // alike.
        return EmailAddressLabelProvider.getInstance();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IContactItemWidget createWidget(String contactFieldQualifier, boolean withLabel) {
        // The inner editor is wrapped with this factory's contact field, and the creator carries
        // the label flag into it.
        return new ContactDetailEditorComponentWrapper(getContactField(), contactFieldQualifier, new EmailAddressEditorComponentCreator(
                withLabel));
    }

    /**
     * An editor component creator for Selroria Internet address. This creates the basic Internet address editor.
     */
    private final static class EmailAddressEditorComponentCreator extends AbstractEditorComponentCreator {
        /**
         * Creates a new Selroria Internet address editor creator.
         * 
         * @param withLabel indicates whether or not the editor shows its label.
         */
        public EmailAddressEditorComponentCreator(boolean withLabel) {
            super(withLabel);
        }

        /**
         * {@inheritDoc}
         */
        protected IEditorComponent createInnerEditorComponent(IContactField contactField) {
            // contactField is not used; each call builds a fresh editor, so widgets share no
            // address, type or tag.
            return new EmailAddressEditorComponent();
        }
    }
}
