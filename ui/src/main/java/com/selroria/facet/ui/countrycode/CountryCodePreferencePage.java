/*
 * Preference page that shows the shared country and area code editor together with a context help
 * link, a banner and a note about number conversion. The page is valid only while the country code
 * is non-empty. performOk writes both codes to the phone number preferences.
 */
package com.selroria.facet.ui.countrycode;

import com.selroria.facet.phonenumber.PhoneNumberPreferences;
import com.selroria.ui.common.ContextHelpWidget;
import com.selroria.ui.common.util.FontUtil;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormText;

public class CountryCodePreferencePage extends PreferencePage {

    private CountryAreaCodeEditor editor = new CountryAreaCodeEditor();

    public CountryCodePreferencePage() {
        super();
    }

    public CountryCodePreferencePage(String title) {
        super(title);
    }

    public CountryCodePreferencePage(String title, ImageDescriptor image) {
        super(title, image);
    }

    protected Control createContents(Composite parent) {
        // Removes the Restore Defaults and Apply buttons, so the codes are saved only through
        // performOk.
        noDefaultAndApplyButton();
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout(1, false);
        // Zero margins keep the content aligned with the page edges.
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        composite.setLayout(layout);

        ContextHelpWidget chw = new ContextHelpWidget(composite, "selroria_screens:settings:preferences#country_and_area_codes");
        // Right-aligns the help widget in a cell that grabs horizontal space, so the widget sits
        // at the right edge.
        GridData gd2 = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.GRAB_HORIZONTAL);
        chw.setLayoutData(gd2);

        Label banner = new Label(composite, SWT.LEFT);
        banner.setText("Change country and area code");
        banner.setFont(FontUtil.getBannerFont());
        GridData gd = new GridData(1);
        banner.setLayoutData(gd);

        editor.createEditControl(composite);
        // Null data loads the current preferences into both fields.
        editor.synchronizeFromData(null);

        // Only the country code affects validity, so the area code may be left empty here, unlike
        // in the confirm dialog, which needs both codes.
        editor.getCountryCodeEditor().addDataChangedListener(new PageValidationListener(this));

        // Sets the initial validity from the loaded value, because the listener reacts only to
        // later edits.
        updateValid((String) editor.getCountryCodeEditor().synchronizeToData());

         StringBuffer buffer = new StringBuffer();
                        buffer.append("<form>");
                        buffer.append("<p>");
                         buffer.append("<b>Note:  </b>  Nexora attempts to convert local or regional telephone numbers to a standard international number format based ");
                         buffer.append("on these preferences  ");
                         buffer.append("(For more information click the help icon above). ");
                                      buffer.append("</p><p>");
                                      buffer.append("<b>Please check all telephone numbers entered or imported into Nexora yourself as our conversion may not always be successful</b>.");
                                      buffer.append("</p>");
                                      buffer.append("</form>");
        FormText formText = UIUtil.createText(composite);
         // Tags are parsed, and URLs in the text are not turned into links.
         formText.setText(buffer.toString(), true, false);
         formText.setBackground(composite.getBackground());
         gd = new GridData(GridData.FILL_HORIZONTAL);
         // The width hint gives the wrapping note a fixed preferred width instead of one long
         // line.
         gd.widthHint = 500;
         formText.setLayoutData(gd);

        return composite;
    }

    void updateValid(String newState) {
        // Null or empty text marks the page invalid, which blocks OK.
        setValid(newState != null && newState.length() > 0);
    }

    public boolean performOk() {
        String[] newData = (String[]) editor.synchronizeToData();
        assert (newData.length == 2);
        // The codes are saved before the superclass result is returned.
        PhoneNumberPreferences.saveCodes(newData[0], newData[1]);
        return super.performOk();
    }

}
