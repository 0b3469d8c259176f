package com.selroria.ui.common.widget;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.IEditorComponent;

/**
 * Makes the editor that a widget wraps.
 */
public interface IEditorComponentCreator {

    IEditorComponent createEditorComponent(IContactField contactField);

    /**
     * The flag the widget hands to its delegate's control: true when it shows its label.
     */
    boolean supportsLabel();
}
