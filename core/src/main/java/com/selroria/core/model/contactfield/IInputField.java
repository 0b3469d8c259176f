package com.selroria.core.model.contactfield;

/**
 * One labelled value of a facet view.
 */
public interface IInputField {

    String getLabel();

    Object getValue();

    void setValue(Object value);
}
