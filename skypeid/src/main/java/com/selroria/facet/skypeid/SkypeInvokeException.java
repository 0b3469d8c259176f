/*
 * Checked exception thrown by ISkypeAction.invoke; the actions here wrap a SkypeException in it,
 * keeping its message and cause.
 */
package com.selroria.facet.skypeid;

public class SkypeInvokeException extends Exception {
	private static final long serialVersionUID = 5101423786320849303L;

	public SkypeInvokeException() {
		super();
	}

	public SkypeInvokeException(String message) {
		super(message);
	}

	public SkypeInvokeException(Throwable cause) {
		super(cause);
	}

	public SkypeInvokeException(String message, Throwable cause) {
		super(message, cause);
	}

}
