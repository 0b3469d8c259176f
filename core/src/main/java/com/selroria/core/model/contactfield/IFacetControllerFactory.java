package com.selroria.core.model.contactfield;

import java.util.Locale;

/**
 * Makes the facet controllers of one contact field.
 */
public interface IFacetControllerFactory {

    void setContactField(IContactField contactField);

    void setEditorViewDefinition(String editorViewDefinition);

    IFacetController createFacetController(Locale locale);
}
