import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.sysman.oii.oiix.OiixResourceBundle;

import org.junit.Test;

/**
 * Runs the jobs of the panel as the preview and the installer run them; AWT needs a display, so
 * the tests run under xvfb-run.
 */
public class ASDbConfigParamsTest {

  /**
   * Returns the components of the given type below the container, in the order they were added.
   */
  static <T> List<T> find(Container container, Class<T> type) {

    List<T> found = new ArrayList<T>();
    for ( Component c : container.getComponents() ) {
      if ( type.isInstance(c) )
        found.add(type.cast(c));
      if ( c instanceof Container )
        found.addAll(find((Container)c, type));
    }
    return found;
  }

  @Test
  public void previewShowsThePanelInItsWindow() throws Exception {

    ASDbConfigParams.main(new String[0]);
    Frame frame = null;
    for ( Frame f : Frame.getFrames() ) {
      if ( f.isShowing() && !find(f, ASDbConfigParams.class).isEmpty() )
        frame = f;
    }
    try {
      assertEquals(630, frame.getWidth());
      assertEquals(400, frame.getHeight());
      int boxes = 0;
      for ( LWContainer box : find(frame, LWContainer.class) ) {
        if ( box.getInsets().top > 0 )
          boxes++;
      }
      assertEquals(3, boxes);
      assertEquals(3, find(frame, MultiLineLabel.class).size());
      LWButton browse = find(frame, LWButton.class).get(0);
      assertEquals(OiJarResourceLoader.getString("Directory_Browse"), browse.getLabel());
      Font font = browse.getFont();
      assertEquals(OiixResourceBundle.getString("S_DEFAULT_FONT"), font.getName());
    }
    finally {
      frame.dispose();
    }
  }
}
