/*
 * Checks the text the address label provider gives for a detail item: an affiliation value gives
 * its display text, a plain text value gives its own text, and an item whose value is null gives
 * an empty string.
 */
package com.selroria.facet.address;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selroria.core.value.AffiliationParticulars;
import com.selroria.core.value.DefaultContactItemValue;
import com.selroria.core.value.OrganizationParticulars;
import com.selroria.ui.common.TestModel;

import org.junit.jupiter.api.Test;

class AddressLabelProviderTest {

    @Test
    void addressValuesShowTheirDisplayTextOthersTheDefault() {
        AddressLabelProvider provider = AddressLabelProvider.getInstance();
        AffiliationParticulars address = new AffiliationParticulars(new OrganizationParticulars("Acme"), null, null, null, "CEO");
        assertEquals("CEO at Acme", provider.getText(TestModel.item(address)));
        assertEquals("12 High St", provider.getText(TestModel.item(new DefaultContactItemValue("12 High St"))));
        // An item with no value gives empty text rather than failing.
        assertEquals("", provider.getText(TestModel.item(null)));
    }
}
