package com.selroria.facet.phonenumber;

import com.selroria.core.value.IContactItemValue;

/**
 * An international phone number split into country code, area code and local number.
 */
public class PhoneNumber implements IContactItemValue {

    private final String myCountryCode;
    private final String myAreaCode;
    private final String myLocalNumber;

    public PhoneNumber(String countryCode, String areaCode, String localNumber) {
        myCountryCode = countryCode;
        myAreaCode = areaCode;
        myLocalNumber = localNumber;
    }

    public String getCountryCode() {
        return myCountryCode;
    }

    public String getAreaCode() {
        return myAreaCode;
    }

    public String getLocalNumber() {
        return myLocalNumber;
    }

    /**
     * "+&lt;country&gt;&lt;area&gt;&lt;local&gt;" with no separators.
     */
    public String getIdentity() {
        return "+" + myCountryCode + myAreaCode + myLocalNumber;
    }

    public String getRawIdentity() {
        return getIdentity();
    }

    /**
     * "+&lt;country&gt; &lt;area&gt; &lt;local&gt;", without the area part when there is none.
     */
    public String getDisplayValue() {
        return "+" + myCountryCode + (myAreaCode.length() > 0 ? " " + myAreaCode : "") + " " + myLocalNumber;
    }

    public boolean isNull() {
        return myLocalNumber.length() == 0;
    }
}
