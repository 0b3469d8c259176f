package com.selroria.common.util;

/**
 * String helpers shared by the plug-ins.
 */
public class StringUtil {

    /**
     * True for null, empty or blank text.
     */
    public static boolean isNull(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotNull(String text) {
        return !isNull(text);
    }
}
