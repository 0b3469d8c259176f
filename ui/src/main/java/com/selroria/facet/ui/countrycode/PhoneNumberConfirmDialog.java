/*
 * Dialog that asks the user to confirm the country and area codes. It is built from a description,
 * the shared two-field code editor and a note with a details link. The package-private countryCode
 * and areaCode fields are written by the two change listeners, and once from the editor after
 * loading. updateFinishState derives the complete flag from these fields, and finish saves them to
 * the phone number preferences. Unlike the other code editors, this dialog can finish only when
 * both codes are non-empty.
 */
package com.selroria.facet.ui.countrycode;

import com.selroria.facet.phonenumber.PhoneNumberPreferences;
import com.selroria.ui.common.dialog.AbstractSelroriaDialog;
import com.selroria.ui.common.util.ImageUtil;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class PhoneNumberConfirmDialog extends AbstractSelroriaDialog {

    private CountryAreaCodeEditor codeEditor;
    private FormText descriptionText;
    private FormText helpText;
    private Composite editorComposite;
    /**
     * Read by canFinish and recomputed only by updateFinishState.
     */
    private boolean complete = false;
    private Hyperlink moreDetailsLink;
    String countryCode;
    String areaCode;

    public PhoneNumberConfirmDialog(Display aDisplay) {
        super(aDisplay, 24);
    }

    public void setContent(Composite composite) {
        FormToolkit tk = UIUtil.getToolkit();
        StringBuffer formText = new StringBuffer();
        Composite client = tk.createComposite(composite);
        // FormLayout stacks the description, the editor block and the note vertically, each
        // attached to the one above it with a 10-pixel gap.
        client.setLayout(new FormLayout());
        tk.adapt(client);
        formText.append("<form>");
        formText.append("<p>");
        formText.append("<span font=\"description\">");
        formText.append("Please confirm your phone number details below and then click  ");
        formText.append(" </span> ");
        formText.append(" <span font=\"descriptionBold\">");
        formText.append(" OK");
        formText.append("</span>");
        formText.append("<span font=\"description\">");
        formText.append(".");
        formText.append(" </span> ");
        formText.append("</p>");
        formText.append("</form>");
        descriptionText = UIUtil.createText(client);
        // Both flags are true, so markup is parsed and URLs become links.
        descriptionText.setText(formText.toString(), true, true);

        FormData fd = new FormData();
        fd.top = new FormAttachment(0, 10);
        fd.left = new FormAttachment(0, 10);
        // Left and right offsets of 10 keep the text inside the client area, and the text
        // stretches with the client's width.
        fd.right = new FormAttachment(100, -10);
        descriptionText.setLayoutData(fd);

        editorComposite = tk.createComposite(client);
        editorComposite.setLayout(new GridLayout(2, false));
        fd = new FormData();
        fd.top = new FormAttachment(descriptionText, 10);
        fd.left = new FormAttachment(0, 10);
        // The editor block gets a fixed width of 300, while the text blocks stretch.
        fd.width = 300;
        editorComposite.setLayoutData(fd);
        tk.adapt(editorComposite);

        codeEditor = new CountryAreaCodeEditor();
        codeEditor.createEditControl(editorComposite);
        // Null data loads the saved preferences.
        codeEditor.synchronizeFromData(null);
        codeEditor.getAreaCodeEditor().setBackground(editorComposite.getBackground());
        codeEditor.getCountryCodeEditor().setBackground(editorComposite.getBackground());

        codeEditor.getAreaCodeEditor().addDataChangedListener(new AreaCodeListener(this));
        // The listeners are added after the load, so loading does not set the fields; the fields
        // are read once further down instead.
        codeEditor.getCountryCodeEditor().addDataChangedListener(new CountryCodeListener(this));

         StringBuffer buffer = new StringBuffer();
                buffer.append("<form>");
                buffer.append("<p>");
                 buffer.append("Note: Nexora attempts to convert local telephone numbers to a standard international number format based ");
                 buffer.append("on these preferences - and checks other numbers for conformance  ");
                 buffer.append("<control href=\"helpLink\"/> . ");
                              buffer.append("</p><p>");
                              buffer.append("Please be sure to check all telephone numbers entered or imported into Nexora yourself as our conversion may not always be accurate.");
                              buffer.append("</p>");
                              buffer.append("</form>");
        helpText = UIUtil.createText(client);
        moreDetailsLink = tk.createHyperlink(helpText, " (More Details)", SWT.NONE);
        moreDetailsLink.addHyperlinkListener(new HelpLinkListener(this));
        // The control tag in the note is replaced by the hyperlink registered under the same
        // helpLink key.
        helpText.setControl("helpLink", moreDetailsLink);
        helpText.setText(buffer.toString(), true, true);
        fd = new FormData();
        fd.top = new FormAttachment(editorComposite, 10);
        fd.left = new FormAttachment(0, 10);
        fd.right = new FormAttachment(100, -10);

        helpText.setLayoutData(fd);

        // Seeds both fields from the loaded values. With saved codes 44 and 20 the dialog can
        // finish at once, while an empty area code leaves it unable to finish.
        String[] newData = (String[]) codeEditor.synchronizeToData();
        countryCode = newData[0];
        areaCode = newData[1];

        updateFinishState();

        // Focus starts in the country code field.
        codeEditor.setFocus();
        setSize(600, 300);

    }

    public String getDescription() {
        StringBuffer formText = new StringBuffer();
        formText.append("<form>");
                formText.append("<p>");
        formText.append("Use this dialog to set your phone number preferences.");
        formText.append("</p><p>");
        formText.append("Nexora needs your correct telephone country and area codes for interpreting telephone numbers.");
         formText.append("</p>");
        formText.append("</form>");
        return formText.toString();
    }

    public Image getImage() {
        return ImageUtil.getCommonImage("dialog/selroria_box.png");
    }

    public Object getModel() {
        return null;
    }

    public String getTitle() {
        return "Set phone number preferences";
    }

    /**
     * Sets complete only when both codes are non-null and non-empty, and does so before
     * refreshButtons runs so that it sees the new state.
     */
    final void updateFinishState() {

        if (countryCode != null && countryCode.length() > 0 && areaCode != null && areaCode.length() > 0) {
            complete = true;
        } else {
            complete = false;
        }
        refreshButtons();
    }

    protected boolean canFinish() {
        return complete;
    }

    /**
     * Saves the codes before the superclass finish runs.
     */
    protected void finish() {
        PhoneNumberPreferences.saveCodes(countryCode, areaCode);
        super.finish();

    }

    protected String getHelpId(){

		// Uses the same help id as the preference page's context help widget.
		return "selroria_screens:settings:preferences#country_and_area_codes";

	}
}
