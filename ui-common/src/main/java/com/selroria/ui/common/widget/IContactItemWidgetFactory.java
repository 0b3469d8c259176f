package com.selroria.ui.common.widget;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.value.IContactItemValue;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * Makes the widgets of one contact field and names the label provider of its details.
 */
public interface IContactItemWidgetFactory {

    void setContactField(IContactField contactField);

    /**
     * @param qualifier the purpose of the detail, such as "Work"; may be null
     * @param withLabel true when the widget shows its label
     */
    IContactItemWidget createWidget(String qualifier, boolean withLabel);

    ILabelProvider getLabelProvider();

    /**
     * What the host hands to the label provider for one detail.
     */
    interface ILabelProviderInput {

        IContactItemValue getRawContactDetail();
    }
}
