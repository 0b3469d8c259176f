package com.selroria.core.value;

/**
 * An organization, known by its name.
 */
public interface IOrganizationParticulars extends IContactItemValue {
}
