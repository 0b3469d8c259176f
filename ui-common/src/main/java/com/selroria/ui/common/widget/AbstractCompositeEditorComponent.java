/*
 * Builds an editor out of sub-editors. createEditControl places a two-column Group in the parent
 * and has each sub-editor from getSubComponents() create its controls inside it, in array order.
 * Each sub-editor gets a listener that reports the whole rebuilt value through notifyChanged, so
 * the composite's listeners never see one part alone. Focus, background, key and focus listeners
 * are passed on to the sub-editors. Because getSubComponents() is called again each time, these
 * calls reach the controls already built only if it returns the same editors on every call.
 */
package com.selroria.ui.common.widget;

import com.selroria.ui.common.IEditorComponent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * An editor made of sub-editors, laid out in a titled group. A change in any sub-editor is told to
 * the listeners as the whole value that synchronizeToData() rebuilds.
 */
public abstract class AbstractCompositeEditorComponent extends AbstractEditorComponent {

    private Group myGroup;

    protected abstract IEditorComponent[] getSubComponents();

    public void createEditControl(Composite parent) {
        // Without a title, the group is shown with an empty caption.
        createEditControl(parent, "");
    }

    public void createEditControl(Composite parent, String title) {
        myGroup = new Group(parent, SWT.NONE);
        myGroup.setText(title);
        myGroup.setLayout(new GridLayout(2, false));
        myGroup.setLayoutData(getEditorGridData());
        for (IEditorComponent component : getSubComponents()) {
            component.createEditControl(myGroup);
            // Any single change calls synchronizeToData() on the whole composite, so its value is
            // rebuilt from every sub-editor.
            component.addDataChangedListener(event -> notifyChanged(synchronizeToData()));
        }
    }

    public void setFocus() {
        // This needs at least one sub-editor; an empty array throws
        // ArrayIndexOutOfBoundsException.
        getSubComponents()[0].setFocus();
    }

    public void setBackground(Color color) {
        // myGroup stays null until createEditControl has run, so calling this earlier throws
        // NullPointerException.
        myGroup.setBackground(color);
        for (IEditorComponent component : getSubComponents()) {
            component.setBackground(color);
        }
    }

    public void addKeyListener(KeyListener listener) {
        for (IEditorComponent component : getSubComponents()) {
            component.addKeyListener(listener);
        }
    }

    public void addFocusListener(FocusListener listener) {
        for (IEditorComponent component : getSubComponents()) {
            component.addFocusListener(listener);
        }
    }
}
