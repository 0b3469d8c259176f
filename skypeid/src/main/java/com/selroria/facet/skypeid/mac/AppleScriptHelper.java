/*
 * Builds and runs an AppleScript that has Skype execute one or more commands. createScript turns
 * each non-null command into an escaped send command line and places all the lines inside one tell
 * block. execCommand and execCommands pass that script to AppleScriptUtil.execScript and return
 * its output.
 */
package com.selroria.facet.skypeid.mac;

import com.selroria.common.util.AppleScriptException;
import com.selroria.common.util.AppleScriptUtil;
import com.selroria.common.util.StringUtil;

import java.io.IOException;

public class AppleScriptHelper {

  private static final String COMMAND_PLACEHOLDER = "${skypeCommand}";
  private static final String SCRIPT_PLACEHOLDER = "${appleScript}";
  private static final String BASE_SCRIPT_TEMPLATE = "tell application \"Skype\"\n" + "  " + SCRIPT_PLACEHOLDER + "end tell";
  private static final String SINGLE_COMMAND_TEMPLATE = "  send command \"" + COMMAND_PLACEHOLDER + "\" script name \"Selroria\"\n";

  AppleScriptException createInvalidResponceException(String responce) {
    return new AppleScriptException("Invalid response: " + responce);
  }

  String execCommand(String command) throws AppleScriptException, IOException, InterruptedException {
    String script = createScript(command);
    return AppleScriptUtil.execScript(script);
  }

  String execCommands(String[] commands) throws AppleScriptException, IOException, InterruptedException {
    String script = createScript(commands);
    return AppleScriptUtil.execScript(script);
  }

  String createScript(String command) {
    assert StringUtil.isNotNull(command);

    return createScript(new String[]{command});
  }

  String createScript(String[] commands) {
    assert commands != null && commands.length > 0;

    StringBuilder appleScriptCommands = new StringBuilder();
    for (int i = 0; i < commands.length; i++) {
      // Commands rejected by StringUtil.isNotNull are skipped, so if all of them are skipped the
      // tell block is empty.
      if (StringUtil.isNotNull(commands[i])) {
        // escape the command so it stays inside the AppleScript string literal
        String escaped = commands[i].replace("\\", "\\\\").replace("\"", "\\\"");
        appleScriptCommands.append(SINGLE_COMMAND_TEMPLATE.replace(COMMAND_PLACEHOLDER, escaped));
      }
    }

    return BASE_SCRIPT_TEMPLATE.replace(SCRIPT_PLACEHOLDER, appleScriptCommands.toString());
  }

}
