package com.selroria.ui.common.widget;

import com.selroria.core.model.IContactDetailItem;

import org.eclipse.swt.widgets.Composite;

/**
 * The control of one contact detail, as the host places, loads and reads it.
 */
public interface IContactItemWidget {

    void createEditControl(Composite parent);

    /**
     * Shows the item; null shows nothing.
     */
    void synchronizeFromData(IContactDetailItem contactDetailItem);

    Object synchronizeToData();
}
