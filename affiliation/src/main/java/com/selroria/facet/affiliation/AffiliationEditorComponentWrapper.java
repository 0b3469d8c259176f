/*
 * Wraps the affiliation editor as a contact-field widget and works out the caption it passes to
 * the delegate. When labels are excluded the caption is empty. Otherwise it is the field label,
 * with the qualifier added in front when one is set.
 */
package com.selroria.facet.affiliation;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.widget.ContactDetailEditorComponentWrapper;
import com.selroria.ui.common.widget.IEditorComponentCreator;

import org.eclipse.swt.widgets.Composite;

public class AffiliationEditorComponentWrapper extends ContactDetailEditorComponentWrapper {

    public AffiliationEditorComponentWrapper( IContactField contactField, String fieldQualifyingLabel, IEditorComponentCreator creator) {
        super(contactField, fieldQualifyingLabel, creator);
    }

    @Override
    protected void createDelegateEditControl(Composite parent, boolean includeLabel) {
        final String labelText;
        if (!includeLabel) {
            labelText = "";
        } else if (myContactFieldQualifier == null) {
            labelText = myContactField.getLabel();
        } else {
            // For example, the qualifier "Work" and the label "Affiliation" give the caption "Work
            // Affiliation".
            labelText = myContactFieldQualifier + " " + myContactField.getLabel();
        }
        ((AffiliationEditorComponent) myDelegateComponent).createEditControl(
                parent, labelText);
    }
}
