package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Stand-in for the installer's wizard page: shows its title above mainPanel, where a page lays out
 * its fields. The key methods do nothing here; a page overrides those it needs.
 */
public class OiifpWizPanel extends Panel implements KeyListener {

  protected Container mainPanel = new Panel();

  // The colour that marks a field the user must look at again.
  protected Color _markColor = Color.yellow;

  public OiifpWizPanel(String title) {

    setLayout(new BorderLayout());
    add(new Label(title), BorderLayout.NORTH);
    add(mainPanel, BorderLayout.CENTER);
  }

  public void keyTyped(KeyEvent e) {
  }

  public void keyPressed(KeyEvent e) {
  }

  public void keyReleased(KeyEvent e) {
  }
}
