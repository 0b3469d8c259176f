/*
 * Single-line text editor that converts between a stored phone number value and the edited text.
 * Loading a parsed PhoneNumber joins its parts into one string. Saving parses the text back, and
 * text that cannot be parsed is kept as a plain contact value. Leaving the field may prompt for
 * country and area codes when these are not yet configured.
 */
package com.selroria.facet.ui;

import com.selroria.common.util.StringUtil;
import com.selroria.core.value.DefaultContactItemValue;
import com.selroria.core.value.IContactItemValue;
import com.selroria.facet.phonenumber.PhoneNumber;
import com.selroria.facet.phonenumber.PhoneNumberParseException;
import com.selroria.facet.phonenumber.PhoneNumberParser;
import com.selroria.ui.common.IDataChangedEvent;
import com.selroria.ui.common.IDataChangedListener;
import com.selroria.ui.common.widget.StringEditorComponent;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;

public class PhoneNumberEditorComponent extends StringEditorComponent implements IDataChangedListener {

    public void createEditControl(Composite parent) {
        super.createEditControl(parent);
        setBackground(parent.getBackground());
        // Attaches the listener that may open the code confirmation dialog when focus leaves a
        // non-empty field.
        addFocusListener(new PhoneNumberFocusListener(this));
    }

    public void synchronizeFromData(Object data) {
        if(data == null) {
            super.synchronizeFromData(null);
        }
        else if (data instanceof PhoneNumber) {
            PhoneNumber phoneNumber = (PhoneNumber) data;
            // The parts are joined with no separators, so country 44, area 20 and local 7946018
            // display as +44207946018.
            super.synchronizeFromData("+" + phoneNumber.getCountryCode() + phoneNumber.getAreaCode() + phoneNumber.getLocalNumber());
        } else {
            // Any other non-null value must be an IContactItemValue, or the cast throws
            // ClassCastException.
            super.synchronizeFromData(((IContactItemValue) data).getIdentity());
        }
    }

    public Object synchronizeToData() {
        String telephoneString = (String) super.synchronizeToData();
        // Text that StringUtil.isNull accepts yields null instead of a stored value.
        if (StringUtil.isNull(telephoneString)) {
            return null;
        }

        try {
            return PhoneNumberParser.parse(telephoneString);

        } catch (PhoneNumberParseException pnpe) {
            // Text the parser rejects is kept verbatim, so the user's input is not lost on save.
            return new DefaultContactItemValue(telephoneString);

        }
    }

    public Object synchronizeToData(String aData) {

        try {
            return PhoneNumberParser.parse(aData);

        } catch (PhoneNumberParseException pnpe) {
            return new DefaultContactItemValue(aData);
        }
    }

    public void dataChanged(IDataChangedEvent anEvent) {
        notifyChanged(null);
    }

    public void setBackground(Color color) {// background changes are ignored for phone number fields
    }

    public void modifyText(ModifyEvent e) {
        // Copies the field text into myData before listeners are notified of the change.
        myData = this.myEditField.getText();
        notifyChanged(e);
    }
}
