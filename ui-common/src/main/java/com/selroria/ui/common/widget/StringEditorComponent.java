/*
 * Keeps the edited string in myData, which synchronizeToData returns. The text field is made in
 * createEditControl from a style and grid data that subclasses may override, and it shows any data
 * loaded earlier. The component then listens to its own field, so each change, typed or set by
 * code, updates myData and notifies listeners.
 */
package com.selroria.ui.common.widget;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Edits a string in a one-line text field; each edit is kept and told to the listeners.
 */
public class StringEditorComponent extends AbstractEditorComponent implements ModifyListener {

    public Text myEditField;
    /**
     * Protected so that subclasses can convert the text when they read it back.
     */
    protected String myData;

    public void createEditControl(Composite parent) {
        myEditField = new Text(parent, getTextStyle());
        myEditField.setLayoutData(getEditorGridData());
        // Set before the listener is added, so showing preloaded data sends no change notice.
        myEditField.setText(myData == null ? "" : myData);
        myEditField.addModifyListener(this);
    }

    protected int getTextStyle() {
        return SWT.BORDER | SWT.SINGLE;
    }

    public void modifyText(ModifyEvent e) {
        myData = myEditField.getText();
        notifyChanged(myData);
    }

    public void synchronizeFromData(Object data) throws ClassCastException {
        myData = (String) data;
        if (myEditField != null && !myEditField.isDisposed()) {
            // Once the field exists, setText fires modifyText, so loading data also notifies
            // listeners.
            myEditField.setText(myData == null ? "" : myData);
        }
    }

    public Object synchronizeToData() {
        return myData;
    }

    public Object synchronizeToData(String rawData) {
        return rawData;
    }

    public void setFocus() {
        myEditField.setFocus();
    }

    public void setSelected() {
        myEditField.selectAll();
    }

    public void setEnabled(boolean enabled) {
        myEditField.setEnabled(enabled);
    }

    public void setHeight(int height) {
        ((GridData) myEditField.getLayoutData()).heightHint = height;
    }

    public void setBackground(Color color) {
        // Unlike the other control methods, this one may be called before the field exists.
        if (myEditField != null) {
            myEditField.setBackground(color);
        }
    }

    public void addKeyListener(KeyListener listener) {
        myEditField.addKeyListener(listener);
    }

    public void addFocusListener(FocusListener listener) {
        myEditField.addFocusListener(listener);
    }
}
