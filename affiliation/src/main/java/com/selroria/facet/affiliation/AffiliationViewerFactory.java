/*
 * Supplies the read-only side of the affiliation field. It uses the shared affiliation label
 * provider and builds wrapper widgets whose delegate receives the address display string. The
 * wrapper turns the item's data into that string, or into null when the data is null or an empty
 * address.
 */
package com.selroria.facet.affiliation;

import com.selroria.core.model.IContactDetailItem;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.value.IAddressParticulars;
import com.selroria.ui.common.widget.ContactDetailViewerComponentWrapper;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;
import com.selroria.ui.common.widget.StringViewerFactory;

import org.eclipse.jface.viewers.ILabelProvider;

public class AffiliationViewerFactory extends StringViewerFactory implements IContactItemWidgetFactory {

    @Override
    public ILabelProvider getLabelProvider() {
        return AffiliationLabelProvider.getInstance();
    }

    @Override
    public IContactItemWidget createWidget( String fieldQualifyingLabel) {
        // The wrapper is created with the field's contact field and the qualifier exactly as they
        // were given.
        return new AddressViewerComponentWrapper(getContactField(), fieldQualifyingLabel);
    }

        private static class AddressViewerComponentWrapper extends ContactDetailViewerComponentWrapper {

            public AddressViewerComponentWrapper( IContactField contactField, String fieldQualifyingLabel) {
                // The base wrapper receives null for its third argument.
                super(contactField, fieldQualifyingLabel, null);
            }

            @Override
            protected Object getDataForDelegate(IContactDetailItem contactDetailItem) {
                // This assertion runs only when assertions are enabled. With assertions disabled,
                // data that is not an address fails at the cast below, while null data passes
                // through.
                assert contactDetailItem.getData() instanceof IAddressParticulars;
                IAddressParticulars addressValue = (IAddressParticulars) contactDetailItem.getData();
                // For example, null data or an address whose isNull returns true gives the
                // delegate null, and any other address gives it the display string.
                if (addressValue == null  || addressValue.isNull()) {
                    return null;
                } else {
                    return addressValue.getDisplayValue();
                }
            }
        }
}
