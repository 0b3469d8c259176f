/*
 * Supplies the text shown for a title in trees and list entries by reading the display value of
 * the raw contact detail. One shared instance, created lazily, serves both the editor and viewer
 * factories.
 */
package com.selroria.facet.title;

import com.selroria.core.value.IContactItemValue;
import com.selroria.ui.common.widget.DefaultContactItemLabelProvider;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

/**
 * Label provider that provides the titles for the ui trees or the ui list entries.
 */
public class TitleLabelProvider extends DefaultContactItemLabelProvider {
    private static TitleLabelProvider myInstance;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static TitleLabelProvider getInstance() {
        if (myInstance == null)
            myInstance = new TitleLabelProvider();
        return myInstance;
    }
    
    public String getText(Object element_p) {
        String theDisplayName = null;
        // The element must be an ILabelProviderInput, or the cast throws ClassCastException. A
        // null raw detail gives null text.
        IContactItemValue rawDetailsValue = ((IContactItemWidgetFactory.ILabelProviderInput)element_p).getRawContactDetail();
		if (rawDetailsValue != null) {
            if (rawDetailsValue instanceof IContactItemValue)
                theDisplayName = rawDetailsValue.getDisplayValue();
        }
        return theDisplayName;
    }
}
