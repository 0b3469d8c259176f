/*
 * Checks how FullNameParticulars reads, writes and shows names: an identity round trip that keeps
 * the naming style, display order under each style, and how typed names split into parts.
 */
package com.selroria.core.value;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class FullNameParticularsTest {

    /**
     * The naming style is compared as a primitive byte, because getNamingStyle returns a boxed
     * Byte.
     */
    private static void assertName(String first, String middle, String last, byte style, FullNameParticulars name) {
        assertEquals(first, name.getFirstName());
        assertEquals(middle, name.getMiddleName());
        assertEquals(last, name.getLastName());
        assertEquals(style, name.getNamingStyle().byteValue());
    }

    @Test
    void identityIsReadBackWithItsNamingStyle() {
        FullNameParticulars name = new FullNameParticulars("Mary Ann", null, "Smith", FullNameParticulars.LAST_FIRST_MIDDLE);
        // A two-word first name survives the round trip, because the identity keeps the parts
        // apart with "|" rather than spaces.
        assertName("Mary Ann", null, "Smith", (byte) 1, FullNameParticulars.parse(name.getIdentity()));
    }

    @Test
    void displayFollowsTheNamingStyle() {
        assertEquals("John Adam Smith", new FullNameParticulars("John", "Adam", "Smith").getDisplayValue());
        assertEquals("Smith, John Adam", new FullNameParticulars("John", "Adam", "Smith", (byte) 1).getDisplayValue());
        // With no last name the "Last, First" form cannot apply, and the empty middle name is
        // skipped.
        assertEquals("John", new FullNameParticulars("John", "", null, (byte) 1).getDisplayValue());
    }

    @Test
    void typedNamesAreSplitIntoTheirParts() {
        // Extra spaces around and between the words are dropped.
        assertName("John", null, "Smith", (byte) 0, FullNameParticulars.parse(" John  Smith "));
        assertName("John", "Adam Lee", "Smith", (byte) 0, FullNameParticulars.parse("John Adam Lee Smith"));
        // A comma marks the last-name-first form, and that form is stored as the naming style.
        assertName("John", "A.", "Smith", (byte) 1, FullNameParticulars.parse("Smith, John A."));
        assertNull(FullNameParticulars.parse("  "));
        assertNull(FullNameParticulars.parse(null));
    }
}
