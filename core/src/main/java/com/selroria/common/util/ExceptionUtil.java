package com.selroria.common.util;

/**
 * Turns an exception chain into text for the user.
 */
public class ExceptionUtil {

    /**
     * One line per exception in the cause chain: its message, or its class name when it has none.
     */
    public static String toString(Throwable throwable) {
        StringBuilder text = new StringBuilder();
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(t.getMessage() != null ? t.getMessage() : t.getClass().getName());
        }
        return text.toString();
    }
}
