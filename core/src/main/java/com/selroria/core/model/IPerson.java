package com.selroria.core.model;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.value.IContactItemValue;

/**
 * A contact that holds detail items.
 */
public interface IPerson {

    IContactDetailItem addContactDetail(IContactField contactField, String qualifier, IContactItemValue value);
}
