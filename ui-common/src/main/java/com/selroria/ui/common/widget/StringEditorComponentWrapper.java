/*
 * Wraps a plain StringEditorComponent and loads it with the value's raw identity instead of the
 * value object; reading back gives the edited String.
 */
package com.selroria.ui.common.widget;

import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.IEditorComponent;

/**
 * A widget that edits a contact detail as plain text: the raw identity of its value.
 */
public class StringEditorComponentWrapper extends ContactDetailEditorComponentWrapper {

    public StringEditorComponentWrapper(IContactField contactField, String contactFieldQualifier, boolean withLabel) {
        super(contactField, contactFieldQualifier, new AbstractEditorComponentCreator(withLabel) {
            protected IEditorComponent createInnerEditorComponent(IContactField field) {
                return new StringEditorComponent();
            }
        });
    }

    protected Object getDataForDelegate(IContactDetailItem contactDetailItem) {
        // An item whose data is null loads null, which StringEditorComponent shows as an empty
        // field.
        return contactDetailItem.getData() == null ? null : contactDetailItem.getData().getRawIdentity();
    }
}
