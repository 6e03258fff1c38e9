package oracle.ewt.lwAWT;

import java.awt.Choice;

/**
 * Stand-in for the installer's widget kit LWChoice: the AWT Choice has the members the panel calls.
 */
public class LWChoice extends Choice {
}
