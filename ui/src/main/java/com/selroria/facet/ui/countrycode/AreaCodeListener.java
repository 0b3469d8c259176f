/*
 * Copies each edited area code into the confirm dialog and then recomputes whether the dialog can
 * finish.
 */
package com.selroria.facet.ui.countrycode;

import com.selroria.ui.common.IDataChangedEvent;
import com.selroria.ui.common.IDataChangedListener;

class AreaCodeListener implements IDataChangedListener {
    final PhoneNumberConfirmDialog dialog;

    AreaCodeListener(PhoneNumberConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public void dataChanged(IDataChangedEvent anEvent) {
        // The value is cast to String, so the area code editor must report string values.
        dialog.areaCode = (String) anEvent.getCurrentValue();
        dialog.updateFinishState();
    }
}
