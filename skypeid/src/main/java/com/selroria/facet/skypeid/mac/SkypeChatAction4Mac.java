/*
 * Starts a chat by sending two commands in one script: CHAT CREATE first, then OPEN IM.
 */
package com.selroria.facet.skypeid.mac;

public class SkypeChatAction4Mac extends AbstractSkypeAction4Mac {

  private static final String[] COMMAND_TEMPLATES = {"CHAT CREATE " + SKYPEID_PLACEHOLDER, "OPEN IM " + SKYPEID_PLACEHOLDER};

  public SkypeChatAction4Mac() {
    super(COMMAND_TEMPLATES);
  }

  public String getDisplayVerb() {
    return "initiate chat with";
  }

}
