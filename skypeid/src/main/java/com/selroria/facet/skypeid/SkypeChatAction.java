package com.selroria.facet.skypeid;

import com.skype.Skype;
import com.skype.SkypeClient;
import com.skype.SkypeException;
import com.skype.TimeOutException;
import com.skype.connector.Connector;

/**
 * Opens a chat with the contact and brings its chat window forward.
 */
public class SkypeChatAction implements ISkypeAction {

	public void invoke(String skypeId) throws SkypeInvokeException {
		try {
			Skype.setDebug(true);

			if (!SkypeUtils.doSkypeRunningCheckAndInquiry()) {
				return; // maybe user has canceled the operation
			}
			
			if (!SkypeUtils.doFriendCheckAndInquiry(skypeId)) {
				return;
			}
			
			Skype.chat(skypeId);
			// showChatWindow() may time out even though the window pops up,
			// so use a short command timeout and ignore the timeout.
			int previousTimeout = Connector.getInstance().getCommandTimeout();
			Connector.getInstance().setCommandTimeout(1000);
			try {
				SkypeClient.showChatWindow(skypeId);
			} catch (TimeOutException e) {
			} finally {
				// The previous timeout is restored only if it was positive; otherwise the 1000 ms
				// value stays in effect.
				if ( previousTimeout > 0 ) {
					Connector.getInstance().setCommandTimeout(previousTimeout);
				}
			}
		} catch (SkypeException se) {
			se.printStackTrace();
			throw new SkypeInvokeException( se.getMessage(), se );
		}
	}

	public String getDisplayVerb() {
		return "initiate chat with";
	}
}
