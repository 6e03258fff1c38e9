package oracle.sysman.oii.oiif.oiifm;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;

import oracle.ewt.dialog.directory.DirectoryDrive;

/**
 * Stand-in for the installer's modal directory chooser: a drive choice, a path field and the
 * directories below the current one. Picking a directory puts it in the path field, a double click
 * opens it, and OK or Enter in the path field returns the path.
 */
public class OiifmDirectoryDlg extends Dialog implements ActionListener, ItemListener {

  private static final String PARENT = "..";

  private Choice drives = new Choice();
  private TextField path = new TextField(40);
  private List dirs = new List(12);
  private Button ok = new Button("OK");
  private Button cancel = new Button("Cancel");

  private DirectoryDrive[] m_drives = new DirectoryDrive[0];
  private boolean m_createAllowed;
  private File m_dir;
  private File m_result;

  public OiifmDirectoryDlg(Frame owner, String title) {

    super(owner, title, true);
    Panel top = new Panel(new BorderLayout());
    top.add(drives, BorderLayout.WEST);
    top.add(path, BorderLayout.CENTER);
    Panel buttons = new Panel();
    buttons.add(ok);
    buttons.add(cancel);
    add(top, BorderLayout.NORTH);
    add(dirs, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    drives.addItemListener(this);
    dirs.addItemListener(this);
    dirs.addActionListener(this);
    path.addActionListener(this);
    ok.addActionListener(this);
    cancel.addActionListener(this);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        setVisible(false);
      }
    });
    setSize(480, 320);
  }

  public void setDrives(DirectoryDrive[] volumes) {

    m_drives = volumes;
    drives.removeAll();
    for ( int i = 0; i < volumes.length; i++ )
      drives.add(volumes[i].getRoot().getPath());
  }

  public void setCreateAllowed(boolean allowed) {

    m_createAllowed = allowed;
  }

  /**
   * Shows the dialog at the given directory until the user closes it, and returns the chosen
   * directory, or null when the dialog was cancelled.
   */
  public File runDialog(File start) {

    m_result = null;
    showDirectory(start.getAbsoluteFile());
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return m_result;
  }

  private void showDirectory(File dir) {

    m_dir = dir;
    path.setText(dir.getPath());
    dirs.removeAll();
    if ( dir.getParentFile() != null )
      dirs.add(PARENT);
    String[] names = dir.list();
    if ( names == null )
      return;
    Arrays.sort(names);
    for ( int i = 0; i < names.length; i++ ) {
      if ( new File(dir, names[i]).isDirectory() )
        dirs.add(names[i]);
    }
  }

  private File picked() {

    String name = dirs.getSelectedItem();
    return PARENT.equals(name) ? m_dir.getParentFile() : new File(m_dir, name);
  }

  public void itemStateChanged(ItemEvent e) {

    if ( e.getSource() == drives )
      showDirectory(m_drives[drives.getSelectedIndex()].getRoot());
    else if ( dirs.getSelectedItem() != null )
      path.setText(picked().getPath());
  }

  public void actionPerformed(ActionEvent e) {

    if ( e.getSource() == cancel ) {
      setVisible(false);
    }
    else if ( e.getSource() == dirs ) {
      showDirectory(picked());
    }
    else {
      // OK, or Enter in the path field: a missing directory is made first where that is allowed.
      File dir = new File(path.getText().trim()).getAbsoluteFile();
      if ( dir.isDirectory() || ( m_createAllowed && dir.mkdirs() ) ) {
        m_result = dir;
        setVisible(false);
      }
      else
        Toolkit.getDefaultToolkit().beep();
    }
  }
}
