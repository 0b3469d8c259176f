package com.selroria.core.value;

/**
 * An organization held as its name.
 */
public class OrganizationParticulars extends DefaultContactItemValue implements IOrganizationParticulars {

    public OrganizationParticulars(String name) {
        super(name);
    }
}
