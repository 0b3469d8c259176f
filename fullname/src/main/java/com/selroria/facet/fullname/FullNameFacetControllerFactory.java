/*
 * Creates FullNameFacetController instances from the contact field and editor view definition held
 * by this factory, looking up the "facetResource" bundle for the requested locale. The no-argument
 * constructor leaves contactField null, so setContactField must be called first for a controller
 * bound to a field.
 */
package com.selroria.facet.fullname;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.model.contactfield.IFacetController;
import com.selroria.core.model.contactfield.IFacetControllerFactory;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class FullNameFacetControllerFactory implements
        IFacetControllerFactory {
    static Logger logger = Logger.getLogger(FullNameFacetControllerFactory.class);
    protected IContactField contactField;
    protected String editorViewDefinition;
    
    public FullNameFacetControllerFactory() {
        this(null);
    }

    public FullNameFacetControllerFactory(IContactField contactField) {
        this.contactField = contactField;
    }
    
    public void setContactField(IContactField contactField) {
        this.contactField = contactField;
    }
    
    public void setEditorViewDefinition(String editorViewDefinition) {
        this.editorViewDefinition = editorViewDefinition;
    }

    /**
     * A missing bundle is logged at debug level, and the controller is still created with a null
     * bundle.
     */
    public IFacetController createFacetController(Locale locale) {
        ResourceBundle bundle = null;
        try {
        bundle = ResourceBundle.getBundle("facetResource", locale);
        } catch (MissingResourceException mre) {
            logger.debug("No resource bundle found for this facetController");
        }
            return new FullNameFacetController(contactField, editorViewDefinition, bundle);
    }

}
