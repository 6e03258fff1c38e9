/*
 * Loads the resources/libRes bundle once when the class is initialized and looks up its entries by
 * key, both statically and through getJarBundle.
 */
import java.util.ResourceBundle;

import oracle.sysman.oii.oiix.OiixJarResourceIF;

public class OiJarResourceLoader implements OiixJarResourceIF  {
    
    public ResourceBundle getJarBundle() {
        return s_rb;
    }
    
    
    public static String getString(String key) {
        return s_rb.getString(key);
    }
    
    public static Object getObject(String key) {
        return s_rb.getObject(key);
    }
    
    private static ResourceBundle s_rb = ResourceBundle.getBundle("resources/libRes");
}
