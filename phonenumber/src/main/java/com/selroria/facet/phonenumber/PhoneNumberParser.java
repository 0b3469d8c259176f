/*
 * Turns typed text into a PhoneNumber. It strips spaces, hyphens, dots and parentheses, then picks
 * international, national or local handling by prefix. International and national forms go through
 * libphonenumber, which splits the national number into area code and local number. Local numbers
 * take both codes from PhoneNumberPreferences, which must be configured first.
 */
package com.selroria.facet.phonenumber;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Reads typed phone numbers. "+" or "00" starts an international number, a leading "0" a national
 * number in the user's country, and any other digits a local number in the user's area.
 */
public class PhoneNumberParser {

    public static PhoneNumber parse(String text) throws PhoneNumberParseException {
        // Null becomes empty text, which then fails the digit check and throws.
        String digits = text == null ? "" : text.replaceAll("[\\s\\-.()]", "");
        if (digits.startsWith("+")) {
            return parseInternational(digits.substring(1), text);
        }
        // For example, "0044 20 7946 0000" strips to "00442079460000" and continues as
        // "442079460000".
        if (digits.startsWith("00")) {
            return parseInternational(digits.substring(2), text);
        }
        // Reached only without a "+" or "00" prefix; any non-digit left after stripping rejects
        // the text.
        if (!digits.matches("\\d+")) {
            throw new PhoneNumberParseException("Not a phone number: " + text);
        }
        PhoneNumberPreferences preferences = PhoneNumberPreferences.getInstance();
        if (!preferences.isConfigured()) {
            throw new PhoneNumberParseException("The country and area codes are not set");
        }
        // A national number drops its leading 0 and gains the saved country code: with 44, "020
        // 7946 0000" becomes "442079460000".
        if (digits.startsWith("0")) {
            return parseInternational(preferences.getCountryCode() + digits.substring(1), text);
        }
        // Any other digits become the local number whole, with the saved codes, and the library
        // never checks them.
        return new PhoneNumber(preferences.getCountryCode(), preferences.getAreaCode(), digits);
    }

    /**
     * Splits "&lt;country&gt;&lt;national number&gt;" digits by the numbering plan of the country.
     */
    private static PhoneNumber parseInternational(String digits, String text) throws PhoneNumberParseException {
        // Rejects a bare prefix, such as "+" alone, or non-digits after it, before the library
        // sees the text.
        if (!digits.matches("\\d+")) {
            throw new PhoneNumberParseException("Not a phone number: " + text);
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // "ZZ" is the library's unknown region, so the country code must come from the leading
            // "+".
            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number = util.parse("+" + digits, "ZZ");
            String national = util.getNationalSignificantNumber(number);
            // A destination-code length of 0 leaves the area code empty and keeps the whole
            // national number as the local number.
            int areaLength = util.getLengthOfNationalDestinationCode(number);
            return new PhoneNumber(String.valueOf(number.getCountryCode()), national.substring(0, areaLength),
                    national.substring(areaLength));
        } catch (NumberParseException e) {
            // Library failures become this parser's checked exception, keeping the library's
            // message.
            throw new PhoneNumberParseException(e.getMessage());
        }
    }
}
