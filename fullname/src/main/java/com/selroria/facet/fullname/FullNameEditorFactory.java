/*
 * Supplies the full-name editing widget for a contact field. createWidget wraps the factory's
 * contact field, qualifier and label flag in a FullNameEditorComponentWrapper, and display text
 * comes from the shared FullNameLabelProvider.
 */
package com.selroria.facet.fullname;

import com.selroria.ui.common.widget.AbstractWidgetFactory;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

import org.eclipse.jface.viewers.ILabelProvider;

public class FullNameEditorFactory extends AbstractWidgetFactory implements
        IContactItemWidgetFactory {

    public FullNameEditorFactory() {
    }

    public ILabelProvider getLabelProvider() {
        return FullNameLabelProvider.getInstance();
    }

    public IContactItemWidget createWidget(String contactFieldQualifier,
            boolean withLabel) {
        return new FullNameEditorComponentWrapper(getContactField(),
                contactFieldQualifier, withLabel);
    }

}
