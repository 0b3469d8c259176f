package com.selroria.facet.emailaddress;

import com.selroria.common.util.StringUtil;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.value.IContactItemValue;
import com.selroria.ui.common.widget.AbstractWidgetFactory;
import com.selroria.ui.common.widget.HyperlinkViewerComponentWrapper;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Composite;

/**
 * This factory is responsible for creating the UI widgets used to view Selroria Internet address.
 */
public class EmailAddressViewerFactory extends AbstractWidgetFactory implements IContactItemWidgetFactory {
    /**
     * {@inheritDoc}
     */
    public ILabelProvider getLabelProvider() {
        return EmailAddressLabelProvider.getInstance();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IContactItemWidget createWidget(String contactFieldQualifier, boolean withLabel) {
        // A new wrapper per call, bound to this factory's contact field.
        return new EmailAddressViewerComponentWrapper(getContactField(), contactFieldQualifier, withLabel);
    }

    /**
     * A wrapper for Selroria Internet address viewer component. This provides the link-following capabilities for
     * following Selroria Internet address links.
     */
    private static class EmailAddressViewerComponentWrapper extends HyperlinkViewerComponentWrapper {
        // The e-mail address last taken from the viewer data.
        private String email;


        /**
         * Creates an Selroria Internet address viewer component wrapper.
         * 
         * @param contactField the contact field represented by this Internet address viewer wrapper.
         * @param contactFieldQualifier the qualifier put before the field label (may be null).
         * @param withLabel a flag indicating whether or not the viewer wrapper shows its label.
         */
        public EmailAddressViewerComponentWrapper(IContactField contactField, String contactFieldQualifier, boolean withLabel) {
            super(contactField, contactFieldQualifier, withLabel);
        }

        /**
         * {@inheritDoc}
         */
        protected void followLink() {
            Object data = synchronizeToData();

            // If the data is not an IContactItemValue, there is no address to open.
            email = null;
            if (data instanceof IContactItemValue) {
                email = ((IContactItemValue) data).getDisplayValue();
            }

            if (!StringUtil.isNull(email)) {
                Program.launch("mailto:" + email);
            }
        }


        /**
         * {@inheritDoc}
         */
        public void invoke(int button) {
            // Any mouse button follows the link; the button value is not inspected.
            followLink();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void createEditControl(Composite parent) {
            super.createEditControl(parent);
        }
    }
}
