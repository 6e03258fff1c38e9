package oracle.ewt.lwAWT;

import java.awt.Button;

/**
 * Stand-in for the installer's widget kit LWButton: the AWT Button has the members the panel calls.
 */
public class LWButton extends Button {

  public LWButton(String text) {

    super(text);
  }
}
