package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * Stand-in for the installer's group box painter: a frame around the component with the title on
 * its top edge, in the component's font.
 */
public class GroupBoxPainter {

  private String m_title;

  public GroupBoxPainter(String title) {

    m_title = title;
  }

  public Insets getInsets(Component c) {

    return new Insets(c.getFontMetrics(c.getFont()).getHeight() + 2, 8, 8, 8);
  }

  public void paint(Graphics g, Component c) {

    g.setFont(c.getFont());
    FontMetrics fm = g.getFontMetrics();
    int top = fm.getHeight() / 2;
    g.setColor(Color.gray);
    g.drawRect(2, top, c.getWidth() - 5, c.getHeight() - top - 3);
    // The title stands on the frame's top edge, with the frame cleared behind it.
    g.setColor(c.getBackground());
    g.fillRect(8, 0, fm.stringWidth(m_title) + 6, fm.getHeight());
    g.setColor(c.getForeground());
    g.drawString(m_title, 11, fm.getAscent());
  }
}
