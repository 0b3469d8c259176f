package com.selroria.facet.ui.countrycode;

import com.selroria.ui.common.IDataChangedEvent;
import com.selroria.ui.common.IDataChangedListener;

class CountryCodeListener implements IDataChangedListener {

    final PhoneNumberConfirmDialog dialog;

    CountryCodeListener(PhoneNumberConfirmDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Copies the country code into the confirm dialog, then recomputes whether Finish is allowed.
     */
    public void dataChanged(IDataChangedEvent anEvent) {
        dialog.countryCode = (String) anEvent.getCurrentValue();
        dialog.updateFinishState();
    }
}
