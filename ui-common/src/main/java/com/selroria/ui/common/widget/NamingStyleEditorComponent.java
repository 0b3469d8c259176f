/*
 * Edits a name's naming style as a labelled read-only drop-down whose selection index is the style
 * byte: index 0 for the first entry of STYLES, 1 for the second. The byte lives in myStyle whether
 * or not the combo exists, so data can be loaded before or after createEditControl, and each user
 * selection updates it and notifies listeners with the boxed value.
 */
package com.selroria.ui.common.widget;

import com.selroria.core.value.FullNameParticulars;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Chooses the naming style of a full name from a labelled drop-down; its data is the style as a
 * Byte.
 */
public class NamingStyleEditorComponent extends AbstractEditorComponent {

    private static final String[] STYLES = {"First Middle Last", "Last, First Middle"};

    private final String myLabelText;
    private Label myLabel;
    private Combo myCombo;
    private byte myStyle = FullNameParticulars.getDefaultNamingStyle();

    public NamingStyleEditorComponent(String labelText) {
        myLabelText = labelText;
    }

    public void createEditControl(Composite parent) {
        myLabel = new Label(parent, SWT.NONE);
        myLabel.setText(myLabelText);
        myCombo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
        myCombo.setItems(STYLES);
        myCombo.select(myStyle);
        myCombo.addListener(SWT.Selection, event -> {
            myStyle = (byte) myCombo.getSelectionIndex();
            // Listeners receive the same Byte that synchronizeToData returns.
            notifyChanged(synchronizeToData());
        });
    }

    /**
     * True once the drop-down has been disposed.
     */
    public boolean isDisposed() {
        return myCombo != null && myCombo.isDisposed();
    }

    public void synchronizeFromData(Object data) throws ClassCastException {
        // Null falls back to the default style; data of any type other than Byte fails the cast
        // with ClassCastException.
        myStyle = data == null ? FullNameParticulars.getDefaultNamingStyle() : (Byte) data;
        if (myCombo != null) {
            // Combo.select ignores an index outside the list, while myStyle still keeps that
            // value.
            myCombo.select(myStyle);
        }
    }

    public Object synchronizeToData() {
        return Byte.valueOf(myStyle);
    }

    public Object synchronizeToData(String rawData) {
        // Byte.valueOf parses decimal text, so "1" gives 1 and non-numeric text throws
        // NumberFormatException.
        return Byte.valueOf(rawData);
    }

    public void setFocus() {
        myCombo.setFocus();
    }

    public void setBackground(Color color) {
        // Only the label is coloured; the combo keeps its own background.
        myLabel.setBackground(color);
    }

    public void addKeyListener(KeyListener listener) {
        myCombo.addKeyListener(listener);
    }

    public void addFocusListener(FocusListener listener) {
        myCombo.addFocusListener(listener);
    }
}
