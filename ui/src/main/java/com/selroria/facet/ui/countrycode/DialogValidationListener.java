/*
 * Passes each country code edit to the country code dialog, which enables OK only for non-empty
 * text.
 */
package com.selroria.facet.ui.countrycode;

import com.selroria.ui.common.IDataChangedEvent;
import com.selroria.ui.common.IDataChangedListener;

class DialogValidationListener implements IDataChangedListener {
    final CountryCodeDialog dialog;

    DialogValidationListener(CountryCodeDialog dialog) {
        this.dialog = dialog;
    }

    public void dataChanged(IDataChangedEvent event) {
        dialog.updateOkState((String) event.getCurrentValue());
    }
}
