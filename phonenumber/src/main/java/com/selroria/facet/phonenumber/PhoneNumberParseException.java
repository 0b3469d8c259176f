package com.selroria.facet.phonenumber;

/**
 * Thrown for text that is not a phone number, or a local number while the codes are not set.
 */
public class PhoneNumberParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public PhoneNumberParseException(String message) {
        super(message);
    }
}
