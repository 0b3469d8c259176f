package com.selroria.ui.common;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * A "Help" link that opens the online help page of a screen.
 */
public class ContextHelpWidget extends Composite {

    private static final String HELP_URL = "http://help.nexora.example/help/doku.php?id=";

    public ContextHelpWidget(Composite parent, final String helpId) {
        super(parent, SWT.NONE);
        setLayout(new FillLayout());
        Hyperlink link = new Hyperlink(this, SWT.NONE);
        link.setText("Help");
        link.setUnderlined(true);
        link.setForeground(getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        link.addHyperlinkListener(new HyperlinkAdapter() {
            public void linkActivated(HyperlinkEvent e) {
                openHelp(helpId);
            }
        });
    }

    /**
     * Opens the help page with the given id in the system's browser.
     */
    public static void openHelp(String helpId) {
        Program.launch(HELP_URL + helpId);
    }
}
