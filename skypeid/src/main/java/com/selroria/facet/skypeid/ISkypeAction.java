/*
 * An action run on a Skype ID, with a verb for error messages.
 */
package com.selroria.facet.skypeid;

public interface ISkypeAction {
	public String getDisplayVerb();
	public void invoke(String skypeId) throws SkypeInvokeException;
}
