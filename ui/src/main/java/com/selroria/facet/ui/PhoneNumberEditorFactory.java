package com.selroria.facet.ui;

import com.selroria.ui.common.widget.AbstractWidgetFactory;
import com.selroria.ui.common.widget.ContactDetailEditorComponentWrapper;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

/**
 * Creates phone number editor widgets for contact fields.
 */
public class PhoneNumberEditorFactory extends AbstractWidgetFactory implements IContactItemWidgetFactory {

    /**
     * Each widget gets its own creator, so the label flag is fixed per widget.
     */
    public IContactItemWidget createWidget(String aContactFieldQualifier, boolean aWithLabel) {
        return new ContactDetailEditorComponentWrapper(getContactField(), aContactFieldQualifier, new PhoneNumberEditorCreator(aWithLabel));
    }

}
