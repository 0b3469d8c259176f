/*
 * Maps a full-name contact detail to and from a facet model whose fields are read by position: 0
 * is the first name, 1 the middle name and 2 the last name. loadModel must run before getValue,
 * validate or apply, since it assigns the model they read. It fills the three fields from the
 * existing detail's data, or from its parsed identity when that data is not a FullNameParticulars.
 * apply then writes the edited value back to the person.
 */
package com.selroria.facet.fullname;

import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.IPerson;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.model.contactfield.IFacetView;
import com.selroria.core.model.contactfield.impl.DefaultFacetController;
import com.selroria.core.value.FullNameParticulars;
import com.selroria.core.value.IContactItemValue;

import java.util.ResourceBundle;

public class FullNameFacetController extends DefaultFacetController {

    /**
     * Constructor
     * 
     * @param contactField
     *            Associated Contact Field
     * @param editorViewDefinition
     *            EditorView Definition
     * @param bundle
     *            Resource bundle (for errors)
     */
    public FullNameFacetController(IContactField contactField,
            String editorViewDefinition, ResourceBundle bundle) {
        super(contactField, editorViewDefinition, bundle);
    }

    /**
     * Builds the value with the three-argument constructor, so no naming style is passed from
     * here.
     */
    public IContactItemValue getValue() {
        String firstName = (String) model.getFields().get(0)
                .getValue();
        String middleName = (String) model.getFields().get(1)
                .getValue();
        String lastName = (String) model.getFields().get(2)
                .getValue();
        return new FullNameParticulars(firstName, middleName, lastName);
    }

    /**
     * Only the first (0) and last (2) names are required; the middle name may stay empty.
     */
    public void validate() {
        checkRequiredField(model.getFields().get(0));
        checkRequiredField(model.getFields().get(2));
    }

    public IFacetView loadModel() {
        // model is reassigned on every call; with no existing detail, the fields keep whatever
        // getModel() supplied.
        model = getModel();
        if (contactDetailItem != null) {
            FullNameParticulars fullName = null;

            if (contactDetailItem.getData() instanceof FullNameParticulars) {
                fullName = (FullNameParticulars) contactDetailItem.getData();
            } else {
                fullName = FullNameParticulars.parse(contactDetailItem.getIdentity());
            }

            // When no name was obtained, the three fields keep their getModel() values.
            if (fullName != null) {
                model.getFields().get(0).setValue(fullName.getFirstName());
                model.getFields().get(1).setValue(fullName.getMiddleName());
                model.getFields().get(2).setValue(fullName.getLastName());
            }
        }
        return model;
    }

    /**
     * With no existing detail and an empty value, nothing is done and null is returned. After a
     * deletion the deleted item is still returned. On an update, a null qualifier keeps the one
     * the detail already had.
     */
    public IContactDetailItem apply(IPerson person) {
        assert person != null;

        IContactItemValue detailValue = getValue();
        String qualifier = model.getQualifier();
        boolean indelible = model.isIndelible();

        // if we have a preexisting detail
        if (contactDetailItem != null) {
            assert person.equals(contactDetailItem.getContact());
            // if the new detail has no value, or is null, this is a deletion of a pre-existing detail
            if (detailValue == null || detailValue.isNull()) {
                contactDetailItem.delete();
            } else {
                // update the pre-existing detail with the new values
                contactDetailItem.setData(detailValue);
                contactDetailItem.setIndelible(indelible);
                if ( qualifier != null) {
                    contactDetailItem.setQualifier(qualifier);
                }
            }
        // this is an added detail, make sure there is a value before we add it
        } else if (detailValue != null && !detailValue.isNull()) {
            // Keeping the new item means a later apply updates it instead of adding a second
            // detail.
            contactDetailItem = person.addContactDetail(contactField, qualifier, detailValue);
            contactDetailItem.setIndelible(indelible);
        }
        return contactDetailItem;
    }
}
