package com.selroria.core.value;

/**
 * A date held as the text typed, with no calendar rules.
 */
public class DateParticulars extends DefaultContactItemValue implements IDateParticulars {

    public DateParticulars(String date) {
        super(date);
    }
}
