package oracle.ewt.dialog.directory;

import java.io.File;

/**
 * Stand-in for the installer's DirectoryDrive: one root of the machine's file system.
 */
public class DirectoryDrive {

  private File m_root;

  public DirectoryDrive(File root) {

    m_root = root;
  }

  public File getRoot() {

    return m_root;
  }
}
