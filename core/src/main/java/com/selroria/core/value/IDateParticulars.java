package com.selroria.core.value;

/**
 * A date as it was typed.
 */
public interface IDateParticulars extends IContactItemValue {
}
