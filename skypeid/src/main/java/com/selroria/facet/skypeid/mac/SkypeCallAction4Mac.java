/*
 * Places a Skype call by sending one CALL command for the given ID.
 */
package com.selroria.facet.skypeid.mac;

public class SkypeCallAction4Mac extends AbstractSkypeAction4Mac {

  private static final String[] COMMAND_TEMPLATES = {"CALL " + SKYPEID_PLACEHOLDER};

  public SkypeCallAction4Mac() {
    super(COMMAND_TEMPLATES);
  }

  public String getDisplayVerb() {
    return "place a call to";
  }

}
