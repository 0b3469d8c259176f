package com.selroria.core.model.contactfield;

import java.util.List;

/**
 * The input fields a facet controller edits.
 */
public interface IFacetView {

    List<IInputField> getFields();

    String getQualifier();

    boolean isIndelible();
}
