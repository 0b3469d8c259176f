/*
 * Builds hyperlink viewer widgets that start a Skype voicemail to the contact's ID. Unlike the
 * chat and call factories, every widget shares one static action with no platform choice; it runs
 * the running and friend checks, starts the voicemail, then tries to bring the Skype window
 * forward.
 */
package com.selroria.facet.skypeid;

import com.selroria.core.model.contactfield.IContactField;
import com.selroria.ui.common.widget.AbstractWidgetFactory;
import com.selroria.ui.common.widget.HyperlinkLabelProvider;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.skype.Skype;
import com.skype.SkypeClient;
import com.skype.SkypeException;

import org.eclipse.jface.viewers.ILabelProvider;

public class SkypeVoicemailHandlerFactory extends AbstractWidgetFactory {
	
	/**
	 * Holds no state, so one instance can serve every widget.
	 */
	private static final ISkypeAction VOICEMAIL_ACTION = new ISkypeAction() {
		public void invoke(String skypeId) throws SkypeInvokeException {
			try {
				if (!SkypeUtils.doSkypeRunningCheckAndInquiry()) {
					return; // user has canceled
				}
				if (!SkypeUtils.doFriendCheckAndInquiry(skypeId)) {
					return;
				}
				Skype.voiceMail(skypeId);
				try {
					// A failure to raise the window is ignored because the voicemail has already
					// been started; other Skype failures are wrapped for the viewer's error
					// dialog.
					SkypeClient.showSkypeWindow();
				} catch (SkypeException ex) {
					// do nothing
				}
			} catch (SkypeException se) {
				se.printStackTrace();
				throw new SkypeInvokeException( se.getMessage(), se );
			}
		}
		public String getDisplayVerb() {
			return "leaving a voicemail to";
		}
	};
	
	public ILabelProvider getLabelProvider() {
		return HyperlinkLabelProvider.getInstance();
	}

	@Override
	public IContactItemWidget createWidget(String contactFieldQualifier, boolean withLabel) {
		IContactField contactField = getContactField();
		return new SkypeIdViewerComponentWrapper(
			contactField, contactFieldQualifier, withLabel, contactField.getIcon(), VOICEMAIL_ACTION
		);
	}
}
