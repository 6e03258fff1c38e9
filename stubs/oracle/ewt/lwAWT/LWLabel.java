package oracle.ewt.lwAWT;

import java.awt.Label;

/**
 * Stand-in for the installer's widget kit LWLabel: the AWT Label has the members the panel calls.
 */
public class LWLabel extends Label {

  public LWLabel(String text) {

    super(text);
  }
}
