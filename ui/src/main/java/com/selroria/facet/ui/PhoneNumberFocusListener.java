/*
 * Focus listener that opens the dialog asking for country and area codes when a phone field loses
 * focus while it holds text and the phone preferences are not configured.
 */
package com.selroria.facet.ui;

import com.selroria.common.util.StringUtil;
import com.selroria.facet.phonenumber.PhoneNumberPreferences;
import com.selroria.facet.ui.countrycode.PhoneNumberConfirmDialog;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;

class PhoneNumberFocusListener extends FocusAdapter {
    final PhoneNumberEditorComponent component;

    PhoneNumberFocusListener(PhoneNumberEditorComponent component) {
        this.component = component;
    }

    public void focusLost(FocusEvent event) {

        // The check runs on every focus loss, so the dialog opens again each time while
        // isConfigured stays false.
        if (!StringUtil.isNull(component.myEditField.getText()) && !PhoneNumberPreferences.getInstance().isConfigured()) {
            new PhoneNumberConfirmDialog(UIUtil.getTheDisplay()).open();
        }
    }
}
