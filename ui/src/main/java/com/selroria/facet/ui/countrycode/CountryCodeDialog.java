/*
 * Modal JFace dialog for editing the stored country and area codes, which are loaded from
 * preferences when the dialog area is built. OK is enabled only while the country code is
 * non-empty. Pressing OK saves both codes and then closes the dialog.
 */
package com.selroria.facet.ui.countrycode;

import com.selroria.facet.phonenumber.PhoneNumberPreferences;
import com.selroria.ui.common.util.ImageUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class CountryCodeDialog extends Dialog {

    private CountryAreaCodeEditor editor = new CountryAreaCodeEditor();

    public CountryCodeDialog(Shell parentShell) {
        super(parentShell);
    }

    protected void configureShell(Shell newShell) {
        newShell.setText("Change country and area code");
        newShell.setImage(ImageUtil.getCommonImage("address.gif"));
        super.configureShell(newShell);
    }

    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);
        GridLayout layout = new GridLayout(2, false);
        composite.setLayout(layout);

        editor.createEditControl(composite);
        // Null data makes the editor load the current preferences.
        editor.synchronizeFromData(null);

        // Only the country code drives the OK button, so an empty area code is still accepted.
        editor.getCountryCodeEditor().addDataChangedListener(new DialogValidationListener(this));

        return composite;
    }

    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        // The listener fires only on later edits, so OK starts from the loaded country code.
        updateOkState((String) editor.getCountryCodeEditor().synchronizeToData());
    }

    void updateOkState(String newState) {
        // Null or empty text disables OK.
        getButton(IDialogConstants.OK_ID).setEnabled(newState != null && newState.length() > 0);
    }

    protected void okPressed() {
        String[] newData = (String[]) editor.synchronizeToData();
        assert (newData.length == 2);
        // The codes are saved before super.okPressed closes the dialog.
        PhoneNumberPreferences.saveCodes(newData[0], newData[1]);
        super.okPressed();
    }

}
