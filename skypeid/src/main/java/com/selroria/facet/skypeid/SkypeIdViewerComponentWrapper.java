/*
 * Hyperlink viewer for a Skype ID that runs an injected ISkypeAction when the link is followed.
 * The ID is read through synchronizeToData, the action runs on the calling thread, and any
 * exception it throws becomes an error dialog naming the action's verb, the ID and a message
 * chosen by exception type.
 */
package com.selroria.facet.skypeid;

import com.selroria.common.util.ExceptionUtil;
import com.selroria.common.util.StringUtil;
import com.selroria.core.model.IconDescriptor;
import com.selroria.core.model.contactfield.IContactField;
import com.selroria.core.value.IContactItemValue;
import com.selroria.ui.common.widget.HyperlinkViewerComponentWrapper;
import com.skype.SkypeException;
import com.skype.connector.ConnectorException;
import com.skype.connector.NotAttachedException;
import com.skype.connector.TimeOutException;

class SkypeIdViewerComponentWrapper extends HyperlinkViewerComponentWrapper {
	ISkypeAction skypeAction;
	
	public SkypeIdViewerComponentWrapper(IContactField contactField, String contactFieldQualifier, 
			boolean withLabel,
			IconDescriptor icon, 
			ISkypeAction skypeAction
	) {		
		super(contactField, contactFieldQualifier, getDefaultEditorComponentCreator(withLabel), icon);
		this.skypeAction = skypeAction;
	}

	protected void followLink() {
		final String skypeId = ((IContactItemValue)synchronizeToData()).getIdentity();
		// An ID that StringUtil.isNull rejects means no action runs.
		if (StringUtil.isNull(skypeId)) {
			// FIXME: This shall never happen; should we display an error?
			return;
		}

		Runnable runnable = new Runnable() {
			public void run() {
				try {
					skypeAction.invoke(skypeId);
				} catch (Exception e) {
					SkypeUtils.openErrorDialog("Error", 
							"Failed to " + skypeAction.getDisplayVerb() + 
							" \"" + skypeId + "\"" + ".\n\n" + 
							getDisplayMessage(e) );
				}
			}
		};
		// run is called directly, so the action and its dialogs run on the thread that followed
		// the link.
		runnable.run();
	}

	/**
	 * The static type is Exception, so instanceof picks the overload; a NotAttachedException, for
	 * one, goes through the ConnectorException branch and yields "Unable to connect to Skype
	 * client."
	 */
	private String getDisplayMessage(Exception e) {
		if (e instanceof SkypeException) {
			return getDisplayMessage((SkypeException)e);
		}
		if (e instanceof ConnectorException) {
			return getDisplayMessage((ConnectorException) e);
		} 
		return ExceptionUtil.toString(e);
	}
	
	private String getDisplayMessage(SkypeException e) {
		return ExceptionUtil.toString(e);
	}

	private String getDisplayMessage(ConnectorException e) {
		if (e instanceof NotAttachedException) {
			return "Unable to connect to Skype client.";
		} else if (e instanceof TimeOutException) {
			return "Timeout communicating to Skype client";
		} else {
			return ExceptionUtil.toString(e);
		}
	}
}
