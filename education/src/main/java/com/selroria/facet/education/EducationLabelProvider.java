package com.selroria.facet.education;

import com.selroria.core.value.IAddressParticulars;
import com.selroria.core.value.IContactItemValue;
import com.selroria.ui.common.widget.DefaultContactItemLabelProvider;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

/**
 * A label provider for IContactItemWidgetFactory.ILabelProviderInput objects; raw contact details
 * that are IAddressParticulars are shown by their display value.
 */
public class EducationLabelProvider extends DefaultContactItemLabelProvider
{
    private static EducationLabelProvider myInstance;

    /**
     * Get a cached instance of this label provider.
     * 
     * @return the shared instance of this label provider.
     */
    public static EducationLabelProvider getInstance()
    {
        if (myInstance == null)
        {
            myInstance = new EducationLabelProvider();
        }
        return myInstance;
    }

    /**
     * @see ILabelProvider#getText(Object)
     */
    public String getText(Object element)
    {
        // The element must be an ILabelProviderInput, or the cast throws ClassCastException.
        IContactItemValue detail =
                ((IContactItemWidgetFactory.ILabelProviderInput) element).getRawContactDetail();
        // A null detail or any non-address detail falls back to the default label text.
        if (detail != null && detail instanceof IAddressParticulars)
        {
            return detail.getDisplayValue();
        }
        return super.getText(element);
    }

    /**
     * Get an instance of the default label provider.
     * 
     * @return an instance of EducationLabelProvider.
     */
    public static DefaultContactItemLabelProvider getDefaultInstance()
    {
        return EducationLabelProvider.getInstance();
    }
}
