package com.selroria.ui.common.widget;

import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.IEditorComponent;

import org.eclipse.swt.SWT;

/**
 * A widget that shows a contact detail read-only, by default as the display text of its value.
 * Its data is the item's value.
 */
public class ContactDetailViewerComponentWrapper extends ContactDetailEditorComponentWrapper {

    /**
     * @param creator the creator of the viewer; null for a read-only text with a label
     */
    public ContactDetailViewerComponentWrapper(IContactField contactField, String contactFieldQualifier,
            IEditorComponentCreator creator) {
        super(contactField, contactFieldQualifier, creator == null ? getDefaultEditorComponentCreator(true) : creator);
    }

    public ContactDetailViewerComponentWrapper(IContactField contactField, String contactFieldQualifier,
            boolean withLabel) {
        this(contactField, contactFieldQualifier, getDefaultEditorComponentCreator(withLabel));
    }

    /**
     * A creator of read-only one-line texts.
     */
    public static IEditorComponentCreator getDefaultEditorComponentCreator(boolean withLabel) {
        return new AbstractEditorComponentCreator(withLabel) {
            protected IEditorComponent createInnerEditorComponent(IContactField contactField) {
                return new StringEditorComponent() {
                    protected int getTextStyle() {
                        return SWT.READ_ONLY | SWT.SINGLE;
                    }
                };
            }
        };
    }

    protected Object getDataForDelegate(IContactDetailItem contactDetailItem) {
        return contactDetailItem.getData() == null ? null : contactDetailItem.getData().getDisplayValue();
    }

    public Object synchronizeToData() {
        return myContactDetailItem == null ? null : myContactDetailItem.getData();
    }
}
