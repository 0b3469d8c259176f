package com.selroria.ui.common.widget;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Chooses a string from a drop-down list of items, or takes typed text when the control is
 * editable.
 */
public class EditableDropDownListEditorComponent extends AbstractEditorComponent {

    private final String[] myItems;
    private final int myStyle;
    private Combo myCombo;
    private String myData;

    /**
     * @param style extra SWT style bits of the drop-down
     */
    public EditableDropDownListEditorComponent(String[] items, int style) {
        myItems = items;
        myStyle = style;
    }

    public void createEditControl(Composite parent) {
        createEditControl(parent, true);
    }

    /**
     * Typing is allowed when editable is true; otherwise only the items can be chosen.
     */
    public void createEditControl(Composite parent, boolean editable) {
        myCombo = new Combo(parent, SWT.DROP_DOWN | (editable ? SWT.NONE : SWT.READ_ONLY) | myStyle);
        myCombo.setItems(myItems);
        myCombo.setLayoutData(getEditorGridData());
        myCombo.setText(myData == null ? "" : myData);
        myCombo.addModifyListener(event -> {
            myData = myCombo.getText();
            notifyChanged(myData);
        });
    }

    /**
     * The item at the index, or null outside the list.
     */
    public Object getValue(int index) {
        return index >= 0 && index < myItems.length ? myItems[index] : null;
    }

    public void synchronizeFromData(Object data) throws ClassCastException {
        myData = (String) data;
        if (myCombo != null) {
            myCombo.setText(myData == null ? "" : myData);
        }
    }

    public Object synchronizeToData() {
        return myData;
    }

    public Object synchronizeToData(String rawData) {
        return rawData;
    }

    public void setFocus() {
        myCombo.setFocus();
    }

    public void setBackground(Color color) {
        myCombo.setBackground(color);
    }

    public void addKeyListener(KeyListener listener) {
        myCombo.addKeyListener(listener);
    }

    public void addFocusListener(FocusListener listener) {
        myCombo.addFocusListener(listener);
    }
}
