package com.selroria.ui.common;

import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;

/**
 * An editor of one piece of data: it builds its controls, loads the data into them and reads the
 * data back.
 */
public interface IEditorComponent {

    void createEditControl(Composite parent);

    void synchronizeFromData(Object data) throws ClassCastException;

    /**
     * The data the controls hold, or null when they are empty.
     */
    Object synchronizeToData();

    /**
     * The data that the given raw text stands for.
     */
    Object synchronizeToData(String rawData);

    void addDataChangedListener(IDataChangedListener listener);

    void setFocus();

    void setSelected();

    void setHeight(int height);

    void setBackground(Color color);

    void addKeyListener(KeyListener listener);

    void addFocusListener(FocusListener listener);
}
