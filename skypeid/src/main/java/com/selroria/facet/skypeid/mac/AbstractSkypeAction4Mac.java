/*
 * Runs a Skype action on macOS. It fills each command template with a Skype ID and sends all the
 * resulting commands to Skype in one AppleScript through AppleScriptHelper. Subclasses supply only
 * the templates.
 */
package com.selroria.facet.skypeid.mac;

import com.selroria.common.util.AppleScriptException;
import com.selroria.facet.skypeid.ISkypeAction;
import com.selroria.facet.skypeid.SkypeInvokeException;

import java.io.IOException;

public abstract class AbstractSkypeAction4Mac implements ISkypeAction {
  protected static final String SKYPEID_PLACEHOLDER = "${skypeId}";

  private final String[] commandTemplates;

  public AbstractSkypeAction4Mac(String[] commandTemplates) {
    this.commandTemplates = commandTemplates;
  }

  public void invoke(String skypeId) throws SkypeInvokeException {
    AppleScriptHelper helper = new AppleScriptHelper();
    String[] commands = new String[commandTemplates.length];
    for (int i = 0; i < commandTemplates.length; i++) {
      // Every occurrence of the placeholder is replaced, so the ID "bob" turns "CALL ${skypeId}"
      // into "CALL bob".
      commands[i] = commandTemplates[i].replace(SKYPEID_PLACEHOLDER, skypeId);
    }
    try {
      helper.execCommands(commands);
    }
    catch (AppleScriptException e) {
      e.printStackTrace();
      // Each of the three failures is printed and rewrapped with its message, so callers only ever
      // see SkypeInvokeException.
      throw new SkypeInvokeException(e.getMessage(), e);
    }
    catch (IOException e) {
      e.printStackTrace();
      throw new SkypeInvokeException(e.getMessage(), e);
    }
    catch (InterruptedException e) {
      e.printStackTrace();
      throw new SkypeInvokeException(e.getMessage(), e);
    }
  }

}
