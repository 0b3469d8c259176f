/*
 * Edits an e-mail contact value through one inner single-line text editor, turning incoming data
 * into its text and outgoing text back into EmailAddressParticulars. The address type and tag
 * taken in by synchronizeFromData are kept in fields and attached again whenever a value is built,
 * so a round trip keeps them while the text changes. Because this object listens to the inner
 * editor, each edit there reaches dataChanged, which rebuilds the value and passes it on through
 * notifyChanged.
 */
package com.selroria.facet.emailaddress;

import com.selroria.common.util.StringUtil;
import com.selroria.core.value.EmailAddressParticulars;
import com.selroria.core.value.IContactItemValue;
import com.selroria.ui.common.IDataChangedEvent;
import com.selroria.ui.common.IDataChangedListener;
import com.selroria.ui.common.widget.AbstractEditorComponent;
import com.selroria.ui.common.widget.StringEditorComponent;

import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * An editor for editing Selroria Internet address. This consists of a single-line text edit field.
 */
public class EmailAddressEditorComponent extends AbstractEditorComponent implements IDataChangedListener {
    private StringEditorComponent myEmailAddressComponent = new StringEditorComponent();

    /**
     * Address type held between synchronizeFromData and synchronizeToData; it is null whenever the
     * data did not arrive as EmailAddressParticulars.
     */
    private String myAddressType = null;

    /**
     * Address tag, set and cleared together with the address type.
     */
    private String myAddressTag = null;

    private Group pane;

    /**
     * {@inheritDoc}
     */
    public void createEditControl(Composite parent) {
        myEmailAddressComponent.createEditControl(parent);
        // Registering this listener links inner text edits to dataChanged; without it no change is
        // passed on.
        myEmailAddressComponent.addDataChangedListener(this);
        this.setBackground(parent.getBackground());
    }

    /**
     * {@inheritDoc}
     */
    public void setFocus() {
        myEmailAddressComponent.setFocus();
    }

    /**
     * {@inheritDoc}
     */
    public void synchronizeFromData(Object data) throws ClassCastException {
        if (data == null) {
            myEmailAddressComponent.synchronizeFromData(null);

            myAddressType = null;
            myAddressTag = null;
        } else {
            // EmailAddressParticulars is tested before IContactItemValue because it is itself an
            // IContactItemValue, as the facet controller's getValue shows; in the other order its
            // type and tag would be dropped. Data of any other type leaves the text and both
            // fields unchanged.
            if (data instanceof EmailAddressParticulars) {
                EmailAddressParticulars emailParticulars = (EmailAddressParticulars) data;
                myEmailAddressComponent.synchronizeFromData(emailParticulars.getEmailAddress());

                myAddressType = emailParticulars.getAddressType();
                myAddressTag = emailParticulars.getAddressTag();
            } else if (data instanceof String) {
                myEmailAddressComponent.synchronizeFromData(data);

                myAddressType = null;
                myAddressTag = null;
            } else if (data instanceof IContactItemValue) {
                IContactItemValue detail = (IContactItemValue) data;

                // Only the raw identity becomes the text, and the held type and tag are cleared.
                myEmailAddressComponent.synchronizeFromData(detail.getRawIdentity());

                myAddressType = null;
                myAddressTag = null;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public Object synchronizeToData() {
        String emailAddress = (String) myEmailAddressComponent.synchronizeToData();

        // No value is produced when StringUtil.isNull rejects the text, so listeners then receive
        // null.
        if (StringUtil.isNull(emailAddress)) {
            return null;
        }

        // Trimming stores text that has spaces around it without them, while the held type and tag
        // go along unchanged.
        return new EmailAddressParticulars(emailAddress.trim(), myAddressType, myAddressTag);
    }

    /**
     * {@inheritDoc}
     */
    public Object synchronizeToData(String rawValue) {
        // Unlike the no-argument form, this attaches no type or tag; rawValue must not be null,
        // since trim would throw a NullPointerException.
        return new EmailAddressParticulars(rawValue.trim(), null, null);
    }

    /**
     * {@inheritDoc}
     */
    public void dataChanged(IDataChangedEvent event) {
        notifyChanged(synchronizeToData());
    }

    /**
     * {@inheritDoc}
     */
    public void setBackground(Color color) {
        if (pane != null) {
            pane.setBackground(color);
            myEmailAddressComponent.setBackground(color);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void addKeyListener(KeyListener listener) {
        myEmailAddressComponent.addKeyListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    public void addFocusListener(FocusListener focusListener) {
        myEmailAddressComponent.addFocusListener(focusListener);
    }

    /**
     * {@inheritDoc}
     */
    public void setEnabled(boolean enabled) {
        if (myEmailAddressComponent != null) {
            myEmailAddressComponent.setEnabled(enabled);
        }
    }
}
