package com.selroria.core.value;

/**
 * The parts of a full name that come from fixed lists.
 */
public class CompositeFullNameParticulars {

    public static final String[] TITLES = {"Mr", "Mrs", "Ms", "Miss", "Dr", "Prof"};
}
