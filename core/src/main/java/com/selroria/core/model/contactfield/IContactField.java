package com.selroria.core.model.contactfield;

import com.selroria.core.model.IconDescriptor;

/**
 * A kind of contact detail, such as "E-mail".
 */
public interface IContactField {

    String getLabel();

    IconDescriptor getIcon();
}
