import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Plays the installer's part for ASDbConfigParams: the panel with its texts and character sets in a
 * Frame with a Next button. Next prints the panel's values and marks an empty database name. The
 * first argument "rac" makes it a RAC installation.
 */
public class InstallerExample {

  public static void main(String[] args) {

    final ASDbConfigParams panel = new ASDbConfigParams();
    panel.setSubTitle0("Database Identification");
    panel.setSubTitle1("Database Character Set");
    panel.setSubTitle2("Database File Location");
    panel.setLabel0("Global Database Name:");
    panel.setLabel1("SID:");
    panel.setLabel2("Character Set:");
    panel.setLabel3("Directory:");
    panel.setListItems0(new String[] { "AL32UTF8", "WE8ISO8859P1", "WE8MSWIN1252", "JA16SJIS" });
    panel.setListItemValue0("WE8MSWIN1252");
    panel.setRACInstall(Boolean.valueOf(args.length > 0 && args[0].equals("rac")));

    Button next = new Button("Next");
    next.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        System.out.println("Global database name: " + panel.getText0());
        System.out.println("SID: " + panel.getText1());
        System.out.println("Character set: " + panel.getListItemValue0());
        System.out.println("Location: " + panel.getText2());
        if ( panel.getText0().trim().length() == 0 ) {
          panel.markLabel0();
          panel.markText0();
        }
        else {
          panel.unmarkLabel0();
          panel.unmarkText0();
        }
      }
    });
    Panel buttons = new Panel();
    buttons.add(next);

    Frame frame = new Frame("Database Configuration");
    frame.add(panel, BorderLayout.CENTER);
    frame.add(buttons, BorderLayout.SOUTH);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    frame.setSize(630, 450);
    frame.setVisible(true);
  }
}
