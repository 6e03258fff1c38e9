/*
 * Shows a new panel in a real Frame before each test and disposes the Frame after it, so each test
 * starts from a freshly built panel. The tests reach the panel through its AWT components, found
 * by type in the order they were added. Text setters and getters are called by name through
 * reflection. Typing is imitated by a key release on the name field. Browse is driven by posting
 * clicks onto the event queue and polling until its modal dialog shows or hides.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.sysman.oii.oiif.oiifm.OiifmDirectoryDlg;
import oracle.sysman.oii.oiix.OiixResourceBundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the jobs of the panel as the preview and the installer run them: the panel is shown in a
 * Frame and reached through its components. AWT needs a display, so the tests run under xvfb-run.
 */
public class ASDbConfigParamsTest {

  /**
   * Each name X pairs with setX and getX on the panel; the SubTitle names end in the index of
   * their group box, read at charAt(8), so "SubTitle2" is the third box.
   */
  private static final String[] TEXTS = { "Prompt0", "Prompt1", "Prompt2", "Label0", "Label1",
    "Label2", "Label3", "SubTitle0", "SubTitle1", "SubTitle2", "Text0", "Text1", "Text2" };

  /**
   * JUnit gives each test a new folder and deletes it afterwards, so Browse can create directories
   * in it without leaving them behind.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private ASDbConfigParams panel;
  private Frame frame;

  @Before
  public void showPanel() {

    panel = new ASDbConfigParams();
    frame = new Frame();
    frame.add(panel);
    frame.setSize(630, 400);
    // Showing the Frame makes the components displayable, which font metrics, layout and painting
    // need.
    frame.setVisible(true);
  }

  @After
  public void closePanel() {

    // After the preview test this disposes the Frame that main opened, since that test puts it in
    // this field.
    frame.dispose();
  }

  /**
   * Returns the components of the given type below the container, in the order they were added.
   */
  static <T> List<T> find(Container container, Class<T> type) {

    // Depth first: a matching container comes before its own children, so a group box precedes the
    // fields inside it.
    List<T> found = new ArrayList<T>();
    for ( Component c : container.getComponents() ) {
      if ( type.isInstance(c) )
        found.add(type.cast(c));
      if ( c instanceof Container )
        found.addAll(find((Container)c, type));
    }
    return found;
  }

  // The containers that keep room for a group box border.
  private static List<LWContainer> groupBoxes(Container container) {

    List<LWContainer> boxes = new ArrayList<LWContainer>();
    for ( LWContainer box : find(container, LWContainer.class) ) {
      // A container with a border painter reserves the title's font height plus 2 at the top; one
      // without a painter has a top inset of 0 and is left out.
      if ( box.getInsets().top > 0 )
        boxes.add(box);
    }
    return boxes;
  }

  // The top strip of a group box, where its title stands.
  private static int[] titlePixels(Component c) {

    // Painting into a 300 by 20 image and reading it back as 6000 row-major pixels lets two
    // renderings of a title be compared with Arrays.equals.
    BufferedImage image = new BufferedImage(300, 20, BufferedImage.TYPE_INT_RGB);
    c.paint(image.getGraphics());
    return image.getRGB(0, 0, 300, 20, null, 0, 300);
  }

  private Object call(String method, Object... args) throws Exception {

    // Matches on name and argument count only and takes the first such method getMethods returns;
    // an exception thrown by the method comes back wrapped in InvocationTargetException.
    for ( Method m : ASDbConfigParams.class.getMethods() ) {
      if ( m.getName().equals(method) && m.getParameterCount() == args.length )
        return m.invoke(panel, args);
    }
    throw new NoSuchMethodException(method);
  }

  // Puts the text in the name field and releases the key there, as typing does.
  private void type(String name, int keyCode) {

    // The first text field in add order is the name field; setText alone fires no key listener, so
    // the release is dispatched on the same thread and its effect can be checked straight after.
    LWTextField field = find(frame, LWTextField.class).get(0);
    field.setText(name);
    field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                                     keyCode, KeyEvent.CHAR_UNDEFINED));
  }

  private static void click(Button button) {

    // Posting the click keeps the test thread free: Browse opens a modal dialog, whose setVisible
    // does not return until the dialog closes.
    EventQueue.invokeLater(() -> button.dispatchEvent(
      new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
  }

  // Clicks Browse and returns the directory dialog once it shows.
  private OiifmDirectoryDlg browse() throws Exception {

    // The first LWButton is Browse; the dialog is polled for up to 100 times 50 ms, 5 seconds.
    click(find(frame, LWButton.class).get(0));
    for ( int i = 0; i < 100; i++ ) {
      for ( Window w : Window.getWindows() ) {
        if ( w instanceof OiifmDirectoryDlg && w.isShowing() )
          return (OiifmDirectoryDlg)w;
      }
      Thread.sleep(50);
    }
    fail("the directory dialog did not show");
    // Unreachable after fail, which throws; Java still needs a return here.
    return null;
  }

  // Answers the dialog with the given button and waits until Browse has finished.
  private static void answer(OiifmDirectoryDlg dialog, String label) throws Exception {

    for ( Button b : find(dialog, Button.class) ) {
      if ( b.getLabel().equals(label) )
        click(b);
    }
    // Waits up to 5 seconds for the dialog to hide.
    for ( int i = 0; i < 100 && dialog.isShowing(); i++ )
      Thread.sleep(50);
    // The empty task runs only after the event thread has finished the Browse handler, so the
    // panel's location is set before the caller asserts on it.
    EventQueue.invokeAndWait(() -> { });
  }

  @Test
  public void previewShowsThePanelInItsWindow() throws Exception {

    // With the fixture's Frame gone, the only showing Frame that holds a panel is the one main
    // opened.
    frame.dispose();
    ASDbConfigParams.main(new String[0]);
    for ( Frame f : Frame.getFrames() ) {
      if ( f.isShowing() && !find(f, ASDbConfigParams.class).isEmpty() )
        frame = f;
    }
    // The fixture's own Frame is disposed, so a showing Frame is the one main opened.
    assertTrue(frame.isShowing());
    assertEquals(630, frame.getWidth());
    assertEquals(400, frame.getHeight());
    assertEquals(3, groupBoxes(frame).size());
    assertEquals(3, find(frame, MultiLineLabel.class).size());
    LWButton browse = find(frame, LWButton.class).get(0);
    assertEquals(OiJarResourceLoader.getString("Directory_Browse"), browse.getLabel());
    Font font = browse.getFont();
    assertEquals(OiixResourceBundle.getString("S_DEFAULT_FONT"), font.getName());
  }

  @Test
  public void panelTextsAreSetAndANewSubTitleRedrawsItsBox() throws Exception {

    List<LWContainer> boxes = groupBoxes(frame);
    for ( String text : TEXTS ) {
      // The title strip is captured before each subtitle changes, so the assertion below proves
      // the box was repainted with the new title.
      int[] before = text.startsWith("SubTitle") ? titlePixels(boxes.get(text.charAt(8) - '0')) : null;
      call("set" + text, "New " + text);
      assertEquals("New " + text, call("get" + text));
      if ( before != null )
        assertFalse(text, Arrays.equals(before, titlePixels(boxes.get(text.charAt(8) - '0'))));
    }
  }

  @Test
  public void typingTheNameFillsTheSid() {

    // The panel is expected to trim the name: "  orcl.example.com " is kept as "orcl.example.com".
    panel.setText0("  orcl.example.com ");
    assertEquals("orcl.example.com", panel.getText0());
    type(panel.getText0(), KeyEvent.VK_M);
    // The SID is expected to be the name up to its first dot.
    assertEquals("orcl", panel.getText1());
  }

  @Test
  public void sidIsCutAtEightOrFiveForRacAndTabLeavesIt() {

    // "salesdatabase" has 13 characters: the SID keeps the first 8, "salesdat", and after RAC is
    // set only the first 5, "sales".
    type("salesdatabase", KeyEvent.VK_E);
    assertEquals("salesdat", panel.getText1());
    panel.setRACInstall(Boolean.TRUE);
    type("salesdatabase", KeyEvent.VK_E);
    assertEquals("sales", panel.getText1());
    // AWT takes Tab for focus traversal; with that off the release reaches the panel.
    find(frame, LWTextField.class).get(0).setFocusTraversalKeysEnabled(false);
    panel.setText1("mine");
    type("orders", KeyEvent.VK_TAB);
    assertEquals("mine", panel.getText1());
  }

  @Test
  public void nullTextLeavesEveryTextAsItWas() throws Exception {

    for ( String text : TEXTS ) {
      call("set" + text, "Kept");
      // The cast passes one null argument; a bare null would be taken as the varargs array itself,
      // and call would fail on its length.
      call("set" + text, (Object)null);
      assertEquals(text, "Kept", call("get" + text));
    }
  }

  @Test
  public void characterSetsKeepTheCallersOrderAndFirstIsSelected() {

    // This order is not alphabetical, so the assertions below show that the panel keeps the
    // caller's order.
    String[] sets = { "WE8ISO8859P1", "AL32UTF8", "JA16SJIS" };
    panel.setListItems0(sets);
    assertSame(sets, panel.getChoice0());
    LWChoice choice = find(frame, LWChoice.class).get(0);
    for ( int i = 0; i < sets.length; i++ )
      assertEquals(sets[i], choice.getItem(i));
    assertEquals("WE8ISO8859P1", panel.getListItemValue0());
    // The index form and the value form of the setter select the same way: index 2 is "JA16SJIS".
    panel.setListItemValue0(2);
    assertEquals("JA16SJIS", panel.getListItemValue0());
    panel.setListItemValue0("AL32UTF8");
    assertEquals("AL32UTF8", panel.getListItemValue0());
  }

  @Test
  public void browsePutsTheChosenDirectoryInTheLocation() throws Exception {

    // The directory does not exist yet, so OK can only succeed if the dialog is allowed to create
    // it, which the last assertion checks.
    File chosen = new File(tmp.getRoot(), "oradata");
    panel.setText2(tmp.getRoot().getPath());
    OiifmDirectoryDlg dialog = browse();
    assertEquals(OiJarResourceLoader.getString("Directory_Dialog"), dialog.getTitle());
    TextField path = find(dialog, TextField.class).get(0);
    // The dialog is expected to open at the panel's current location, as an absolute path.
    assertEquals(tmp.getRoot().getAbsolutePath(), path.getText());
    path.setText(chosen.getPath());
    answer(dialog, "OK");
    assertEquals(chosen.getPath(), panel.getText2());
    assertTrue(chosen.isDirectory());
  }

  @Test
  public void cancelLeavesTheLocationAsItWas() throws Exception {

    panel.setText2(tmp.getRoot().getPath());
    OiifmDirectoryDlg dialog = browse();
    // A different path is typed before Cancel, so an unchanged location shows that the cancelled
    // dialog's input was discarded.
    find(dialog, TextField.class).get(0).setText(new File(tmp.getRoot(), "other").getPath());
    answer(dialog, "Cancel");
    assertEquals(tmp.getRoot().getPath(), panel.getText2());
  }

  @Test
  public void markPaintsTheMarkColourAndUnmarkGivesTheCapturedBackground() throws Exception {

    // Order: the three prompts, then the labels with label0 at index 3, then the text fields, then
    // the choice.
    List<Component> fields = new ArrayList<Component>(find(frame, MultiLineLabel.class));
    fields.addAll(find(frame, LWLabel.class));
    fields.addAll(find(frame, LWTextField.class));
    fields.addAll(find(frame, LWChoice.class));
    // The unmark methods give back the background that label0 had when the panel was built.
    Color captured = fields.get(3).getBackground();
    // Each public method named mark... is invoked with no arguments.
    for ( Method m : ASDbConfigParams.class.getMethods() ) {
      if ( m.getName().startsWith("mark") )
        m.invoke(panel);
    }
    // Marked: prompt0, prompt1, the four labels, the name and SID fields and the choice.
    Color mark = fields.get(0).getBackground();
    List<Component> marked = new ArrayList<Component>();
    for ( Component c : fields ) {
      // Compares by identity, counting only components given the very Color object that prompt0
      // got.
      if ( c.getBackground() == mark )
        marked.add(c);
    }
    assertEquals(9, marked.size());
    // If the two colours were equal, the unmark check below would prove nothing.
    assertNotEquals(captured, mark);
    for ( Method m : ASDbConfigParams.class.getMethods() ) {
      if ( m.getName().startsWith("unmark") )
        m.invoke(panel);
    }
    for ( Component c : marked )
      assertEquals(captured, c.getBackground());
  }
}
