/*
 * Edits a single text detail through a view that is built lazily from a comma-separated list of
 * labels, one input field per label. Calls go setContactDetailItem, then loadModel to copy the
 * item's identity into the first field, then validate and apply after the user has edited.
 * getValue, validate and apply all read only the first field, and they go through getModel, so
 * they work even if loadModel was never called. apply turns the first field's text into a new,
 * updated or deleted item on the person. The required-field message comes from the resource bundle
 * when one is given.
 */
package com.selroria.core.model.contactfield.impl;

import com.selroria.common.util.StringUtil;
import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.IPerson;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.model.contactfield.IFacetController;
import com.selroria.core.model.contactfield.IFacetView;
import com.selroria.core.model.contactfield.IInputField;
import com.selroria.core.value.DefaultContactItemValue;
import com.selroria.core.value.IContactItemValue;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * A facet controller whose view holds one input field per label of the editor view definition, a
 * comma-separated list. By default the value lives in the first field.
 */
public class DefaultFacetController implements IFacetController {

    protected IContactField contactField;
    protected String editorViewDefinition;
    protected ResourceBundle bundle;
    /**
     * Built once by getModel and then reused, so field values survive between calls.
     */
    protected IFacetView model;
    /**
     * Null until an item is being edited; apply fills it with the newly added item.
     */
    protected IContactDetailItem contactDetailItem;

    public DefaultFacetController(IContactField contactField, String editorViewDefinition, ResourceBundle bundle) {
        this.contactField = contactField;
        this.editorViewDefinition = editorViewDefinition;
        this.bundle = bundle;
    }

    public void setContactDetailItem(IContactDetailItem contactDetailItem) {
        this.contactDetailItem = contactDetailItem;
    }

    /**
     * Builds the view from the editor view definition on the first call.
     */
    public IFacetView getModel() {
        if (model == null) {
            List<IInputField> fields = new ArrayList<IInputField>();
            if (editorViewDefinition != null) {
                // For example, "E-mail address, Note" gives the fields "E-mail address" and
                // "Note", because each label is trimmed.
                for (String label : editorViewDefinition.split(",")) {
                    fields.add(new InputField(label.trim()));
                }
            }
            model = new FacetView(fields);
        }
        return model;
    }

    public IFacetView loadModel() {
        model = getModel();
        // For a new item the fields keep whatever they held before.
        if (contactDetailItem != null) {
            model.getFields().get(0).setValue(contactDetailItem.getIdentity());
        }
        return model;
    }

    /**
     * The first field's text; a blank field gives a null-valued value.
     */
    public IContactItemValue getValue() {
        // Any object is turned into text with toString; a null or blank value makes the returned
        // value report isNull.
        Object value = getModel().getFields().get(0).getValue();
        return new DefaultContactItemValue(value == null ? null : value.toString());
    }

    public void validate() {
        checkRequiredField(getModel().getFields().get(0));
    }

    /**
     * Deletes the item when the value is empty, else updates it; a new item is added only for a
     * value that is not empty.
     */
    public IContactDetailItem apply(IPerson person) {
        IContactItemValue detailValue = getValue();
        IFacetView view = getModel();
        if (contactDetailItem != null) {
            // Clearing the first field of an existing item deletes that item; the deleted item is
            // still returned.
            if (detailValue.isNull()) {
                contactDetailItem.delete();
            } else {
                contactDetailItem.setData(detailValue);
                contactDetailItem.setIndelible(view.isIndelible());
                // The default view always gives a null qualifier, so with it the item keeps the
                // qualifier it already has.
                if (view.getQualifier() != null) {
                    contactDetailItem.setQualifier(view.getQualifier());
                }
            }
        } else if (!detailValue.isNull()) {
            // A new, empty value adds nothing and leaves the result null.
            contactDetailItem = person.addContactDetail(contactField, view.getQualifier(), detailValue);
            contactDetailItem.setIndelible(view.isIndelible());
        }
        return contactDetailItem;
    }

    /**
     * Throws an IllegalArgumentException with the bundle's "requiredField" message when the field
     * is blank.
     */
    protected void checkRequiredField(IInputField field) {
        Object value = field.getValue();
        if (value == null || StringUtil.isNull(value.toString())) {
            // With the test bundle and the label "E-mail address", the "requiredField" pattern
            // gives "Please enter the E-mail address."; without a bundle the message is "E-mail
            // address is required".
            String message = bundle == null ? field.getLabel() + " is required"
                    : MessageFormat.format(bundle.getString("requiredField"), field.getLabel());
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Holds the field list as it was given, with no qualifier and never indelible.
     */
    private static class FacetView implements IFacetView {
        private final List<IInputField> myFields;

        FacetView(List<IInputField> fields) {
            myFields = fields;
        }

        public List<IInputField> getFields() {
            return myFields;
        }

        public String getQualifier() {
            return null;
        }

        public boolean isIndelible() {
            return false;
        }
    }

    private static class InputField implements IInputField {
        private final String myLabel;
        private Object myValue;

        InputField(String label) {
            myLabel = label;
        }

        public String getLabel() {
            return myLabel;
        }

        public Object getValue() {
            return myValue;
        }

        public void setValue(Object value) {
            myValue = value;
        }
    }
}
