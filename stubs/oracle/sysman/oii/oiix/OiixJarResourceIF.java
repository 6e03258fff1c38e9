package oracle.sysman.oii.oiix;

import java.util.ResourceBundle;

/**
 * Stand-in for the installer's interface through which it reads a jar's own resource bundle.
 */
public interface OiixJarResourceIF {

  ResourceBundle getJarBundle();
}
