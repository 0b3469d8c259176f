/*
 * Editor creator that gives each contact field a new PhoneNumberEditorComponent and passes the
 * label flag to the superclass; the contact field argument is not used.
 */
package com.selroria.facet.ui;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.IEditorComponent;
import com.selroria.ui.common.widget.AbstractEditorComponentCreator;

final class PhoneNumberEditorCreator extends AbstractEditorComponentCreator {

    public PhoneNumberEditorCreator(boolean aWithLabel) {
        super(aWithLabel);
    }

    protected IEditorComponent createInnerEditorComponent(IContactField aContactField) {
        return new PhoneNumberEditorComponent();
    }

}
