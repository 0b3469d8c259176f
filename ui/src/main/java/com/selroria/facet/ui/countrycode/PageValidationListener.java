/*
 * Passes each country code edit to the preference page, which marks itself valid only for
 * non-empty text.
 */
package com.selroria.facet.ui.countrycode;

import com.selroria.ui.common.IDataChangedEvent;
import com.selroria.ui.common.IDataChangedListener;

class PageValidationListener implements IDataChangedListener {
    final CountryCodePreferencePage page;

    PageValidationListener(CountryCodePreferencePage page) {
        this.page = page;
    }

    public void dataChanged(IDataChangedEvent event) {
        page.updateValid((String) event.getCurrentValue());
    }
}
