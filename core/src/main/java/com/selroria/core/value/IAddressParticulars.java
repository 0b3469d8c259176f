package com.selroria.core.value;

/**
 * A value made of several parts that is shown as one line of text.
 */
public interface IAddressParticulars extends IContactItemValue {
}
