/*
 * Supplies the viewer pieces for a contact field whose details carry address particulars: one
 * shared label provider, and for each qualifier a wrapper that shows an address detail as its
 * display string. Label text comes from EducationLabelProvider, and widget data comes from
 * getDataForDelegate below.
 */
package com.selroria.facet.education;

import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.value.IAddressParticulars;
import com.selroria.ui.common.widget.ContactDetailViewerComponentWrapper;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;
import com.selroria.ui.common.widget.StringViewerFactory;

import org.eclipse.jface.viewers.ILabelProvider;

public class EducationViewerFactory extends StringViewerFactory
                            implements IContactItemWidgetFactory
{    
    /*
     * (non-Javadoc)
     * 
     * @see com.selroria.ui.common.widget.IContactItemWidgetFactory#getLabelProvider()
     */
    public ILabelProvider getLabelProvider()
    {
        return EducationLabelProvider.getInstance();
    }

    public IContactItemWidget createWidget(String contactFieldQualifier)
    {
        // Each call builds a new wrapper bound to the inherited contact field and the given
        // qualifier.
        return new AddressViewerComponentWrapper(getContactField(), contactFieldQualifier);
    }    

    private static class AddressViewerComponentWrapper extends ContactDetailViewerComponentWrapper
    {

        public AddressViewerComponentWrapper(IContactField contactField, String contactFieldQualifier)
        {
            // No editor component creator is given.
            super(contactField, contactFieldQualifier, null);
        }

        /**
         * Returns the display value of the address particulars. Null or null-valued particulars
         * yield null.
         */
        protected Object getDataForDelegate(IContactDetailItem detail)
        {
            // With assertions disabled this check is skipped, and a non-address value then fails
            // at the cast with ClassCastException.
            assert detail.getData() instanceof IAddressParticulars;
            IAddressParticulars addressValue = (IAddressParticulars) detail.getData();
            if (addressValue == null || addressValue.isNull())
            {
                return null;
            }
            return addressValue.getDisplayValue();
        }
    }
}
