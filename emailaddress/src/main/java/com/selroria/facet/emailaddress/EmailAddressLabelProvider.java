package com.selroria.facet.emailaddress;

import com.selroria.core.value.IContactItemValue;
import com.selroria.ui.common.widget.HyperlinkLabelProvider;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

/**
 * This label provider is responsible for implementing the label provider for Selroria Internet address widgets. It
 * provides a simple single-line text label. Use the static
 * {@linkplain #getInstance() getInstance} method to obtain the shared
 * instance.
 */
public class EmailAddressLabelProvider extends HyperlinkLabelProvider {
    private static EmailAddressLabelProvider myInstance;

    /**
     * Obtains a reference to an Selroria Internet address label provider.
     * 
     * @return a reference to an Selroria Internet address label provider.
     */
    public static synchronized EmailAddressLabelProvider getInstance() {
        // Created lazily; the synchronized method ensures concurrent first calls still get a
        // single instance.
        if (myInstance == null) {
            myInstance = new EmailAddressLabelProvider();
        }

        return myInstance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getText(Object element) {
        // The element must be an ILabelProviderInput, otherwise this cast throws
        // ClassCastException.
        IContactItemWidgetFactory.ILabelProviderInput input = (IContactItemWidgetFactory.ILabelProviderInput) element;

        IContactItemValue details = input.getRawContactDetail();

        // A missing contact detail yields an empty label rather than null.
        return details == null ? "" : details.getDisplayValue();
    }

    /**
     * Retrieves a hyperlink-enabled Selroria Internet address label provider instance.
     * 
     * @return a hyperlink-enabled Selroria Internet address label provider instance.
     */
    public static synchronized HyperlinkLabelProvider getHyperlinkInstance() {
        // Returns the getInstance object; there is no separate hyperlink variant.
        return getInstance();
    }
}
