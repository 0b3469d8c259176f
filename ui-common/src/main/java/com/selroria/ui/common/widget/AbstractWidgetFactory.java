/*
 * Keeps the contact field that setContactField stores, for subclasses to read when they build
 * widgets, and labels details with the shared DefaultContactItemLabelProvider unless a subclass
 * overrides getLabelProvider.
 */
package com.selroria.ui.common.widget;

import com.selroria.core.model.contactfield.IContactField;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * Holds the contact field that the host sets on a widget factory.
 */
public abstract class AbstractWidgetFactory implements IContactItemWidgetFactory {

    /**
     * Null until setContactField is called.
     */
    private IContactField myContactField;

    public IContactField getContactField() {
        return myContactField;
    }

    public void setContactField(IContactField contactField) {
        myContactField = contactField;
    }

    public abstract IContactItemWidget createWidget(String qualifier, boolean withLabel);

    public ILabelProvider getLabelProvider() {
        return DefaultContactItemLabelProvider.getInstance();
    }
}
