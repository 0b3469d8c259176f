/*
 * Keeps the user's own country and area codes in the java.util.prefs user node for this package.
 * saveCodes trims and writes both values, or removes a key when given null, then flushes the node
 * so the change reaches the backing store. The getters read that node on every call, so the single
 * instance holds no state of its own and every caller sees the same values.
 */
package com.selroria.facet.phonenumber;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The user's own country and area codes, kept in the user preferences of this package.
 */
public class PhoneNumberPreferences {

    private static final String COUNTRY_CODE = "countryCode";
    private static final String AREA_CODE = "areaCode";
    private static final PhoneNumberPreferences myInstance = new PhoneNumberPreferences();

    public static PhoneNumberPreferences getInstance() {
        return myInstance;
    }

    /**
     * Stores both codes; a null code is removed.
     */
    public static void saveCodes(String countryCode, String areaCode) {
        put(COUNTRY_CODE, countryCode);
        put(AREA_CODE, areaCode);
        try {
            // Flushing once after both puts writes the two codes together; a store failure comes
            // back as an unchecked IllegalStateException.
            node().flush();
        } catch (BackingStoreException e) {
            throw new IllegalStateException("Cannot save the phone number preferences", e);
        }
    }

    public String getCountryCode() {
        return node().get(COUNTRY_CODE, null);
    }

    public String getAreaCode() {
        return node().get(AREA_CODE, null);
    }

    /**
     * True when both codes are set.
     */
    public boolean isConfigured() {
        return isSet(getCountryCode()) && isSet(getAreaCode());
    }

    private static boolean isSet(String code) {
        // Because put trims, saving "  " stores "", which this check treats as unset just like a
        // missing key.
        return code != null && code.trim().length() > 0;
    }

    private static void put(String key, String value) {
        // Removing the key, rather than storing an empty value, makes the getter return null
        // again; the tests rely on this to clear the codes.
        if (value == null) {
            node().remove(key);
        } else {
            node().put(key, value.trim());
        }
    }

    private static Preferences node() {
        return Preferences.userNodeForPackage(PhoneNumberPreferences.class);
    }
}
