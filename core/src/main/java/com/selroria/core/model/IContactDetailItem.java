package com.selroria.core.model;

import com.selroria.core.value.IContactItemValue;

/**
 * One detail of a contact, such as a single e-mail address.
 */
public interface IContactDetailItem {

    IContactItemValue getData();

    void setData(IContactItemValue data);

    /**
     * The identity of the item's value.
     */
    String getIdentity();

    IPerson getContact();

    void setQualifier(String qualifier);

    void setIndelible(boolean indelible);

    /**
     * Removes the item from its contact.
     */
    void delete();
}
