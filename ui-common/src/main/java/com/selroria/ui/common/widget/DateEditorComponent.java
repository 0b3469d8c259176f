/*
 * Loading shows a date value's raw identity in the inherited text field; reading back trims the
 * typed text into a new DateParticulars.
 */
package com.selroria.ui.common.widget;

import com.selroria.common.util.StringUtil;
import com.selroria.core.value.DateParticulars;
import com.selroria.core.value.IDateParticulars;

/**
 * Edits a date as the text typed; blank text gives null.
 */
public class DateEditorComponent extends StringEditorComponent {

    public void synchronizeFromData(Object data) throws ClassCastException {
        // Data that is not an IDateParticulars fails the cast with ClassCastException.
        super.synchronizeFromData(data == null ? null : ((IDateParticulars) data).getRawIdentity());
    }

    public Object synchronizeToData() {
        return StringUtil.isNull(myData) ? null : new DateParticulars(myData.trim());
    }
}
