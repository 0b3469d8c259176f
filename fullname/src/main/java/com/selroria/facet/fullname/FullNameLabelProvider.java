/*
 * Gives list text for full-name details. A FullNameParticulars value shows its display value, and
 * any other value falls back to the default provider's text. One lazily created instance is shared
 * through getInstance by the editor and viewer factories.
 */
package com.selroria.facet.fullname;

import com.selroria.core.value.FullNameParticulars;
import com.selroria.core.value.IContactItemValue;
import com.selroria.ui.common.widget.DefaultContactItemLabelProvider;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

public class FullNameLabelProvider extends DefaultContactItemLabelProvider {

    private static FullNameLabelProvider myInstance = null;

    public static FullNameLabelProvider getInstance() {
        if (myInstance == null) {
            myInstance = new FullNameLabelProvider();
        }

        return myInstance;
    }

    /**
     * The cast assumes every element is an IContactItemWidgetFactory.ILabelProviderInput.
     */
    public String getText(Object element) {
        IContactItemValue rawValue = ((IContactItemWidgetFactory.ILabelProviderInput) element).getRawContactDetail();

        if (rawValue != null && rawValue instanceof FullNameParticulars) {
            return rawValue.getDisplayValue();
        }

        return super.getText(element);
    }

    // Shared instance typed as the default label provider
    public static DefaultContactItemLabelProvider getDefaultInstance() {
        return getInstance();
    }
}
