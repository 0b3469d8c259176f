/*
 * Builds EmailFacetController instances for a locale, using a contact field and an editor view
 * definition set beforehand through the constructor or setters; either may still be null when
 * createFacetController runs.
 */
package com.selroria.facet.emailaddress;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.model.contactfield.IFacetController;
import com.selroria.core.model.contactfield.IFacetControllerFactory;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class EmailFacetControllerFactory implements IFacetControllerFactory{

	static Logger logger = Logger.getLogger(EmailFacetControllerFactory.class);

	protected IContactField contactField;
	protected String editorViewDefinition;
	
	public EmailFacetControllerFactory(){
		this(null);
	}
	
	public EmailFacetControllerFactory(IContactField contactField){
		this.contactField = contactField;
	}
	
	public void setContactField(IContactField contactField) {
		this.contactField = contactField;
	}

	public void setEditorViewDefinition(String editorViewDefinition) {
		this.editorViewDefinition = editorViewDefinition;
	}
	
	public IFacetController createFacetController(Locale locale){
		ResourceBundle bundle = null;
		try {
			// A missing "facetResource" bundle is only logged at debug level, so the controller is
			// then built with a null bundle.
			bundle = ResourceBundle.getBundle("facetResource",locale);
		} catch (MissingResourceException e) {
			logger.debug("No resource bundle found for this facetController");
		}
		
		// Each call makes a new controller from the field values current at that moment.
		return new EmailFacetController(contactField,
				editorViewDefinition,bundle);
	}
}
