package oracle.ewt;

import oracle.ewt.painter.GroupBoxPainter;

/**
 * Stand-in for the installer's widget kit UIManager: only the group box painter is made here.
 */
public class UIManager {

  public static GroupBoxPainter createGroupBoxPainter(String title) {

    return new GroupBoxPainter(title);
  }
}
