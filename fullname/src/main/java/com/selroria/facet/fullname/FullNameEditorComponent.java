/*
 * Edits a full name through three labelled string editors (first, middle, last) and a naming-style
 * selector, all placed in one two-column grid. createEditControl must run first, since it creates
 * the pane that setBackground and setLayoutData use. It then registers this component as a
 * data-changed listener on each child, so an edit in any field re-reads all four children into a
 * FullNameParticulars and passes it on through notifyChanged. synchronizeFromData goes the other
 * way and pushes a name, given in one of several forms, down into the children.
 */
package com.selroria.facet.fullname;

import com.selroria.common.util.StringUtil;
import com.selroria.core.value.FullNameParticulars;
import com.selroria.core.value.IContactItemValue;
import com.selroria.ui.common.IDataChangedEvent;
import com.selroria.ui.common.IDataChangedListener;
import com.selroria.ui.common.IEditorComponent;
import com.selroria.ui.common.widget.AbstractEditorComponent;
import com.selroria.ui.common.widget.LabelAndIconEditorComponent;
import com.selroria.ui.common.widget.NamingStyleEditorComponent;
import com.selroria.ui.common.widget.StringEditorComponent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class FullNameEditorComponent extends AbstractEditorComponent implements IDataChangedListener {

    /**
     * Child editors are built once in the constructor; their widgets exist only after
     * createEditControl has run.
     */
    private IEditorComponent myFirstNameComponent;
    private IEditorComponent myMiddleNameComponent;
    private IEditorComponent myLastNameComponent;
    private NamingStyleEditorComponent myNamingStyleComponent;
    /**
     * Holds all four child editors; it stays null until createEditControl runs, which is why
     * setBackground checks it.
     */
    private Composite pane;
    /**
     * Group title taken from createEditControl(Composite, String); starts as an empty string.
     */
    private String myGroupString;

    public FullNameEditorComponent() {
        // Only the editor objects are made here; no SWT widget is created until createEditControl
        // gets a parent Composite.
        myFirstNameComponent = new LabelAndIconEditorComponent("&First Name", new StringEditorComponent());
        myMiddleNameComponent = new LabelAndIconEditorComponent("&Middle Name", new StringEditorComponent());
        myLastNameComponent = new LabelAndIconEditorComponent("&Last Name", new StringEditorComponent());
        myNamingStyleComponent = new NamingStyleEditorComponent("&Display Format");

        myGroupString = "";
    }

    /**
     * Creates the edit control for the FullName component
     * 
     * @param parent
     *            parent Composite
     * @param groupString
     *            group title
     */
    public void createEditControl(Composite parent, String groupString) {
        // Stores the title before building the controls, then delegates to the one-argument
        // overload.
        myGroupString = groupString;
        createEditControl(parent);
    }

    @Override
    public void createEditControl(Composite parent) {
        pane = new Composite(parent, SWT.NONE);

        pane.setLayoutData(getEditorGridData());
        // Two columns whose widths follow their content rather than being made equal.
        pane.setLayout(new GridLayout(2, false));

        myFirstNameComponent.createEditControl(pane);
        // Only the first-name editor gets an explicit height of 30; the other editors are not
        // sized here.
        myFirstNameComponent.setHeight(30);
        myMiddleNameComponent.createEditControl(pane);
        myLastNameComponent.createEditControl(pane);

        myNamingStyleComponent.createEditControl(pane);

        // Registered last, after every child has its widgets; a change in any child reaches
        // dataChanged, which re-reads all four.
        myFirstNameComponent.addDataChangedListener(this);
        myMiddleNameComponent.addDataChangedListener(this);
        myLastNameComponent.addDataChangedListener(this);
        myNamingStyleComponent.addDataChangedListener(this);

        // The pane is set by this point, so setBackground passes its null check and colours the
        // pane and every child.
        setBackground(parent.getBackground());

    }

    /**
     * Dispatches on the runtime type. Null clears all fields. A FullNameParticulars is used
     * directly, while a String, or the raw identity of an IContactItemValue, is first parsed with
     * FullNameParticulars.parse. Any other type is ignored and leaves the fields as they were.
     */
    @Override
    public void synchronizeFromData(Object data) throws ClassCastException {
        if (data == null) {
            myFirstNameComponent.synchronizeFromData(null);
            myMiddleNameComponent.synchronizeFromData(null);
            myLastNameComponent.synchronizeFromData(null);
            // The naming-style editor is updated only while it exists and is not disposed; the
            // three name editors are always updated.
            if (myNamingStyleComponent != null && !myNamingStyleComponent.isDisposed()) {
                myNamingStyleComponent.synchronizeFromData(null);
            }
        } else if (data instanceof FullNameParticulars) {
            FullNameParticulars particulars = (FullNameParticulars) data;
            myFirstNameComponent.synchronizeFromData(particulars.getFirstName());
            myMiddleNameComponent.synchronizeFromData(particulars.getMiddleName());
            myLastNameComponent.synchronizeFromData(particulars.getLastName());
            if (myNamingStyleComponent != null && !myNamingStyleComponent.isDisposed()) {
                myNamingStyleComponent.synchronizeFromData(particulars.getNamingStyle());
            }
        } else if (data instanceof String) {
            FullNameParticulars fullName = FullNameParticulars.parse((String) data);

            myFirstNameComponent.synchronizeFromData(fullName.getFirstName());
            myMiddleNameComponent.synchronizeFromData(fullName.getMiddleName());
            myLastNameComponent.synchronizeFromData(fullName.getLastName());
            if (myNamingStyleComponent != null && !myNamingStyleComponent.isDisposed()) {
                myNamingStyleComponent.synchronizeFromData(fullName.getNamingStyle());
            }
        } else if (data instanceof IContactItemValue) {
            // Parses the raw identity string rather than using any typed data the value carries.
            FullNameParticulars particulars = FullNameParticulars.parse(((IContactItemValue) data).getRawIdentity());
            myFirstNameComponent.synchronizeFromData(particulars.getFirstName());
            myMiddleNameComponent.synchronizeFromData(particulars.getMiddleName());
            myLastNameComponent.synchronizeFromData(particulars.getLastName());
            if (myNamingStyleComponent != null && !myNamingStyleComponent.isDisposed()) {
                myNamingStyleComponent.synchronizeFromData(particulars.getNamingStyle());
            }
        }
    }

    /**
     * Returns null when all three names are empty by StringUtil.isNull, so a blank form yields no
     * value at all. Otherwise the style starts as FullNameParticulars.getDefaultNamingStyle() and
     * is replaced by the selector's value while that editor is alive. Example: first "Ann" with
     * middle and last empty gives a FullNameParticulars with first name Ann and the other two
     * exactly as their editors returned them.
     */
    @Override
    public Object synchronizeToData() {
        String newFirstName, newLastName, newMiddleName;
        Byte newNamingStyle;
        // Set to false as soon as any of the three names is non-empty.
        boolean noFullName = true;

        newFirstName = (String) myFirstNameComponent.synchronizeToData();
        if (!StringUtil.isNull(newFirstName)) {
            noFullName = false;
        }

        newMiddleName = (String) myMiddleNameComponent.synchronizeToData();
        if (!StringUtil.isNull(newMiddleName)) {
            noFullName = false;
        }

        newLastName = (String) myLastNameComponent.synchronizeToData();
        if (!StringUtil.isNull(newLastName)) {
            noFullName = false;
        }

        if (noFullName) {
            return null;
        } else {
            newNamingStyle = FullNameParticulars.getDefaultNamingStyle();
            if (myNamingStyleComponent != null && !myNamingStyleComponent.isDisposed()) {
                newNamingStyle = (Byte) myNamingStyleComponent.synchronizeToData();
            }
            return new FullNameParticulars(newFirstName, newMiddleName, newLastName, newNamingStyle.byteValue());
        }
    }

    /**
     * Parses the raw text only; the editors' current contents are neither read nor changed.
     */
    @Override
    public Object synchronizeToData(String rawData) {
        return FullNameParticulars.parse(rawData);
    }

    /**
     * Every child change is answered with a freshly built full value (null when all names are
     * blank), sent on to this component's own listeners.
     */
    @Override
    public void dataChanged(IDataChangedEvent event) {
        notifyChanged(synchronizeToData());
    }

    /**
     * Does nothing before createEditControl has created the pane.
     */
    @Override
    public void setBackground(Color bgColor) {
        if (pane != null) {
            pane.setBackground(bgColor);
            myFirstNameComponent.setBackground(bgColor);
            myMiddleNameComponent.setBackground(bgColor);
            myLastNameComponent.setBackground(bgColor);
            if (myNamingStyleComponent != null && !myNamingStyleComponent.isDisposed()) {
                myNamingStyleComponent.setBackground(bgColor);
            }
        }
    }

    /**
     * Key listeners are attached to each child editor, so keys typed in any field reach the
     * listener.
     */
    @Override
    public void addKeyListener(KeyListener listener) {
        myFirstNameComponent.addKeyListener(listener);
        myMiddleNameComponent.addKeyListener(listener);
        myLastNameComponent.addKeyListener(listener);
        if (myNamingStyleComponent != null && !myNamingStyleComponent.isDisposed()) {
            myNamingStyleComponent.addKeyListener(listener);
        }
    }

    @Override
    public void addFocusListener(FocusListener listener) {
        myFirstNameComponent.addFocusListener(listener);
        myMiddleNameComponent.addFocusListener(listener);
        myLastNameComponent.addFocusListener(listener);
        if (myNamingStyleComponent != null && !myNamingStyleComponent.isDisposed()) {
            myNamingStyleComponent.addFocusListener(listener);
        }
    }

    /**
     * Focus and selection always go to the first-name editor.
     */
    @Override
    public void setFocus() {
        myFirstNameComponent.setFocus();
    }

    @Override
    public void setSelected() {
        myFirstNameComponent.setSelected();
    }

    /**
     * Relies on the pane from createEditControl and replaces the grid data set there from
     * getEditorGridData().
     */
    @Override
    public void setLayoutData(Object gridData) {
        pane.setLayoutData(gridData);
    }

}
