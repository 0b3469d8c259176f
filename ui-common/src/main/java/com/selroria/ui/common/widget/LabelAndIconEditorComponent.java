/*
 * Decorates another editor by adding a plain label before it in the same parent and forwarding its
 * editing calls to it. Listeners registered here go straight to the delegate, so change notices
 * come from the delegate and this class's inherited listener list stays empty. setLayoutData is
 * not forwarded and stays the inherited no-op. Besides creating the label, only setBackground
 * touches it.
 */
package com.selroria.ui.common.widget;

import com.selroria.ui.common.IDataChangedListener;
import com.selroria.ui.common.IEditorComponent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Puts a label before another editor, to which it hands everything else.
 */
public class LabelAndIconEditorComponent extends AbstractEditorComponent {

    private final String myLabelText;
    private final IEditorComponent myDelegateComponent;
    private Label myLabel;

    public LabelAndIconEditorComponent(String labelText, IEditorComponent delegateComponent) {
        myLabelText = labelText;
        myDelegateComponent = delegateComponent;
    }

    public IEditorComponent getDelegateComponent() {
        return myDelegateComponent;
    }

    public void createEditControl(Composite parent) {
        // The label is created first so that, in a grid layout, it takes the cell before the
        // delegate's control.
        myLabel = new Label(parent, SWT.NONE);
        myLabel.setText(myLabelText);
        myDelegateComponent.createEditControl(parent);
    }

    public void addDataChangedListener(IDataChangedListener listener) {
        myDelegateComponent.addDataChangedListener(listener);
    }

    public void synchronizeFromData(Object data) throws ClassCastException {
        myDelegateComponent.synchronizeFromData(data);
    }

    public Object synchronizeToData() {
        return myDelegateComponent.synchronizeToData();
    }

    public Object synchronizeToData(String rawData) {
        return myDelegateComponent.synchronizeToData(rawData);
    }

    public void setFocus() {
        myDelegateComponent.setFocus();
    }

    public void setSelected() {
        myDelegateComponent.setSelected();
    }

    public void setHeight(int height) {
        myDelegateComponent.setHeight(height);
    }

    public void setBackground(Color color) {
        // The label exists only after createEditControl; before that, only the delegate is
        // coloured.
        if (myLabel != null) {
            myLabel.setBackground(color);
        }
        myDelegateComponent.setBackground(color);
    }

    public void addKeyListener(KeyListener listener) {
        myDelegateComponent.addKeyListener(listener);
    }

    public void addFocusListener(FocusListener listener) {
        myDelegateComponent.addFocusListener(listener);
    }
}
