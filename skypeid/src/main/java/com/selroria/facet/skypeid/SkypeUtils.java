/*
 * Shared helpers for the Skype actions: checks made before an action that ask the user whether to
 * go on, a table mapping call error codes to text, a platform test and modal message dialogs. Each
 * dialog helper runs on the UI thread through syncExec and blocks its caller until the dialog
 * closes, so actions can call them from other threads. The running check asks Skype on a pooled
 * thread and waits for it only up to a timeout.
 */
package com.selroria.facet.skypeid;

import com.selroria.common.util.ThreadUtil;
import com.selroria.ui.common.util.UIUtil;
import com.skype.Skype;
import com.skype.SkypeException;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class SkypeUtils {
	
	// Skype run check is done in a separate thread; after creation, this thread will be waited
	// for this amount of time; if no response in this time, then by default we assume Skype is
	// not running. So in this sense the value is not exact.
	public static final int DEFAULT_CONNECT_TIMEOUT = 10000;

	/**
	 * Indexed by error code minus one, so code 1 maps to the first entry.
	 */
	private static final String[] FAILURE_REASONS = {
		/*1*/ "Miscellaneous error",
		/*2*/ "User or phone number does not exist. Check that a prefix is entered for the phone number, either in the form 003725555555 or +3725555555; the form 3725555555 is incorrect.", 
		/*3*/ "User is offline", 
		/*4*/ "No proxy found", 
		/*5*/ "Session terminated.", 
		/*6*/ "No common codec found.", 
		/*7*/ "Sound I/O error.",
		/*8*/ "Problem with remote sound device.",
		/*9*/ "Call blocked by recipient.",
		/*A*/ "Recipient not a friend.", 
		/*B*/ "Current user not authorized by recipient.", 
		/*C*/ "Sound recording error."
	};
	
	public static String getFailureReasonMessage(int errorCode) {
		// Codes 1 to 12 have entries: 3 returns "User is offline", while 0, negative codes and 13
		// upward return null.
		if (errorCode<=0 || errorCode>FAILURE_REASONS.length) {
			return null; // error code not valid
		}
		return FAILURE_REASONS[errorCode-1];
	}
	
	public static boolean isMacOSX() {
		return System.getProperty("os.name").startsWith("Mac OS X");
	}	
	
	public static boolean isSkypeFriend(String skypeId) throws SkypeException {
		// A non-null friend entry for the ID counts as a friend.
		return Skype.getContactList().getFriend(skypeId) != null;
	}	
	
	/**
	 * A friend passes without a prompt; otherwise the user's Yes or No answer decides.
	 */
	public static boolean doFriendCheckAndInquiry(String skypeId) throws SkypeException {
		if (isSkypeFriend(skypeId)) {
			return true; // carry on
		}
		return openQuestionDialog(
			"Warning", 
			skypeId + " is not currently in your Skype friend list. \n\n" +
			"Do you want to proceed?"
		);
	}
	
	public static boolean doSkypeRunningCheckAndInquiry() throws SkypeException {
		return doSkypeRunningCheckAndInquiry(DEFAULT_CONNECT_TIMEOUT);
	}
	
	public static boolean doSkypeRunningCheckAndInquiry(int timeout) throws SkypeException {
		final Boolean[] isRunning = new Boolean[1];
		final SkypeException[] exception = new SkypeException[1];

		final Object semaphore = new Object();
		// The lock is taken before the task is submitted, so the worker's notify cannot run until
		// wait has released it and the signal cannot be lost.
		synchronized (semaphore) {
			ThreadUtil.submitToThreadPool(new Runnable() {
				public void run() {
					try {
						isRunning[0] = Skype.isRunning();
					} catch (SkypeException e) {
						exception[0] = e;
					}
					synchronized (semaphore) {
						semaphore.notify();
					}
				}
			});
			try {
				// Waits at most timeout milliseconds, 10000 by default; an interrupt ends the wait
				// early and is then treated like a timeout.
				semaphore.wait(timeout);
			} catch (InterruptedException e) {
				// do nothing
			}
			// True returns at once, an exception with no result is rethrown, and false or no
			// answer in time falls through to the prompt.
			if ( isRunning[0]==null ) {
				if ( exception[0]!=null ) {
					throw exception[0];
				}
			} else if ( isRunning[0] ) {
				return true; // carry on
			}
			return openWarningQuestionDialog(
				"Skype not running", 
				"Skype does not appear to be running or online. Do you still want to proceed?\n\n" + 
				"Warning: this could cause Selroria becoming non-responsive."
			);
		}
	}

	public static boolean openQuestionDialog(final String title, final String msg) {
		final Boolean[] ret = new Boolean[1];
		final Display display = UIUtil.getTheDisplay();
		display.syncExec(new Runnable(){
			public void run() {
				ret[0] = MessageDialog.openQuestion(
					display.getActiveShell(), title, msg
				);
			}
		});
		// syncExec returns only after the runnable has finished, so ret[0] is already set here.
		return ret[0];
	}
	
	public static boolean openWarningQuestionDialog(final String title, final String msg) {
		final Boolean[] ret = new Boolean[1];
		final Display display = UIUtil.getTheDisplay();
		display.syncExec(new Runnable(){
			public void run() {
				MessageDialog dialog = new MessageDialog(
					display.getActiveShell(), title, null, msg, MessageDialog.WARNING, 
					new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL },
					0 // Default to Yes
				);
				// Yes is button 0, so only Yes returns true; any other return code yields false.
				ret[0] = (dialog.open()==0);
			}
		});
		return ret[0];
		
	}	
	
	public static void openErrorDialog(final String title, final String msg) {
		final Display display = UIUtil.getTheDisplay();
		// Parented to the active shell; the caller stays blocked until the dialog is dismissed.
		display.syncExec(new Runnable(){
			public void run() {
				MessageDialog.openError(
					display.getActiveShell(), title, msg
				);
			}
		});
	}	
	
	public static void openWarningDialog(final String title, final String msg) {
		final Display display = UIUtil.getTheDisplay();
		display.syncExec(new Runnable(){
			public void run() {
				MessageDialog.openWarning(
					display.getActiveShell(), title, msg
				);
			}
		});
	}	
}
