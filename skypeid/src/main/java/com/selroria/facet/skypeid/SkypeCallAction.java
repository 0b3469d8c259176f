/*
 * Places a Skype call to an ID after checking that the client is running and that the ID is a
 * friend, asking the user whenever a check fails. Once the call is placed, a pooled thread polls
 * its status while the UI thread shows a modal OK/Cancel dialog. The two threads share one-element
 * arrays: the monitor records whether the attempt ended and any error text, then queues the
 * dialog's close, and the UI side sets dialogClosed so the monitor stops. After the dialog closes,
 * an ended attempt reports its error, and Cancel cancels the call. The isRunning flag turns away a
 * second invoke on the same instance while one is underway.
 */
package com.selroria.facet.skypeid;

import com.selroria.common.util.ExceptionUtil;
import com.selroria.common.util.ThreadUtil;
import com.selroria.ui.common.util.ImageUtil;
import com.selroria.ui.common.util.UIUtil;
import com.skype.Call;
import com.skype.Call.Status;
import com.skype.Skype;
import com.skype.SkypeClient;
import com.skype.SkypeException;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class SkypeCallAction implements ISkypeAction {
	private static final Logger logger = Logger.getLogger(SkypeCallAction.class);

	/**
	 * Set for the body of invoke and cleared in its finally block, so a second attempt through
	 * this instance only gets a warning.
	 */
	private boolean isRunning = false;
	
	public void invoke(String skypeId) throws SkypeInvokeException {
		if (isRunning) {
			SkypeUtils.openWarningDialog("Warning", "Another call is underway. Please try later.");
			return;
		}
		
		try {
			isRunning = true;
			
			Skype.setDebug(true);
			
			if (!SkypeUtils.doSkypeRunningCheckAndInquiry()) {
				return;	// client aborted
			}
			if (!SkypeUtils.doFriendCheckAndInquiry(skypeId)) {
				return;	// client aborted
			}

			if (logger.isDebugEnabled()) {
				logger.debug("Calling Skype user: " + skypeId);
			}
			Call call = Skype.call(skypeId);
			if (call == null) {
				SkypeUtils.openErrorDialog("Error", "Failed to place a call to " + skypeId + ".");
				return;
			}

			// Spawns a status monitor thread
			final MessageDialog[] dialog = new MessageDialog[1];
			// One-element arrays act as mutable holders that both the anonymous Runnables and this
			// method can write, since captured locals must be final.
			final Boolean[] dialogClosed = new Boolean[] { false };
			final Boolean[] callEnded = new Boolean[] { false };
			final Boolean[] errorCheckingCallStatus = new Boolean[] { false };
			final String[] errorMessages = new String[1];

			ThreadUtil.submitToThreadPool(new Runnable() {
				public void run() {
					boolean callSuccess = false;
					// If the user has already dismissed the dialog before the pool runs this task,
					// there is nothing left to monitor.
					if (dialogClosed[0]) return;
					try {
						if (logger.isDebugEnabled()) {
							logger.debug("Call status monitering thread kicks off.");
						}
						
						Status status;
						// Loops while isOngoingCallStatus is true, so a terminal status such as
						// REFUSED ends the loop with callSuccess still false and status holding
						// that last value.
						while (isOngoingCallStatus(status=call.getStatus())) {
							if (status == Status.INPROGRESS) {
								callSuccess = true;
								// as soon as the other end picks up
								break;
							} else {
								// poll the call status once a second
								try {
									Thread.sleep(1000);
								} catch (InterruptedException ie) {
									if (logger.isDebugEnabled()) {
										logger.debug(
											"Thread interruptted when checking call status, exiting..."
										);
									}
									return; // time to exit
								}
							}
							if (dialogClosed[0]) {
								return; // shouldn't monitor anymore
							}
						}
						
						if (dialogClosed[0]) {
							return; // shouldn't monitor anymore
						}
						
						// bring up the Skype client window if successful
						if (callSuccess) {
							try {
								SkypeClient.showSkypeWindow();
							} catch (SkypeException e) {
								logger.error("Error bringing Skype to the foreground.", e);
							}
							// A successful call leaves callEnded false, so the UI side reports no
							// error for it.
							return;
						}
						
						// call attempt has ended
						callEnded[0] = true;
							
						// otherwise record the failure reason
						String failureReason = null;
						if (status == Status.FAILED) {
							int errorCode = -1;
							try {
								errorCode = call.getErrorCode();
								failureReason = SkypeUtils.getFailureReasonMessage(errorCode);
							} catch (NumberFormatException nfe) {
								// ignored; reported as unknown error below
							}
							// errorCode stays -1 when getErrorCode throws, giving "Unknown error."
							// with nothing appended, since only positive codes are shown; code 20
							// lies outside the table and gives "Unknown error.(20)", while code 3
							// gives "Error 3 - User is offline".
							if (failureReason==null) {
								// unknown message returned
								errorMessages[0] = "Unknown error.";
								if (errorCode>0)
									errorMessages[0] += "(" + errorCode + ")";
								return;
							} else {
								errorMessages[0] = "Error " + errorCode + " - " + failureReason;
							}
						}
						return;
					} catch (SkypeException e1) {
						if (logger.isDebugEnabled()) {
							logger.debug("Error occurred when checking call status, exiting", e1);
						}
						// Marks a status read failure, so the finally block leaves the dialog open
						// and the UI side skips cancelling the call.
						errorCheckingCallStatus[0] = true;
					} finally {
						// close the dialog only once the outcome is recorded, which the UI thread
						// reads as soon as the dialog closes
						if (dialog[0] != null && !dialogClosed[0] && !errorCheckingCallStatus[0]) {
							// close must run on the UI thread, so it is queued with asyncExec
							// instead of being called from this pool thread.
							dialog[0].getShell().getDisplay().asyncExec(new Runnable(){
								public void run() {
									dialog[0].close();
								}
							});
						}
						if (logger.isDebugEnabled()) {
							logger.debug("Call status monitering thread exits.");
						}
					}
				}
			});
			
			// Dialog shown while the call is being placed

			final Image image;
			// Without the icon the dialog gets a null image.
			ImageDescriptor imageDescriptor = Activator.getImageDescriptor("icons/icon.gif");
			if (imageDescriptor==null) {
				image = null;
			} else {
				image = ImageUtil.getImage("icons/icon.gif", imageDescriptor);
			}
			final Integer[] actionCode = new Integer[1];
			// syncExec blocks this thread until the modal dialog returns, so the steps below run
			// only after the user or the monitor has closed it.
			UIUtil.getTheDisplay().syncExec(new Runnable(){
				public void run() {
					// getImage is overridden so that the plug-in icon replaces the standard
					// question icon.
					dialog[0] = new MessageDialog(UIUtil.getTheDisplay().getActiveShell(), 
						"Call in progress", null,
						"Calling " + skypeId + "...\n\n" + 
						"Click OK to keep using Selroria without ending the call or, \n" + 
						"click Cancel to end this call.",
						MessageDialog.QUESTION, 
						new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 
						0/* ok is the default */
					) {
						public Image getImage() {
							return image;
						}
					};
					// open returns the index of the pressed button: 0 for OK, 1 for Cancel.
					actionCode[0] = dialog[0].open();
				}
			});
			// Tells the monitor thread to stop polling and not to close the dialog itself.
			dialogClosed[0] = true;
			if (logger.isDebugEnabled()) {
				logger.debug("User dialog closed.");
			}

			// Set only by the monitor for a terminal status other than success; errorMessages
			// stays null for terminal statuses other than FAILED, such as REFUSED, so no error is
			// shown for those.
			if (callEnded[0]) {
				// Call attempt has ended.
				if (errorMessages[0]!=null) {
					// display error dialog
					SkypeUtils.openErrorDialog("Error", 
						"Failed to place a call to " + skypeId + ".\n\n" + errorMessages[0]
					);
				}
				return;
			}			
			
			// OK leaves the call running; only Cancel ends it, and not after a status read
			// failure.
			if (actionCode[0]==1/*=="Cancel"*/ &&
				!errorCheckingCallStatus[0]
			) {
				try {
					call.cancel();
				} catch (SkypeException e1) {
					SkypeUtils.openErrorDialog("Error", 
						"Failed to end the call to " + skypeId + ".\n\n" + ExceptionUtil.toString(e1)
					);
				}
			}				
		} catch (SkypeException se) {
			// Skype failures are wrapped so that the caller can show them, while any other
			// exception is only logged.
			se.printStackTrace();
			throw new SkypeInvokeException(se.getMessage(), se);
		} catch (Exception e) {
			logger.error("FIXME: Error calling " + skypeId, e);
		} finally {
			isRunning = false;
		}
	}
	
	/**
	 * The eight listed statuses count as finished; every other status, INPROGRESS included, counts
	 * as ongoing.
	 */
	private boolean isOngoingCallStatus(Status status) {
		if (status == Status.BUSY ||
			status == Status.CANCELLED ||
			status == Status.FAILED ||
			status == Status.FINISHED ||
			status == Status.MISSED ||
			status == Status.REFUSED ||
			status == Status.VM_CANCELLED ||
			status == Status.VM_FAILED
		) {
			return false;
		}
		return true;
	}

	/**
	 * Read by the viewer wrapper to build "Failed to place a call to ..." messages.
	 */
	public String getDisplayVerb() {
		return "place a call to";
	}
}
