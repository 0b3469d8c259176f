/*
 * Creates the editing widget for a Skype ID field: a plain string editor bound to the factory's
 * contact field, with no Skype action attached, unlike the viewer factories in this package.
 * Labels use the shared hyperlink label provider.
 */
package com.selroria.facet.skypeid;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.widget.AbstractWidgetFactory;
import com.selroria.ui.common.widget.HyperlinkLabelProvider;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.selroria.ui.common.widget.StringEditorComponentWrapper;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * 
 * Skype ID UI Editor Component Factory
 *
 */
public class SkypeIdEditorFactory extends AbstractWidgetFactory {
	
	/**
	 * @see com.selroria.ui.common.widget.AbstractWidgetFactory#createWidget(java.lang.String, boolean)
	 */
	@Override
	public IContactItemWidget createWidget(String contactFieldQualifier, boolean withLabel) {
		IContactField contactField = getContactField();
		return new StringEditorComponentWrapper(contactField, contactFieldQualifier, withLabel);
	}

	public ILabelProvider getLabelProvider() {
		return HyperlinkLabelProvider.getInstance();
	}
}
