package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.ArrayList;

/**
 * Stand-in for the installer's widget kit WordWrapper: breaks a text into lines at word boundaries.
 */
public class WordWrapper {

  private static final WordWrapper s_wrapper = new WordWrapper();

  public static WordWrapper getTextWrapper() {

    return s_wrapper;
  }

  /**
   * Returns the lines of the text that fit the width in the given font; a word wider than the width
   * stands on a line of its own, and a newline always starts a new line.
   */
  public String[] wrap(String text, FontMetrics fm, int width) {

    ArrayList<String> lines = new ArrayList<String>();
    for ( String paragraph : text.split("\n", -1) ) {
      String line = "";
      for ( String word : paragraph.trim().split(" +") ) {
        String longer = line.isEmpty() ? word : line + " " + word;
        if ( !line.isEmpty() && fm.stringWidth(longer) > width ) {
          lines.add(line);
          line = word;
        }
        else
          line = longer;
      }
      lines.add(line);
    }
    return lines.toArray(new String[0]);
  }
}
