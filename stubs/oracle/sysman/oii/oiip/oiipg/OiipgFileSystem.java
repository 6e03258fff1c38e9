package oracle.sysman.oii.oiip.oiipg;

import java.io.File;

import oracle.ewt.dialog.directory.DirectoryDrive;

/**
 * Stand-in for the installer's file system helper: the drives are the roots the JDK lists.
 */
public class OiipgFileSystem {

  public DirectoryDrive[] getDirectoryDrives() {

    File[] roots = File.listRoots();
    DirectoryDrive[] drives = new DirectoryDrive[roots.length];
    for ( int i = 0; i < roots.length; i++ )
      drives[i] = new DirectoryDrive(roots[i]);
    return drives;
  }
}
