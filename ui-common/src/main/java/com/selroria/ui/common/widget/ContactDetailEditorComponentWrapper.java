/*
 * Connects a contact detail item to an IEditorComponent that a creator makes. The constructor
 * makes the delegate at once and reads the creator's label flag; createEditControl later draws the
 * optional label and the delegate's control into the parent. synchronizeFromData remembers the
 * item and feeds the delegate what getDataForDelegate extracts, and synchronizeToData returns
 * whatever the delegate now holds, so subclasses change what is shown by overriding
 * getDataForDelegate.
 */
package com.selroria.ui.common.widget;

import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.IEditorComponent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A widget that edits a contact detail through the editor its creator makes: by default a label
 * "&lt;qualifier&gt; &lt;field label&gt;" followed by the editor's control.
 */
public class ContactDetailEditorComponentWrapper implements IContactItemWidget {

    protected IContactField myContactField;
    protected String myContactFieldQualifier;
    protected IEditorComponent myDelegateComponent;
    protected IContactDetailItem myContactDetailItem;
    private final boolean mySupportsLabel;

    public ContactDetailEditorComponentWrapper(IContactField contactField, String contactFieldQualifier,
            IEditorComponentCreator creator) {
        myContactField = contactField;
        myContactFieldQualifier = contactFieldQualifier;
        // The delegate exists before any control does, so data can be loaded into it before
        // createEditControl is called.
        myDelegateComponent = creator.createEditorComponent(contactField);
        mySupportsLabel = creator.supportsLabel();
    }

    public void createEditControl(Composite parent) {
        createDelegateEditControl(parent, mySupportsLabel);
    }

    protected void createDelegateEditControl(Composite parent, boolean withLabel) {
        if (withLabel) {
            createLabel(parent);
        }
        myDelegateComponent.createEditControl(parent);
    }

    protected void createLabel(Composite parent) {
        // With a null qualifier only the field label is shown; qualifier "Work" and label "Phone"
        // give "Work Phone".
        new Label(parent, SWT.NONE).setText(myContactFieldQualifier == null ? myContactField.getLabel()
                : myContactFieldQualifier + " " + myContactField.getLabel());
    }

    public void synchronizeFromData(IContactDetailItem contactDetailItem) {
        // Kept so that subclasses can read the item after loading, as the viewer's
        // synchronizeToData and the hyperlink's showLink do.
        myContactDetailItem = contactDetailItem;
        // A null item reaches the delegate as null without calling getDataForDelegate, so
        // overrides need not check for null.
        myDelegateComponent.synchronizeFromData(contactDetailItem == null ? null : getDataForDelegate(contactDetailItem));
    }

    /**
     * What the delegate shows of an item: its value.
     */
    protected Object getDataForDelegate(IContactDetailItem contactDetailItem) {
        return contactDetailItem.getData();
    }

    public Object synchronizeToData() {
        return myDelegateComponent.synchronizeToData();
    }
}
