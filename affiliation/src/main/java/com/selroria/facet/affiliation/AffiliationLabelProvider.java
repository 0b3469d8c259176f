/*
 * Supplies the display text for affiliation items through one lazily created instance. An address
 * value shows its own display value, and every other value falls back to the default label
 * provider.
 */
package com.selroria.facet.affiliation;

import com.selroria.core.value.IAddressParticulars;
import com.selroria.core.value.IContactItemValue;
import com.selroria.ui.common.widget.DefaultContactItemLabelProvider;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

/**
 * A label provider.
 */
public class AffiliationLabelProvider extends DefaultContactItemLabelProvider {

        /**
         * Created on the first getInstance call and reused for all later calls.
         */
        private static AffiliationLabelProvider myInstance;

        public static AffiliationLabelProvider getInstance() {
            if (myInstance == null) {
                myInstance = new AffiliationLabelProvider();
            }
            return myInstance;
        }

        @Override
        public String getText(Object element) {
            // The element must be an ILabelProviderInput, or this cast throws ClassCastException.
            IContactItemValue contactDetail = ((IContactItemWidgetFactory.ILabelProviderInput) element).getRawContactDetail();
            // The instanceof check already rejects null, so null and non-address details both take
            // the default text.
            if (contactDetail == null || !(contactDetail instanceof IAddressParticulars)) {
                return super.getText(element);
            }
            return contactDetail.getDisplayValue();
        }

        /**
         * Returns the same single instance that getInstance returns.
         */
        public static DefaultContactItemLabelProvider getDefaultInstance() {
            return getInstance();
        }
    }
