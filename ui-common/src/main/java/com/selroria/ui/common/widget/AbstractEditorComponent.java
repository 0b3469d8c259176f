package com.selroria.ui.common.widget;

import com.selroria.ui.common.IDataChangedListener;
import com.selroria.ui.common.IEditorComponent;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;

/**
 * Holds an editor's data changed listeners. Selection, height and layout data do nothing
 * unless a subclass says otherwise.
 */
public abstract class AbstractEditorComponent implements IEditorComponent {

    private final List<IDataChangedListener> myListeners = new ArrayList<IDataChangedListener>();

    public void addDataChangedListener(IDataChangedListener listener) {
        myListeners.add(listener);
    }

    /**
     * Tells every listener that the editor now holds the value.
     */
    protected void notifyChanged(Object value) {
        for (IDataChangedListener listener : new ArrayList<IDataChangedListener>(myListeners)) {
            listener.dataChanged(() -> value);
        }
    }

    /**
     * Layout data for an edit control that fills its grid cell across.
     */
    protected GridData getEditorGridData() {
        return new GridData(SWT.FILL, SWT.CENTER, true, false);
    }

    public void setSelected() {
    }

    public void setHeight(int height) {
    }

    public void setLayoutData(Object layoutData) {
    }
}
