/*
 * Builds hyperlink viewer widgets that place a Skype voice call to the contact's ID when followed,
 * using the Mac OS X call action class when isMacOSX says so and SkypeCallAction otherwise. Each
 * widget gets its own action instance, so SkypeCallAction's one-call-at-a-time flag applies per
 * widget.
 */
package com.selroria.facet.skypeid;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.facet.skypeid.mac.SkypeCallAction4Mac;
import com.selroria.ui.common.widget.AbstractWidgetFactory;
import com.selroria.ui.common.widget.HyperlinkLabelProvider;
import com.selroria.ui.common.widget.IContactItemWidget;

import org.eclipse.jface.viewers.ILabelProvider;

public class SkypeVoIPHandlerFactory extends AbstractWidgetFactory {
	
	public ILabelProvider getLabelProvider() {
		return HyperlinkLabelProvider.getInstance();
	}

	@Override
	public IContactItemWidget createWidget(String contactFieldQualifier, boolean withLabel) {
		IContactField contactField = getContactField();

		ISkypeAction skypeAction = SkypeUtils.isMacOSX() 
			? new SkypeCallAction4Mac()  
			: new SkypeCallAction()
		;
		return new SkypeIdViewerComponentWrapper(
			contactField, contactFieldQualifier, withLabel, contactField.getIcon(), skypeAction
		);
	}
}
