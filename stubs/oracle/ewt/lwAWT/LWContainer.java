package oracle.ewt.lwAWT;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

import oracle.ewt.painter.GroupBoxPainter;

/**
 * Stand-in for the installer's widget kit LWContainer: an AWT Panel that paints the group box of its
 * border painter and keeps room for it in its insets.
 */
public class LWContainer extends Panel {

  private GroupBoxPainter m_painter;

  public void setBorderPainter(GroupBoxPainter painter) {

    m_painter = painter;
    repaint();
  }

  public Insets getInsets() {

    return ( m_painter == null ) ? super.getInsets() : m_painter.getInsets(this);
  }

  public void paint(Graphics g) {

    if ( m_painter != null )
      m_painter.paint(g, this);
    super.paint(g);
  }
}
