/*
 * Hyperlink listener for the confirm dialog's details link. When the link is activated, it opens
 * an online help page through the system program registered for that address. Hover events are
 * ignored, and the dialog reference is not used.
 */
package com.selroria.facet.ui.countrycode;

import org.eclipse.swt.program.Program;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;

class HelpLinkListener implements IHyperlinkListener {
    final PhoneNumberConfirmDialog dialog;

    HelpLinkListener(PhoneNumberConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public void linkActivated(HyperlinkEvent e) {
        Program.launch("http://help.nexora.example/help/doku.php?id=nexora_help:screens:preferences:telephone#why_it_is_important_to_have_a_standard_telephone_number_format_in_nexora");
    }

    public void linkEntered(HyperlinkEvent e) {
    }

    public void linkExited(HyperlinkEvent e) {
    }
}
