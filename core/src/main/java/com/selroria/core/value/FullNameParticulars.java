/*
 * Holds first, middle and last name plus a naming style, and moves between three text forms.
 * getIdentity writes a fixed four-slot "|" form that parse reads back part for part. parse also
 * splits typed names written as "First Middle Last" or "Last, First Middle". getDisplayValue
 * orders the set parts by the style, and both join helpers trim each part.
 */
package com.selroria.core.value;

import com.selroria.common.util.StringUtil;

import java.util.Arrays;

/**
 * A person's first, middle and last name with the naming style that orders them for display.
 * The identity keeps the parts apart: "first|middle|last|style".
 */
public class FullNameParticulars implements IContactItemValue {

    /** Shown as "First Middle Last". */
    public static final byte FIRST_MIDDLE_LAST = 0;
    /** Shown as "Last, First Middle". */
    public static final byte LAST_FIRST_MIDDLE = 1;

    /**
     * The presence of this character is what makes parse treat text as an identity rather than as
     * a typed name.
     */
    private static final String SEPARATOR = "|";

    private final String myFirstName;
    private final String myMiddleName;
    private final String myLastName;
    private final byte myNamingStyle;

    public FullNameParticulars(String firstName, String middleName, String lastName) {
        this(firstName, middleName, lastName, getDefaultNamingStyle());
    }

    public FullNameParticulars(String firstName, String middleName, String lastName, byte namingStyle) {
        myFirstName = firstName;
        myMiddleName = middleName;
        myLastName = lastName;
        myNamingStyle = namingStyle;
    }

    /**
     * The value is boxed to Byte, and the constructor's byte parameter unboxes it.
     */
    public static Byte getDefaultNamingStyle() {
        return FIRST_MIDDLE_LAST;
    }

    /**
     * Reads an identity back, or a typed name: "First Middle Last" or "Last, First Middle". Null
     * or blank text gives null.
     */
    public static FullNameParticulars parse(String text) {
        if (StringUtil.isNull(text)) {
            return null;
        }
        if (text.contains(SEPARATOR)) {
            // A limit of -1 keeps empty slots, so "Mary Ann||Smith|1" yields four parts with an
            // empty middle, which name() turns into null.
            String[] parts = text.split("\\|", -1);
            // Identity text with only three slots falls back to the default style; a fourth slot
            // that is not a number makes Byte.parseByte throw NumberFormatException.
            byte style = parts.length > 3 ? Byte.parseByte(parts[3].trim()) : getDefaultNamingStyle();
            return new FullNameParticulars(name(parts, 0), name(parts, 1), name(parts, 2), style);
        }
        int comma = text.indexOf(',');
        if (comma >= 0) {
            // A limit of 2 keeps every word after the first as the middle name; for example,
            // "Smith, John A." gives first "John", middle "A." and last "Smith".
            String[] given = text.substring(comma + 1).trim().split("\\s+", 2);
            String[] last = {text.substring(0, comma)};
            return new FullNameParticulars(name(given, 0), name(given, 1), name(last, 0), LAST_FIRST_MIDDLE);
        }
        String[] words = text.trim().split("\\s+");
        // Only the words between the first and the last form the middle, so "John Adam Lee Smith"
        // gives the middle "Adam Lee" and a single word leaves both middle and last null.
        String middle = words.length > 2 ? join(" ", Arrays.copyOfRange(words, 1, words.length - 1)) : null;
        return new FullNameParticulars(words[0], middle, words.length > 1 ? words[words.length - 1] : null);
    }

    public String getFirstName() {
        return myFirstName;
    }

    public String getMiddleName() {
        return myMiddleName;
    }

    public String getLastName() {
        return myLastName;
    }

    public Byte getNamingStyle() {
        return myNamingStyle;
    }

    public String getIdentity() {
        // keepEmpty holds every slot in place even when a part is unset, so the parts keep their
        // positions; "Mary Ann", null and "Smith" with style 1 give "Mary Ann||Smith|1".
        return join(SEPARATOR, true, myFirstName, myMiddleName, myLastName, String.valueOf(myNamingStyle));
    }

    public String getRawIdentity() {
        return getIdentity();
    }

    public String getDisplayValue() {
        String given = join(" ", myFirstName, myMiddleName);
        // The "Last, given" form is used only when both the last name and a given name are set;
        // otherwise the style falls back to first-middle-last.
        if (myNamingStyle == LAST_FIRST_MIDDLE && StringUtil.isNotNull(myLastName) && given.length() > 0) {
            return myLastName.trim() + ", " + given;
        }
        return join(" ", myFirstName, myMiddleName, myLastName);
    }

    public boolean isNull() {
        // The naming style is ignored, so a name whose parts are all blank is null in either
        // style.
        return join("", myFirstName, myMiddleName, myLastName).length() == 0;
    }

    private static String name(String[] parts, int index) {
        // Returns null for an index past the end and for blank text, and returns trimmed text
        // otherwise.
        return index < parts.length && StringUtil.isNotNull(parts[index]) ? parts[index].trim() : null;
    }

    private static String join(String separator, String... parts) {
        return join(separator, false, parts);
    }

    /**
     * Joins the parts that are set, or all parts (null as empty) when keepEmpty is true.
     */
    private static String join(String separator, boolean keepEmpty, String... parts) {
        StringBuilder text = new StringBuilder();
        boolean first = true;
        for (String part : parts) {
            // When keepEmpty is false, blank parts are dropped together with their separator, so
            // "John" and null joined with a space give "John".
            if (keepEmpty || StringUtil.isNotNull(part)) {
                text.append(first ? "" : separator).append(part == null ? "" : part.trim());
                first = false;
            }
        }
        return text.toString();
    }
}
