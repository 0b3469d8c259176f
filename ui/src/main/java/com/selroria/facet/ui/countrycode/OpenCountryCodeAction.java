/*
 * Action labelled for changing the country and area code. Each time it runs, it opens a new
 * CountryCodeDialog on the given shell.
 */
package com.selroria.facet.ui.countrycode;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Shell;

public class OpenCountryCodeAction extends Action {

    private Shell shell;

    public OpenCountryCodeAction(Shell shell) {
        super("Change country and area code");
        this.shell = shell;
    }

    public void run() {
        new CountryCodeDialog(shell).open();
    }

}
