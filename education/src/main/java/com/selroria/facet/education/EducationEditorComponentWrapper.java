package com.selroria.facet.education;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.widget.ContactDetailEditorComponentWrapper;
import com.selroria.ui.common.widget.IEditorComponentCreator;

import org.eclipse.swt.widgets.Composite;

/**
 * A wrapper for providing an IContactItemWidget facade to an EducationEditorComponent
 */
public class EducationEditorComponentWrapper extends ContactDetailEditorComponentWrapper
{
    /**
     * Constructor.
     * 
     * @param contactField the contact field whose value are being edited.
     * @param creator the creator for the delegated edit component
     * @param contactFieldQualifier the qualifier identifying the purpose of the data (may be null)
     */
    public EducationEditorComponentWrapper(IContactField contactField, String contactFieldQualifier,
            IEditorComponentCreator creator)
    {
        super(contactField, contactFieldQualifier, creator);
    }

    /**
     * Without a label the control gets an empty string. With a qualifier the label gets it as a
     * prefix and a space, e.g. qualifier "Graduate" and label "Education" give "Graduate
     * Education".
     */
    protected void createDelegateEditControl(Composite parent, boolean withLabel)
    {
        String label = "";
        if (withLabel)
        {
            label = (myContactFieldQualifier == null) ? myContactField.getLabel() : myContactFieldQualifier + " "
                    + myContactField.getLabel();
        }
        ((EducationEditorComponent) myDelegateComponent).createEditControl(parent, label);
    }
}
