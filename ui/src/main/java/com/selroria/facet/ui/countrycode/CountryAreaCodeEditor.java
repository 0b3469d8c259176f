/*
 * Composite editor with two labelled text fields, the dialing country code and the area code,
 * exchanged as a two-element String array in that order. Without a valid array it loads the stored
 * phone number preferences. Listeners and backgrounds are applied to both fields, while focus goes
 * to the country code field.
 */
package com.selroria.facet.ui.countrycode;

import com.selroria.facet.phonenumber.PhoneNumberPreferences;
import com.selroria.ui.common.IEditorComponent;
import com.selroria.ui.common.widget.AbstractEditorComponent;
import com.selroria.ui.common.widget.LabelAndIconEditorComponent;
import com.selroria.ui.common.widget.StringEditorComponent;

import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;

public class CountryAreaCodeEditor extends AbstractEditorComponent {

    private IEditorComponent countryCodeEditor = new LabelAndIconEditorComponent("My International dialing country code", new StringEditorComponent());
    private IEditorComponent areaCodeEditor = new LabelAndIconEditorComponent("My telephone area code", new StringEditorComponent());

    /**
     * Both controls are added straight to the parent, so the parent's layout arranges them.
     */
    public void createEditControl(Composite parent) {
        countryCodeEditor.createEditControl(parent);
        areaCodeEditor.createEditControl(parent);
    }

    public void synchronizeFromData(Object data) {
        // Null or any non-array value falls through to the stored preferences, which is how the
        // dialogs and the preference page load this editor.
        if (data instanceof String[]) {
            String[] codes = (String[]) data;
            assert (codes.length == 2);
            // With assertions disabled, an array of the wrong length also falls back to the
            // preferences instead of failing.
            if (codes.length == 2) {
                countryCodeEditor.synchronizeFromData(codes[0]);
                areaCodeEditor.synchronizeFromData(codes[1]);
                return;
            }
        }
        PhoneNumberPreferences preferences = PhoneNumberPreferences.getInstance();
        countryCodeEditor.synchronizeFromData(preferences.getCountryCode());
        areaCodeEditor.synchronizeFromData(preferences.getAreaCode());
    }

    public Object synchronizeToData() {
        String countryCode = (String) countryCodeEditor.synchronizeToData();
        String areaCode = (String) areaCodeEditor.synchronizeToData();
        // Index 0 is the country code and index 1 is the area code, which is the order every
        // caller reads back.
        return new String[]{countryCode, areaCode};
    }

    public IEditorComponent getCountryCodeEditor() {
        return countryCodeEditor;
    }

    public IEditorComponent getAreaCodeEditor() {
        return areaCodeEditor;
    }

    public void setFocus() {
        this.countryCodeEditor.setFocus();
    }

    /**
     * Key listeners are dropped and are added to neither field.
     */
    public void addKeyListener(KeyListener listener) {
    }

    public void addFocusListener(FocusListener listener) {
        countryCodeEditor.addFocusListener(listener);
        areaCodeEditor.addFocusListener(listener);
    }

    public void setBackground(Color color) {
        countryCodeEditor.setBackground(color);
        areaCodeEditor.setBackground(color);
    }

    /**
     * Only the array form of the data is supported.
     */
    public Object synchronizeToData(String data) {
        throw new UnsupportedOperationException();
    }
}
