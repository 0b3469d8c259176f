package com.selroria.core.model.contactfield;

import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.IPerson;
import com.selroria.core.value.IContactItemValue;

/**
 * Edits one contact detail through a view of input fields.
 */
public interface IFacetController {

    /**
     * Sets the item being edited; null edits a new one.
     */
    void setContactDetailItem(IContactDetailItem contactDetailItem);

    IFacetView loadModel();

    IContactItemValue getValue();

    /**
     * Throws an unchecked exception naming the first field that is not valid.
     */
    void validate();

    IContactDetailItem apply(IPerson person);
}
