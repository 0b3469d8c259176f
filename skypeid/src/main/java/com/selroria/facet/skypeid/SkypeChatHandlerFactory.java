/*
 * Builds hyperlink viewer widgets that open a Skype chat with the contact's ID when followed,
 * using the Mac OS X action class when isMacOSX reports that platform and SkypeChatAction
 * otherwise. Labels come from the shared HyperlinkLabelProvider.
 */
package com.selroria.facet.skypeid;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.facet.skypeid.mac.SkypeChatAction4Mac;
import com.selroria.ui.common.widget.AbstractWidgetFactory;
import com.selroria.ui.common.widget.HyperlinkLabelProvider;
import com.selroria.ui.common.widget.IContactItemWidget;

import org.eclipse.jface.viewers.ILabelProvider;

public class SkypeChatHandlerFactory extends AbstractWidgetFactory {
	
	public ILabelProvider getLabelProvider() {
		return HyperlinkLabelProvider.getInstance();
	}

	@Override
	public IContactItemWidget createWidget(String contactFieldQualifier, boolean withLabel) {
		IContactField contactField = getContactField();
		
		// Each widget gets a new action instance.
		ISkypeAction skypeAction = SkypeUtils.isMacOSX() 
			? new SkypeChatAction4Mac()  
			: new SkypeChatAction()  
		;		
		return new SkypeIdViewerComponentWrapper(
			contactField, contactFieldQualifier, withLabel, contactField.getIcon(), skypeAction
		);		
	}
}
