package oracle.sysman.oii.oiix;

import java.util.ResourceBundle;

/**
 * Stand-in for the installer's own strings, read from hostRes.properties beside this file.
 */
public class OiixResourceBundle {

  private static ResourceBundle s_rb = ResourceBundle.getBundle("oracle.sysman.oii.oiix.hostRes");

  /**
   * A key absent from the strings throws MissingResourceException.
   */
  public static String getString(String key) {

    return s_rb.getString(key);
  }
}
