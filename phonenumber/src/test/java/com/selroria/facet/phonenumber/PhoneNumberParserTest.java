/*
 * Tests PhoneNumberParser.parse together with PhoneNumberPreferences. International input is split
 * by its own country code, while national and local input takes the codes saved in the
 * preferences. The codes live in the user preferences node, which outlasts a single test, so they
 * are cleared after each test; otherwise one test's saved codes would change another test's
 * result.
 */
package com.selroria.facet.phonenumber;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PhoneNumberParserTest {

    @AfterEach
    void clearCodes() {
        PhoneNumberPreferences.saveCodes(null, null);
    }

    private static void assertNumber(String country, String area, String local, String text) throws Exception {
        PhoneNumber number = PhoneNumberParser.parse(text);
        // Joining the three parts with "|" checks them in one assertion, and a failure shows all
        // three; for example, "+1 (212) 555-0123" must give "1|212|5550123".
        assertEquals(country + "|" + area + "|" + local,
                number.getCountryCode() + "|" + number.getAreaCode() + "|" + number.getLocalNumber());
    }

    @Test
    void internationalNumbersAreSplitByTheirCountry() throws Exception {
        assertNumber("1", "212", "5550123", "+1 (212) 555-0123");
        assertNumber("44", "20", "79460000", "0044 20.7946.0000");
        // The display value puts a space after the country code and after the area code, so
        // "+442079460000" shows as "+44 20 79460000".
        assertEquals("+44 20 79460000", PhoneNumberParser.parse("+442079460000").getDisplayValue());
    }

    @Test
    void nationalAndLocalNumbersTakeTheStoredCodes() throws Exception {
        PhoneNumberPreferences.saveCodes("44", "20");
        assertNumber("44", "20", "79460000", "020 7946 0000");
        assertNumber("44", "20", "79460000", "7946 0000");
        // The identity is "+", country code, area code and local number with no spaces, here built
        // from the saved codes 44 and 20.
        assertEquals("+442079460000", PhoneNumberParser.parse("79460000").getIdentity());
    }

    @Test
    void unparseableTextAndMissingCodesAreRefused() {
        assertThrows(PhoneNumberParseException.class, () -> PhoneNumberParser.parse("call me"));
        assertThrows(PhoneNumberParseException.class, () -> PhoneNumberParser.parse("+44 abc"));
        // No codes are saved at this point, so the same national number that parses in the
        // previous test is refused here.
        assertThrows(PhoneNumberParseException.class, () -> PhoneNumberParser.parse("020 7946 0000"));
        PhoneNumberPreferences.saveCodes("44", null);
        // Only the country code is saved, so a bare local number is still refused.
        assertThrows(PhoneNumberParseException.class, () -> PhoneNumberParser.parse("79460000"));
    }

    @Test
    void codesAreSavedAndReadBack() {
        PhoneNumberPreferences preferences = PhoneNumberPreferences.getInstance();
        // This expects no stored codes, which holds after the other tests of this class because
        // each one clears the codes when it ends.
        assertFalse(preferences.isConfigured());
        // The leading and trailing spaces are trimmed on save, so " 49" reads back as "49".
        PhoneNumberPreferences.saveCodes(" 49", "30 ");
        assertEquals("49", preferences.getCountryCode());
        assertEquals("30", preferences.getAreaCode());
        assertTrue(preferences.isConfigured());
    }
}
