/*
 * Holds an e-mail address together with an optional type and tag; only the address counts toward
 * identity, display and emptiness.
 */
package com.selroria.core.value;

import com.selroria.common.util.StringUtil;

/**
 * An e-mail address with its optional type and tag; identity and display are the address.
 */
public class EmailAddressParticulars implements IContactItemValue {

    private final String myEmailAddress;
    private final String myAddressType;
    private final String myAddressTag;

    public EmailAddressParticulars(String emailAddress, String addressType, String addressTag) {
        myEmailAddress = emailAddress;
        myAddressType = addressType;
        myAddressTag = addressTag;
    }

    /**
     * Builds a value from the address alone, leaving the type and tag null.
     */
    public EmailAddressParticulars(String identity) {
        this(identity, null, null);
    }

    public String getEmailAddress() {
        return myEmailAddress;
    }

    public String getAddressType() {
        return myAddressType;
    }

    public String getAddressTag() {
        return myAddressTag;
    }

    /**
     * The type and tag are left out of the identity, so the same address with a different tag has
     * the same identity.
     */
    public String getIdentity() {
        return myEmailAddress;
    }

    public String getRawIdentity() {
        return myEmailAddress;
    }

    public String getDisplayValue() {
        return myEmailAddress;
    }

    /**
     * A blank address makes the value null whatever its type and tag are.
     */
    public boolean isNull() {
        return StringUtil.isNull(myEmailAddress);
    }
}
