package com.selroria.core.value;

/**
 * The value of a contact detail.
 */
public interface IContactItemValue {

    /**
     * The canonical text of the value, as the value's parse method reads it back.
     */
    String getIdentity();

    /**
     * The text as it was entered.
     */
    String getRawIdentity();

    String getDisplayValue();

    /**
     * True when nothing was entered.
     */
    boolean isNull();

    class Helper {

        /**
         * True for a value that is neither null nor null-valued.
         */
        public static boolean isNotNull(IContactItemValue value) {
            return value != null && !value.isNull();
        }
    }
}
