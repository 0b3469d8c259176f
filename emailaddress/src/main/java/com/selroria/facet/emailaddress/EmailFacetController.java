/*
 * Hands out e-mail values as EmailAddressParticulars rebuilt from the identity of the value the
 * parent controller produces.
 */
package com.selroria.facet.emailaddress;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.model.contactfield.impl.DefaultFacetController;
import com.selroria.core.value.EmailAddressParticulars;
import com.selroria.core.value.IContactItemValue;

import java.util.ResourceBundle;

public class EmailFacetController extends DefaultFacetController {

	public EmailFacetController(IContactField contactField,
			String editorViewDefinition, ResourceBundle bundle) {
		super(contactField, editorViewDefinition, bundle);
	}
  
	@Override
	public IContactItemValue getValue(){

		// super.getValue() must not be null here; only its identity carries over.
		return new EmailAddressParticulars(super.getValue().getIdentity());
  }
}
