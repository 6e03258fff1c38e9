package oracle.ewt.lwAWT.lwText;

import java.awt.TextField;

/**
 * Stand-in for the installer's widget kit LWTextField: the AWT TextField has the members the panel
 * calls.
 */
public class LWTextField extends TextField {
}
