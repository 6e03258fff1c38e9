/*
 * Builds an installer wizard page with three titled group boxes: a database name and SID pair of
 * text fields, a character set chooser, and a storage directory field with a browse button. The
 * constructor builds each box through the createPanel methods, which place every component with
 * addComponent on their own GridBagLayouts, and then applies fonts. Callers fill and read the page
 * through setter and getter pairs, and flag fields by switching their background between
 * _markColor and the color captured at construction. Typing in the name field copies a truncated
 * prefix into the SID field, and the browse button writes a chosen directory into the storage
 * field.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import oracle.ewt.UIManager;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifm.OiifmDirectoryDlg;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class ASDbConfigParams extends OiifpWizPanel implements ActionListener {

  //Defaults
  private static final String DEFAULT_TITLE       = "Title"                       ;
  private static final String DEFAULT_SUBTITLE_0  = "SubTitle0"                   ;
  private static final String DEFAULT_SUBTITLE_1  = "SubTitle1"                   ;
  private static final String DEFAULT_SUBTITLE_2  = "SubTitle2"                   ;
  private static final String DEFAULT_LABEL_0     = "Label 0"                     ;
  private static final String DEFAULT_LABEL_1     = "Label 1"                     ;
  private static final String DEFAULT_LABEL_2     = "Label 2"                     ;

  private static final String DEFAULT_PROMPT_0 =
    "A Global Database Name, typically of the"
    +" form \"name.domain\", uniquely identifies"
    +" an Oracle database.  In addition, each"
    +" database is referenced by at least one"
    +" Oracle Database 10G instance that is"
    +" uniquely identified from any other"
    +" instance on this computer by an Oracle System"
    +" Identifier (SID).  Enter the Global Database"
    +" Name and SID for this database.";

  private static final String DEFAULT_PROMPT_1 =
    "The database character set is determined based on the number of language"
    +" groups that will be stored in your database.  See \"Help\" for the"
    +" definition of language groups. Specify the character set that should be"
    +" used in your database.";

  private static final String DEFAULT_PROMPT_2 =
    "Use the file system for database storage. For best database organization"
    +" and performance, Oracle recommends installing database files and Oracle"
    +" software on separate disks.";

  private static final String DEFAULT_LABEL_3     = "Label 3"                     ;

  /**
   * Holds the exact array last passed to setListItems0, not a copy, so getChoice0 returns the
   * caller's own array and later changes to it show through.
   */
  private String[] m_choices;

  /**
   * Layout and constraints for mainPanel only; each group box and the sub panel build their own
   * local pair.
   */
  private GridBagLayout gridbag;
  private GridBagConstraints c;

  /**
   * These labels are never added to a container; they only hold the group box titles that the
   * border painters are built from.
   */
  private LWLabel subTitle0 = new LWLabel(DEFAULT_SUBTITLE_0);
  private LWLabel subTitle1 = new LWLabel(DEFAULT_SUBTITLE_1);
  private LWLabel subTitle2 = new LWLabel(DEFAULT_SUBTITLE_2);
  private MultiLineLabel prompt0 = new MultiLineLabel(WordWrapper.getTextWrapper(), DEFAULT_PROMPT_0);
  private MultiLineLabel prompt1 = new MultiLineLabel(WordWrapper.getTextWrapper(), DEFAULT_PROMPT_1);
  private MultiLineLabel prompt2 = new MultiLineLabel(WordWrapper.getTextWrapper(), DEFAULT_PROMPT_2);
  private LWLabel label0 = new LWLabel(DEFAULT_LABEL_0);
  private LWLabel label1 = new LWLabel(DEFAULT_LABEL_1);
  private LWLabel label2 = new LWLabel(DEFAULT_LABEL_2);
  private LWTextField text0 = new LWTextField();
  private LWTextField text1 = new LWTextField();

  private LWLabel label3 = new LWLabel(DEFAULT_LABEL_3);
  private LWTextField text2 = new LWTextField();
  private LWChoice choice0 = new LWChoice();
  private LWButton button0 = new LWButton(OiJarResourceLoader.getString("Directory_Browse"));

  /**
   * Stay null until the constructor runs the createPanel methods, so no setter that touches a
   * panel works before construction finishes.
   */
  private LWContainer panel0 = null;
  private LWContainer panel1 = null;
  private LWContainer panel2 = null;
  private LWContainer panel3 = null;
 
  /**
   * Starts as this panel and is moved up to the enclosing Frame by the first actionPerformed call,
   * which then keeps it for later calls.
   */
  private Container frame;

  /**
   * Background of label0 when the page was built; every unmark method restores this one color,
   * including on text fields and the chooser.
   */
  private Color _defaultColor;
   
  
  /**
   * This is a flag that is set for a RAC installation
   */
  private Boolean RACInstall = new Boolean(false);
  
  public ASDbConfigParams() {
      
    super(DEFAULT_TITLE);

    gridbag = new GridBagLayout();
    c = new GridBagConstraints();

    // mainPanel comes from the wizard panel superclass and receives the three group boxes.
    mainPanel.setLayout(gridbag);

    // Each createPanel call must run before the addComponent calls below, which would otherwise
    // add null panels.
    createPanel1();
    createPanel2();
    createPanel3();

    // Stacks the boxes in rows 0, 1 and 2 across four columns; the weighty of 1.4 gives the first
    // box more of the spare height than the other two at 1.0.
    addComponent(panel1,mainPanel,gridbag,c,GridBagConstraints.BOTH, GridBagConstraints.WEST,0,0,4,1,1.0, 1.4,new Insets(0,0,0,0));
    addComponent(panel2,mainPanel,gridbag,c,GridBagConstraints.BOTH, GridBagConstraints.WEST,0,1,4,1,1.0, 1.0,new Insets(5,0,0,0));
    addComponent(panel3,mainPanel,gridbag,c,GridBagConstraints.BOTH, GridBagConstraints.WEST,0,2,4,1,1.0, 1.0,new Insets(5,0,0,0));

     // Group box containers get a bold font for their titles and content components a plain one,
     // all 12 point, with the face name read from the S_DEFAULT_FONT resource key.
     panel1.setFont(new Font( OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.BOLD, 12 ));
     prompt0.setFont(new Font( OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 12 ));
     panel0.setFont(new Font( OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 12 ));
     panel2.setFont(new Font( OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.BOLD, 12 ));
     prompt1.setFont(new Font( OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 12 ));
     label2.setFont(new Font( OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 12 ));
     choice0.setFont(new Font( OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 12 ));
     panel3.setFont(new Font( OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.BOLD, 12 ));
     prompt2.setFont(new Font( OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 12 ));
     text2.setFont(new Font( OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 12 ));
     button0.setFont(new Font( OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 12 ));
     label3.setFont(new Font( OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 12 ));
     _defaultColor = label0.getBackground() ;
     // Every key release in the name field runs keyReleased, which rewrites the SID field.
     text0.addKeyListener(this);
  }

  /**
   * Builds the name and SID box: prompt0 across two columns in row 0 and the sub panel in row 1.
   */
  private void createPanel1() {

    GridBagLayout gridBag1 = new GridBagLayout();
    GridBagConstraints c1 = new GridBagConstraints();
    panel1 = new LWContainer();

    panel1.setLayout(gridBag1);
    panel1.setBorderPainter(UIManager.createGroupBoxPainter(getSubTitle0()));

    addComponent(prompt0, panel1, gridBag1, c1, GridBagConstraints.BOTH, GridBagConstraints.WEST, 0, 0, 2, 1, 1.0, 1.0, new Insets(0,0,0,0));
    // Must run before the next line, because panel0 is created here and is null until then.
    createSubPanel0();
    // A weighty of 0 keeps the field row at its preferred height while prompt0 takes the extra
    // space.
    addComponent(panel0, panel1, gridBag1, c1, GridBagConstraints.BOTH, GridBagConstraints.WEST, 0, 1, 2, 1, 1.0, 0.0, new Insets(0,0,0,0));
  }

  /**
   * Builds the character set box: prompt1 in row 0, then label2 and the chooser side by side in
   * row 1.
   */
  private void createPanel2() {

    GridBagLayout gridBag1 = new GridBagLayout();
    GridBagConstraints c1 = new GridBagConstraints();
    panel2 = new LWContainer();

    panel2.setLayout(gridBag1);
    panel2.setBorderPainter(UIManager.createGroupBoxPainter(getSubTitle1()));

    addComponent(prompt1, panel2, gridBag1, c1, GridBagConstraints.BOTH, GridBagConstraints.WEST, 0, 0, 2, 1, 1.0, 1.0, new Insets(0,0,0,0));
    addComponent(label2, panel2, gridBag1, c1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0, 1, 1, 1, 0.5, 0, new Insets(0,10,0,0));
    addComponent(choice0, panel2, gridBag1, c1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1, 1, 1, 1, 1.0, 0.0, new Insets(0,0,0,20));
  }

  /**
   * Builds the storage box: prompt2 across three columns, then label3, the text field and the
   * browse button in row 1.
   */
  private void createPanel3() {

    GridBagLayout gridBag1 = new GridBagLayout();
    GridBagConstraints c1 = new GridBagConstraints();
    // Seeds the start point for the parent walk in actionPerformed.
    frame = this;
    panel3 = new LWContainer();

    panel3.setLayout(gridBag1);
    panel3.setBorderPainter(UIManager.createGroupBoxPainter(getSubTitle2()));

    addComponent(prompt2, panel3, gridBag1, c1, GridBagConstraints.BOTH, GridBagConstraints.WEST, 0, 0, 3, 1, 1, 1, new Insets(0,0,0,0));
    addComponent(label3, panel3, gridBag1, c1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0, 1, 1, 1, 0.5, 0, new Insets(0,10,0,0));
    addComponent(text2, panel3, gridBag1, c1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1, 1, 1, 1,1.0, 0, new Insets(0,0,0,20));
    // The tiny weightx of 0.01 leaves nearly all spare width to text2 with its weight of 1.0.
    addComponent(button0, panel3, gridBag1, c1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 2, 1, 1, 1,0.01, 0, new Insets(0,0,0,20));
    button0.addActionListener(this);
	
  }

  /**
   * Lays out label0, text0, label1 and text1 in a single row in columns 0 to 3; label1 uses fill
   * NONE so it keeps its preferred size.
   */
  private void createSubPanel0() {

    GridBagLayout gridbag1 = new GridBagLayout();
    GridBagConstraints c1 = new GridBagConstraints();
    panel0 = new LWContainer();

    panel0.setLayout(gridbag1);

    addComponent(label0,panel0,gridbag1,c1,GridBagConstraints.HORIZONTAL,GridBagConstraints.EAST, 0,1,1,1,0.25,1,new Insets(0,10,0,0));
    addComponent(text0,panel0,gridbag1,c1,GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,1,1,1,1,1.25, 1,new Insets(0,10,0,10));
    addComponent(label1,panel0,gridbag1,c1,GridBagConstraints.NONE, GridBagConstraints.CENTER, 2,1,1,1,1.25, 1,new Insets(0,10,0,0));
    addComponent(text1,panel0,gridbag1,c1,GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,3,1,1,1,1.25, 1,new Insets(0,10,0,20));
  }

  /**
   * Null is ignored and the old text stays; the same holds for every setter here.
   */
  public void setPrompt0(String text) {

    if ( text != null )
      prompt0.setText( text );
  }

  public void setPrompt1(String text) {

    if ( text != null )
      prompt1.setText(text);
  }

  public void setPrompt2(String text) {

    if ( text != null )
      prompt2.setText(text);
  }

  public String getPrompt0() {

    return prompt0.getText();
  }

  public String getPrompt1() {

    return prompt1.getText();
  }

  public String getPrompt2() {

    return prompt2.getText();
  }

  public void setLabel0(String text) {

    if ( text != null )
      label0.setText(text);
  }

  public void setLabel1(String text) {

    if ( text != null )
      label1.setText(text);
  }

  public void setLabel2(String text) {

    if ( text != null )
      label2.setText(text);
  }

  public void setLabel3(String text) {

    if ( text != null )
      label3.setText(text);
  }

  public String getLabel0() {

    return label0.getText();
  }

  public String getLabel1() {

    return label1.getText();
  }

  public String getLabel2() {

    return label2.getText();
  }

  public String getLabel3() {

    return label3.getText();
  }

  /**
   * The painter is built from the title text, so it is rebuilt here; changing only the label would
   * leave the drawn border title unchanged.
   */
  public void setSubTitle0(String text) {

    if ( text != null ) {
      subTitle0.setText(text);
      panel1.setBorderPainter(UIManager.createGroupBoxPainter(getSubTitle0()));
    }
  }

  public void setSubTitle1(String text) {

    if ( text != null ) {
      subTitle1.setText(text);
      panel2.setBorderPainter(UIManager.createGroupBoxPainter(getSubTitle1()));
    }
  }

  public void setSubTitle2(String text) {

    if ( text != null ) {
      subTitle2.setText(text);
      panel3.setBorderPainter(UIManager.createGroupBoxPainter(getSubTitle2()));
    }
  }

  public String getSubTitle0() {

    return subTitle0.getText();
  }

  public String getSubTitle1() {

    return subTitle1.getText();
  }

  public String getSubTitle2() {

    return subTitle2.getText();
  }

  /**
   * Surrounding whitespace is trimmed. Setting text this way raises no key event, so the SID field
   * is not auto-filled.
   */
  public void setText0(String text) {

    if ( text != null )
      text0.setText(text.trim());
  }

  public void setText1(String text) {

    if ( text != null )
      text1.setText(text.trim());
  }
 

  public String getText0() {

    return text0.getText();
  }

  public String getText1() {

    return text1.getText();
  }

  public void setText2(String text) {

    if ( text != null )
      text2.setText(text.trim());
  }

  public String getText2() {

    return text2.getText();
  }

  /**
   * Marks this as a RAC installation. The SID is then auto-filled
   * from at most 5 characters of the database name instead of 8.
   * 
   * @param flag 
   */
  public void setRACInstall(Boolean flag)
  {
    // Must not be null, because keyReleased unboxes this value in its if test and would throw
    // NullPointerException.
    RACInstall = flag;
  }
  
  public Boolean getRACInstall()
  {
    return RACInstall;
  }
  
  
  /**
   * Replaces every item in the chooser with the list, in order, and selects the first, so the list
   * must not be null and is expected to hold at least one item.
   */
  public void setListItems0(String[] list) {

    invalidate();
    choice0.removeAll();
    for ( int i=0;i < list.length;i++ ) {
      choice0.insert(list[i],i);
    }
    // Selects by the item text at index 0 rather than by position.
    choice0.select(choice0.getItem(0));
    m_choices = list;
    validate();
  }

  public String [] getChoice0() {

    invalidate();

    return m_choices;
  }

  public String getListItemValue0() {

    return choice0.getSelectedItem();
  }

  /**
   * Selects the item by its text, so when two items share a text the select call decides which is
   * chosen.
   */
  public void setListItemValue0(int index) {

    choice0.select(choice0.getItem(index));
  }

  public void setListItemValue0(String text) {

    choice0.select(text);
  }

  /**
   * _markColor is used by every mark method; unmark methods set the background back to
   * _defaultColor.
   */
  public void markPrompt0() {

    prompt0.setBackground( _markColor );
  }

  public void markPrompt1() {

    prompt1.setBackground( _markColor );
  }

  public void markLabel0() {

    label0.setBackground( _markColor );
  }

  public void markLabel1() {

    label1.setBackground( _markColor );
  }

  public void markLabel2() {

    label2.setBackground( _markColor );
  }

  public void markLabel3() {

    label3.setBackground( _markColor );
  }

  public void markText0() {

    text0.setBackground( _markColor );
  }

  public void markText1() {

    text1.setBackground( _markColor );
  }

  /**
   * Both chooser mark methods color the same component, so either one flags the chooser.
   */
  public void markListItems0() {

    choice0.setBackground( _markColor );
  }

  public void markListItemValue0() {

    choice0.setBackground( _markColor );
  }

  public void unmarkPrompt0() {

    prompt0.setBackground( _defaultColor );
  }

  public void unmarkPrompt1() {

    prompt1.setBackground( _defaultColor );
  }

  public void unmarkLabel0() {

    label0.setBackground( _defaultColor );
  }

  public void unmarkLabel1() {

    label1.setBackground( _defaultColor );
  }

  public void unmarkLabel2() {

    label2.setBackground( _defaultColor );
  }

  public void unmarkLabel3() {

    label3.setBackground( _defaultColor );
  }

  public void unmarkText0() {

    text0.setBackground( _defaultColor );
  }

  public void unmarkText1() {

    text1.setBackground( _defaultColor );
  }

  public void unmarkListItems0() {

    choice0.setBackground( _defaultColor );
  }

  public void unmarkListItemValue0() {

    choice0.setBackground( _defaultColor );
  }

  public void unmarkText2() {

    text2.setBackground( _defaultColor );
  }

  /**
   * Overwrites every listed constraint field on each call, so values from an earlier component
   * never leak into the next. GridBagLayout.setConstraints keeps its own copy, which is why one
   * constraints object can be reused for a whole container.
   */
  private void addComponent(Component src, Container dest, GridBagLayout gbl,
                            GridBagConstraints gbc, int fill, int anchor, int x, int y,
                            int w, int h, double weightx, double weighty, Insets insets) {

    gbc.fill    = fill;
    gbc.anchor  = anchor;
    gbc.gridx   = x;
    gbc.gridy   = y;
    gbc.gridwidth = w;
    gbc.gridheight = h;
    gbc.weightx = weightx;
    gbc.weighty = weighty;
    gbc.insets = insets;
    gbl.setConstraints( src,gbc);
    dest.add(src);
  }

  // Auto-fills the SID from the start of the global database name, up to the first '.'
  public void keyReleased( java.awt.event.KeyEvent e )    {
// SID length cap: 5 characters for a RAC install, 8 otherwise.
int autoFillLength=0;

if (RACInstall)
autoFillLength = 5;
else
autoFillLength = 8;

  int keyCode = e.getKeyCode();

  // Tab key releases are skipped so moving focus does not rewrite the SID field.
  if (( keyCode == KeyEvent.VK_TAB ) ||
      ((keyCode==KeyEvent.VK_TAB) && (keyCode==KeyEvent.VK_SHIFT))) {
    ;
  }
  else {
	String strText0 = text0.getText();
    String strText1 = "";
    // Text no longer than the cap is copied whole; longer text is cut to the cap. Non-RAC example:
    // "salesdatabase" becomes "salesdat", and with RAC it becomes "sales".
    if ((strText0.length() >= 0 ) &&
        (strText0.length() <= autoFillLength)) {
      strText1 = strText0;
    }

    else {
      strText1 = strText0.substring(0,autoFillLength);

    }
	
	// The cut at the first dot runs after truncation, so only a dot within the first 5 or 8
	// characters counts. Example: "orcl.example.com" first becomes "orcl.exa", then "orcl".
	if (strText1.indexOf(".") != -1) {
	
      strText1 = strText1.substring(0,strText1.indexOf("."));
	  
    }
    // Replaces whatever was typed into the SID field, on each key release.
    text1.setText(strText1);
  }
}

/**
 * Opens a directory chooser for the browse button, or an AWT file dialog for any other source, and
 * writes the chosen path into the storage field.
 */
public void actionPerformed(ActionEvent e) {
        
        // Climbs the parent chain so the dialogs get an owning Frame; the panel must sit inside a
        // Frame when this runs.
        while (!(frame instanceof Frame)) {
            
            frame = frame.getParent();
        }
        if (e.getSource() == button0) {
            String name = OiJarResourceLoader.getString("Directory_Dialog");
            OiifmDirectoryDlg fd = new OiifmDirectoryDlg((Frame)frame,name);
            OiipgFileSystem pgFS = new OiipgFileSystem();
            DirectoryDrive [] volumes = pgFS.getDirectoryDrives();
            // Drive list is only set on the dialog when the file system returns one.
            if (volumes != null) fd.setDrives(volumes);
            fd.setCreateAllowed(true);
            // The current storage field text is the dialog's starting location, falling back to
            // the user.dir system property when it is null.
            String defaultLoc = getText2();
            if (defaultLoc == null)
                defaultLoc = System.getProperty("user.dir");
            File loc = new File(defaultLoc);
            // A null result means no directory was chosen, and the storage field then keeps its
            // old text.
            File file = fd.runDialog(loc);
            if (file != null && e.getSource() == button0)
                setText2(file.getPath());
        }
        else {
            // Starts in the storage field's directory, or user.dir when it is null.
            String name = OiJarResourceLoader.getString("File_Selection_Dialog");
            FileDialog fld = new FileDialog((Frame)frame,name);
            String defaultLoc = getText2();
            if (defaultLoc == null)
                defaultLoc = System.getProperty("user.dir");
            fld.setDirectory(defaultLoc);
            fld.show();
            // When only a directory is returned, that directory is stored; when a file is returned
            // too, the file name is appended to the directory.
            if (fld.getDirectory() != null && fld.getFile() == null)
                setText2(fld.getDirectory());
            else if (fld.getDirectory() != null && fld.getFile() != null)
                setText2(fld.getDirectory() + fld.getFile());
        }
    }
    
    /**
     * Shows the page alone in a 630 by 400 frame.
     */
    public static void main(String[] args) {
        Frame f = new Frame();
        OiifpWizPanel panel = new ASDbConfigParams();
        f.add(panel);
        f.setSize(630,400);
        f.show();
    }
}
