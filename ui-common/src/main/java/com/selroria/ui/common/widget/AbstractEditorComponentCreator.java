/*
 * Lets a subclass supply only the step that makes the editor, while the creator keeps the label
 * flag it was built with; createEditorComponent hands the field straight to
 * createInnerEditorComponent.
 */
package com.selroria.ui.common.widget;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.IEditorComponent;

/**
 * An editor creator that carries the widget's label flag.
 */
public abstract class AbstractEditorComponentCreator implements IEditorComponentCreator {

    /**
     * Read back unchanged by supportsLabel; a widget built from this creator uses it to decide
     * whether to draw its label.
     */
    private final boolean mySupportsLabel;

    public AbstractEditorComponentCreator(boolean supportsLabel) {
        mySupportsLabel = supportsLabel;
    }

    public IEditorComponent createEditorComponent(IContactField contactField) {
        return createInnerEditorComponent(contactField);
    }

    protected abstract IEditorComponent createInnerEditorComponent(IContactField contactField);

    public boolean supportsLabel() {
        return mySupportsLabel;
    }
}
