/*
 * Supplies label text for contact item inputs through one shared instance: address values show
 * their own display value, and every other input falls back to the default provider's text.
 */
package com.selroria.facet.address;

import com.selroria.core.value.IAddressParticulars;
import com.selroria.core.value.IContactItemValue;
import com.selroria.ui.common.widget.DefaultContactItemLabelProvider;
import com.selroria.ui.common.widget.IContactItemWidgetFactory;

public class AddressLabelProvider extends DefaultContactItemLabelProvider {

	private static AddressLabelProvider myInstance = new AddressLabelProvider();

	public static AddressLabelProvider getInstance() {
		return myInstance;
	}

	@Override
	public String getText(Object element) {
		// Every element must be an ILabelProviderInput; any other object makes this cast throw
		// ClassCastException.
		IContactItemWidgetFactory.ILabelProviderInput input = (IContactItemWidgetFactory.ILabelProviderInput) element;
		IContactItemValue value = input.getRawContactDetail();
		if ((value != null) && (value instanceof IAddressParticulars)) {			
			return value.getDisplayValue();
		}
		return super.getText(element);
	}

	/**
	 * Hands back the same shared instance, typed as the base provider.
	 */
	public static DefaultContactItemLabelProvider getBaseInstance() {
		return getInstance();
	}
}
