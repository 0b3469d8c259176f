/*
 * Serves one shared label provider that reads a detail's display value from ILabelProviderInput
 * elements and leaves any other element to JFace LabelProvider's default text.
 */
package com.selroria.ui.common.widget;

import com.selroria.core.value.IContactItemValue;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels a detail by its display value; a detail with no value gets an empty label.
 */
public class DefaultContactItemLabelProvider extends LabelProvider {

    /**
     * Created when the class loads; getInstance returns this same object on every call.
     */
    private static DefaultContactItemLabelProvider myInstance = new DefaultContactItemLabelProvider();

    public static DefaultContactItemLabelProvider getInstance() {
        return myInstance;
    }

    public String getText(Object element) {
        if (element instanceof IContactItemWidgetFactory.ILabelProviderInput) {
            IContactItemValue value = ((IContactItemWidgetFactory.ILabelProviderInput) element).getRawContactDetail();
            return value == null || value.getDisplayValue() == null ? "" : value.getDisplayValue();
        }
        return super.getText(element);
    }
}
