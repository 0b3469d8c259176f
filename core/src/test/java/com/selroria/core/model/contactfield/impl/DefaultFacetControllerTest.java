/*
 * Checks the message validate throws when the first field is blank, both with a resource bundle
 * and without one.
 */
package com.selroria.core.model.contactfield.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class DefaultFacetControllerTest {

    /**
     * The first label of the definition, "E-mail address", names the required field; the field is
     * set to spaces, which count as blank.
     */
    private static String requiredMessage(ResourceBundle bundle) {
        DefaultFacetController controller = new DefaultFacetController(null, "E-mail address, Note", bundle);
        controller.loadModel().getFields().get(0).setValue("  ");
        return assertThrows(IllegalArgumentException.class, controller::validate).getMessage();
    }

    @Test
    void requiredFieldMessageComesFromTheBundle() {
        // Loads the English "facetResource" bundle, whose "requiredField" pattern has the field
        // label inserted into it.
        ResourceBundle bundle = ResourceBundle.getBundle("facetResource", Locale.ENGLISH);
        assertEquals("Please enter the E-mail address.", requiredMessage(bundle));
        assertEquals("E-mail address is required", requiredMessage(null));
    }
}
