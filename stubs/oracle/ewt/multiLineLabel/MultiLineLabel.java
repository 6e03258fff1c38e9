package oracle.ewt.multiLineLabel;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.ewt.textWrapper.WordWrapper;

/**
 * Stand-in for the installer's widget kit MultiLineLabel: paints its text wrapped by the wrapper to
 * the label's width.
 */
public class MultiLineLabel extends Canvas {

  // The width wrapped to before the label has one of its own.
  private static final int DEFAULT_WIDTH = 400;

  private WordWrapper m_wrapper;
  private String m_text;

  public MultiLineLabel(WordWrapper wrapper, String text) {

    m_wrapper = wrapper;
    m_text = text;
  }

  public void setText(String text) {

    m_text = text;
    invalidate();
    repaint();
  }

  public String getText() {

    return m_text;
  }

  private String[] getLines(FontMetrics fm) {

    return m_wrapper.wrap(m_text, fm, ( getWidth() > 0 ) ? getWidth() : DEFAULT_WIDTH);
  }

  public Dimension getPreferredSize() {

    FontMetrics fm = getFontMetrics(getFont());
    return new Dimension(DEFAULT_WIDTH, getLines(fm).length * fm.getHeight());
  }

  public Dimension getMinimumSize() {

    return new Dimension(0, getFontMetrics(getFont()).getHeight());
  }

  public void paint(Graphics g) {

    FontMetrics fm = g.getFontMetrics();
    String[] lines = getLines(fm);
    for ( int i = 0; i < lines.length; i++ )
      g.drawString(lines[i], 0, i * fm.getHeight() + fm.getAscent());
  }
}
