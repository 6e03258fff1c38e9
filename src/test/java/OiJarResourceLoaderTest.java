/*
 * Reads the jar's bundle both through the installer's interface and through the loader's static
 * getters, and checks that an unknown key throws.
 */
import static org.junit.Assert.assertEquals;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.oii.oiix.OiixJarResourceIF;

import org.junit.Test;

/**
 * The jar's own bundle, as the installer reads it through OiixJarResourceIF.
 */
public class OiJarResourceLoaderTest {

  @Test
  public void jarBundleServesTheDialogTexts() {

    OiixJarResourceIF jar = new OiJarResourceLoader();
    ResourceBundle bundle = jar.getJarBundle();
    assertEquals("Choose Directory", bundle.getString("Directory_Dialog"));
    assertEquals("Select File", OiJarResourceLoader.getString("File_Selection_Dialog"));
    assertEquals("Browse...", OiJarResourceLoader.getObject("Directory_Browse"));
  }

  /**
   * Passes only if getString throws MissingResourceException instead of returning a fallback.
   */
  @Test(expected = MissingResourceException.class)
  public void absentKeyThrows() {

    OiJarResourceLoader.getString("No_Such_Key");
  }
}
