package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemListener;
import java.util.List;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Drills;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Hierarchies;
import oracle.adfdt.model.dvt.objects.Pages;
import oracle.adfdt.model.dvt.objects.Sorts;
import oracle.adfdt.view.ui.collection.Collection;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.BindingDataDirectorListener;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.DvtAttributeList;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.PivotTableLayout;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.util.gui.layout.DataPointGrid;
import oracle.javatools.ui.ControlBar;

/**
 * <code>PivotTableRowsetPanel</code> is the pivot table rowset panel for DVT.
 */
public class PivotTableRowsetPanel extends BaseRowsetBindPanel implements ItemListener, ActionListener, BindingDataDirectorListener
{
  public static final String FUNCTION_AVERAGE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_AVERAGE");
  public static final String FUNCTION_COUNT = DvtBindingResources.getResource("PIVOT_TABLE_AGG_COUNT");
  public static final String FUNCTION_MAX = DvtBindingResources.getResource("PIVOT_TABLE_AGG_MAX");
  public static final String FUNCTION_MIN = DvtBindingResources.getResource("PIVOT_TABLE_AGG_MIN");
  public static final String FUNCTION_STDDEV = DvtBindingResources.getResource("PIVOT_TABLE_AGG_STDDEV");
  public static final String FUNCTION_SUM = DvtBindingResources.getResource("PIVOT_TABLE_AGG_SUM");
  public static final String FUNCTION_VARIANCE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_VARIANCE");

  private static final String LOCATION_AFTER = DvtBindingResources.getResource("PIVOT_TABLE_AGG_AFTER");
  private static final String LOCATION_BEFORE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_BEFORE");
  private static final String LOCATION_REPLACE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_REPLACE");
  private static final String LOCATION_NOT_DISPLAYED = DvtBindingResources.getResource("PIVOT_TABLE_AGG_NOT_DISPLAYED");

  private Sorts     m_sorts;
  private Hierarchies m_hierarchies;
  private Drills      m_drills;
  private Pages     m_pages;

  private DvtCollectionSummaryPanel _aggregatePanel;

  protected ControlBar m_toolbar;

  private PivotTableRowsetPanelKeyListener m_pivotTableRowsetPanelKeyListener = new PivotTableRowsetPanelKeyListener();
  private PivotTableRowsetPanelMouseListener m_pivotTableRowsetPanelMouseListener = new PivotTableRowsetPanelMouseListener();

  public Sorts getSorts(boolean bCreate)
  {
    // This only reads the cached field; call initSorts first to load it from the data map. With
    // bCreate set, a new object is created when none is cached, but it is not stored in m_sorts.
    Sorts sorts = getSorts();

    if (sorts == null && bCreate)
    {
      sorts = makeSorts();
    }

    return sorts;
  }
  public void initSorts()
  {
    setSorts(getSorts(getDataMap()));
  }

  public void setSorts(Sorts sorts)
  {
    m_sorts = sorts;
  }

  public Sorts getSorts()
  {
    return m_sorts;
  }

  /**
   * Returns null when dataMap is null or has no sorts. A found sorts object is appended again so
   * it stays attached to the data map. initSorts calls this, so it never creates sorts.
   */
  protected Sorts getSorts(DataMap dataMap)
  {
    Sorts sorts = null;

    if (dataMap != null)
    {
      sorts = dataMap.getSorts();

      if (sorts != null)
      {
        // Make sure we're attached
        dataMap.appendChild(sorts);
      }
    }

    return sorts;
  }

  public Sorts makeSorts()
  {
    Sorts sorts = null;

    if (getDataMap() != null)
    {
      // Creates and attaches default sorts. Returns null and creates nothing when the panel has no
      // data map.
      sorts = getDataMap().createDefaultSorts();
      getDataMap().appendChild(sorts);
    }

    return sorts;
  }
  public Hierarchies getHierarchies(boolean bCreate)
  {
    // Follows the same rules as getSorts(boolean): it reads the cache, and any object created here
    // is not cached.
    Hierarchies hierarchies = getHierarchies();

    if (hierarchies == null && bCreate)
    {
      hierarchies = makeHierarchies();
    }

    return hierarchies;
  }
  public void initHierarchies()
  {
    setHierarchies(getHierarchies(getDataMap()));
  }

  public void setHierarchies(Hierarchies hierarchies)
  {
    m_hierarchies = hierarchies;
  }

  public Hierarchies getHierarchies()
  {
    return m_hierarchies;
  }

  protected Hierarchies getHierarchies(DataMap dataMap)
  {
    Hierarchies hierarchies = null;

    if (dataMap != null)
    {
      hierarchies = dataMap.getHierarchies();

      if (hierarchies != null)
      {
        // Make sure we're attached
        dataMap.appendChild(hierarchies);
      }
    }

    return hierarchies;
  }

  public Hierarchies makeHierarchies()
  {
    Hierarchies hierarchies = null;

    if (getDataMap() != null)
    {
      hierarchies = getDataMap().createDefaultHierarchies();
      getDataMap().appendChild(hierarchies);
    }

    return hierarchies;
  }
  public Drills getDrills(boolean bCreate)
  {
    // Follows the same rules as getSorts(boolean): it reads the cache, and any object created here
    // is not cached.
    Drills drills = getDrills();

    if (drills == null && bCreate)
    {
      drills = makeDrills();
    }

    return drills;
  }
  public void initDrills()
  {
    setDrills(getDrills(getDataMap()));
  }

  public void setDrills(Drills drills)
  {
    m_drills = drills;
  }

  public Drills getDrills()
  {
    return m_drills;
  }

  protected Drills getDrills(DataMap dataMap)
  {
    Drills drills = null;

    if (dataMap != null)
    {
      drills = dataMap.getDrills();

      if (drills != null)
      {
        // Make sure we're attached
        dataMap.appendChild(drills);
      }
    }

    return drills;
  }

  public Drills makeDrills()
  {
    Drills drills = null;

    if (getDataMap() != null)
    {
      drills = getDataMap().createDefaultDrills();
      getDataMap().appendChild(drills);
    }

    return drills;
  }

  public Pages getPages(boolean bCreate)
  {
    // Follows the same rules as getSorts(boolean): it reads the cache, and any object created here
    // is not cached.
    Pages pages = getPages();

    if (pages == null && bCreate)
    {
      pages = makePages();
    }
    return pages;
  }

  public Pages makePages()
  {
    Pages pages = null;

    if (getDataMap() != null)
    {
      pages = getDataMap().createDefaultPages();
      getDataMap().appendChild(pages);
    }
    return pages;

  }

  public void initPages()
  {
    setPages(getPages(getDataMap()));
  }

  public void setPages(Pages pages)
  {
    m_pages = pages;
  }

  public Pages getPages()
  {
    return m_pages;
  }

  protected Pages getPages(DataMap dataMap)
  {
    Pages pages = null;

    if (dataMap != null)
    {
      pages = dataMap.getPages();

      if (pages != null)
      {
        // Make sure we're attached
        dataMap.appendChild(pages);
      }
    }

    return pages;
  }

  /**
   * For a new binding a default edge is always created, even if one with this name exists. For an
   * existing binding a default edge is created only when none is found. Returns null if dataMap or
   * strEdgeName is null.
   */
  protected Edge getEdge(DataMap dataMap, String strEdgeName)
  {
    Edge edge = null;

    if ((dataMap != null) && (strEdgeName != null))
    {
      if (isNewBinding())
      {
        edge = dataMap.createDefaultEdge(strEdgeName);
      }
      else
      {
        edge = dataMap.getEdge(strEdgeName);

        // Create the edge if it does not exist yet
        if (null == edge)
        {
          edge = dataMap.createDefaultEdge(strEdgeName);
        }
      }

      // The edge is appended to the data map in every case, whether it was found or created.
      dataMap.appendChild(edge);
    }

    return edge;
  }

  /**
   * Sets the <code>PivotTableRowsetPanelKeyListener</code> for this panel to <code>pivotTableRowsetPanelKeyListener</code>.
   * @param pivotTableRowsetPanelKeyListener the <code>PivotTableRowsetPanelKeyListener</code> to use for this panel.
   */
  protected void setPivotTableRowsetPanelKeyListener(PivotTableRowsetPanelKeyListener pivotTableRowsetPanelKeyListener)
  {
    m_pivotTableRowsetPanelKeyListener = pivotTableRowsetPanelKeyListener;
  }

  /**
   * Returns the <code>PivotTableRowsetPanelKeyListener</code> for this panel.
   * @return PivotTableRowsetPanelKeyListener for this panel.
   */
  protected PivotTableRowsetPanelKeyListener getPivotTableRowsetPanelKeyListener()
  {
    return m_pivotTableRowsetPanelKeyListener;
  }

  /**
   * Sets the <code>PivotTableRowsetPanelMouseListener</code> for this panel to <code>pivotTableRowsetPanelMouseListener</code>.
   * @param pivotTableRowsetPanelMouseListener the <code>PivotTableRowsetPanelMouseListener</code> to use for this panel.
   */
  protected void setPivotTableRowsetPanelMouseListener(PivotTableRowsetPanelMouseListener pivotTableRowsetPanelMouseListener)
  {
    m_pivotTableRowsetPanelMouseListener = pivotTableRowsetPanelMouseListener;
  }

  /**
   * Returns the <code>PivotTableRowsetPanelMouseListener</code> for this panel.
   * @return PivotTableRowsetPanelMouseListener for this panel.
   */
  protected PivotTableRowsetPanelMouseListener getPivotTableRowsetPanelMouseListener()
  {
    return m_pivotTableRowsetPanelMouseListener;
  }

  /**
   * Method to initialize all listeners for this panel.
   */
  protected void initializeListeners()
  {
    PivotTableRowsetPanelKeyListener pivotTableRowsetPanelKeyListener = getPivotTableRowsetPanelKeyListener();
    PivotTableRowsetPanelMouseListener pivotTableRowsetPanelMouseListener = getPivotTableRowsetPanelMouseListener();

    DvtAttributeList dvtAttributeList = getDvtAttributeList();

    // Listeners are attached only when the attribute list exists. Calling this twice adds each
    // listener twice.
    if (getDvtAttributeList() != null)
    {
      // Listen to key events
      if (pivotTableRowsetPanelKeyListener != null)
      {
        dvtAttributeList.addKeyListener(pivotTableRowsetPanelKeyListener);
      }

      // Listen to mouse events      
      if (pivotTableRowsetPanelMouseListener != null)
      {
        dvtAttributeList.addMouseListener(pivotTableRowsetPanelMouseListener);
      }
    }
  }

  /**
   * <code>AggregateTableDecorator</code> is a custom decorator since the aggregates may not be editable.
   */
  class AggregateTableDecorator extends DvtTableDecorator
  {
    public AggregateTableDecorator(List<ColumnDefinition> columns)
    {
      super(columns);
    }

    // Aggregation editing is not supported.
    public boolean isEditSupported()
    {
      return false;
    }

    @Override
    public boolean isCellEditable(oracle.adfdt.view.ui.collection.Item item, int column)
    {
      if (item instanceof DvtRow)
      {
        DvtRow aRow = (DvtRow)item;

        String display = (String)aRow.getValue(2);

        // While the aggregate is not displayed, its column 3 value cannot be edited either.
        if (column==3 && "NODISPLAY".equals(display))
        {
          return false;
        }
        // the display location is not editable while the aggregate is not displayed
        if (column==2 && "NODISPLAY".equals(display))
        {
          return false;
        }
      }

      return super.isCellEditable(item, column);
    }

    /**
     * A null display always resets the location to "NODISPLAY". A non-null display is written only
     * when the row is currently "NODISPLAY", so a location the user already chose is never
     * overwritten.
     */
    public void setAggregateValueDisplay(DvtRow row, String display)
    {
      if (display == null)
      {
        row.setValue(2, "NODISPLAY");
      }
      else
      {
        if ("NODISPLAY".equals(row.getValue(2)))
        {
          // The localized "before" label is stored as the model code "BEFORE"; any other display
          // string is stored as given, without conversion.
          if (LOCATION_BEFORE.equals(display))
          {
            row.setValue(2, "BEFORE");
          }
          else
          {
            row.setValue(2, display);
          }
        }
      }

      // The panel is laid out and repainted again so the changed location shows at once. This
      // needs _aggregatePanel to be set before any row is edited.
      _aggregatePanel.revalidate();

      _aggregatePanel.repaint();
    }

    @Override
    public Object getDisplayValue(oracle.adfdt.view.ui.collection.Item item, int column)
    {
      // Only RowsetRow items have values to show; any other item displays as empty.
      if (!(item instanceof RowsetRow))
      {
        return null;
      }

      Object value = ((RowsetRow)item).getValue(column);

      // Column 1 maps model function codes and column 2 maps model location codes to their
      // localized labels. An unknown code, and every other column, is shown as its raw value.
      switch (column)
      {
      case 1:
        if ("AVERAGE".equals(value))
        {
          return FUNCTION_AVERAGE;
        }
        else if ("COUNT".equals(value))
        {
          return FUNCTION_COUNT;
        }
        else if ("MAX".equals(value))
        {
          return FUNCTION_MAX;
        }
        else if ("MIN".equals(value))
        {
          return FUNCTION_MIN;
        }
        else if ("STDDEV".equals(value))
        {
          return FUNCTION_STDDEV;
        }
        else if ("SUM".equals(value))
        {
          return FUNCTION_SUM;
        }
        else if ("VARIANCE".equals(value))
        {
          return FUNCTION_VARIANCE;
        }
        break;
      case 2:
        if ("AFTER".equals(value))
        {
          return LOCATION_AFTER;
        }
        else if ("BEFORE".equals(value))
        {
          return LOCATION_BEFORE;
        }
        else if ("REPLACE".equals(value))
        {
          return LOCATION_REPLACE;
        }
        else if ("NODISPLAY".equals(value))
        {
          return LOCATION_NOT_DISPLAYED;
        }
        break;
      }

      return value;
    }

    @Override
    protected void setRowValue(DvtRow row, int column, Object aValue)
    {
      String sValue;
      switch (column)
      {
      // Choosing the attribute in column 0 also sets the location to "BEFORE", but only if the row
      // is still "NODISPLAY".
      case 0:
        super.setRowValue(row, column, aValue);
        // Set default value to display.
        setAggregateValueDisplay(row, LOCATION_BEFORE);
        break;
      case 1:
        // The reverse of getDisplayValue: a localized function label is stored as its model code.
        // Text that matches no label is stored unchanged, and a non-String value throws
        // ClassCastException.
        sValue = (String)aValue;

        if (FUNCTION_AVERAGE.equals(sValue))
        {
          aValue = "AVERAGE";
        }
        else if (FUNCTION_COUNT.equals(sValue))
        {
          aValue = "COUNT";
        }
        else if (FUNCTION_MAX.equals(sValue))
        {
          aValue = "MAX";
        }
        else if (FUNCTION_MIN.equals(sValue))
        {
          aValue = "MIN";
        }
        else if (FUNCTION_STDDEV.equals(sValue))
        {
          aValue = "STDDEV";
        }
        else if (FUNCTION_SUM.equals(sValue))
        {
          aValue = "SUM";
        }
        else if (FUNCTION_VARIANCE.equals(sValue))
        {
          aValue = "VARIANCE";
        }

        super.setRowValue(row, column, aValue);
        break;
      case 2:
        sValue = (String)aValue;
        // Convert the displayed location to its model value.
        if (LOCATION_AFTER.equals(sValue))
        {
          aValue = "AFTER";
        }
        else if (LOCATION_BEFORE.equals(sValue))
        {
          aValue = "BEFORE";
        }
        else if (LOCATION_REPLACE.equals(sValue))
        {
          aValue = "REPLACE";
        }
        else if (LOCATION_NOT_DISPLAYED.equals(sValue))
        {
          aValue = "NODISPLAY";
        }

        super.setRowValue(row, column, aValue);
        break;
      default:
        super.setRowValue(row, column, aValue);
      }
    }
  }

  /**
   * <code>AggregateSummaryPanel</code> is a custom SummaryPanel
   * for the aggregate panel.
   */
  class AggregateSummaryPanel extends DvtCollectionSummaryPanel
  {
    public AggregateSummaryPanel(Collection collection, CollectionPanelDecorator decorator)
    {
      super(collection, decorator);
    }

    @Override
    protected void addToButtonBar(Container buttonBar)
    {
      // The button bar is kept in m_toolbar so it can be reached later. The cast throws
      // ClassCastException if the container is not a ControlBar.
      m_toolbar = (ControlBar)(Object)buttonBar;
      super.addToButtonBar(buttonBar);
    }
  }

  /**
   *
   * JTabbedPaneMnemonic is a subclass of JTabbedPane to enable added Mnemonics for the tabs.
   *
   */
  class JTabbedPaneMnemonic extends JTabbedPane 
  {
    /**
     * <code>MnemonicActionListener</code> enables a mnemonic to change the tab.
     */
    class MnemonicActionListener implements ActionListener
    {
      /**
       * m_nIndex stores the tab that the mnemonic is associated with.
       */
      int m_nIndex;
      /**
       *  
       * @param nIndex - integer to indicate the index in the tabbedPane to be selected as the result of the Mnemonic.
       */
      public MnemonicActionListener(int nIndex)
      {
        setIndex(nIndex);
      }
      /**
       *  
       * actionPerformed - responds to the Mnemonic by changing the selection of the tab
       */
      public void actionPerformed(ActionEvent actionEvent)
      {
        // The listener is registered on the tabbed pane, so the event source is that pane. It
        // selects the stored tab and then moves focus to the pane.
        if (actionEvent.getSource() instanceof JTabbedPane)
        {
          JTabbedPane jTabbedPane = (JTabbedPane)actionEvent.getSource();
          jTabbedPane.setSelectedIndex(getIndex());
          jTabbedPane.requestFocus();    
        }
      }
      /**
       *  
       * @param nIndex - integer to indicate the index in the tabbedPane to be selected as the result of the Mnemonic.
       */
      protected void setIndex(int nIndex)
      {
        m_nIndex = nIndex;
      }
      /**
       *  
       * Returns - index in the tabbedPane to be selected as the result of the Mnemonic.
       */
      protected int getIndex()
      {
        return(m_nIndex);
      }
    }
    /**
     * 
     * @param index - tab index of the tab to receive the Mononic assignment.
     * @param mnemonic - letter to use for the MNEMONIC.
     */
    public void setMnemonicAt(int index, int mnemonic)
    {
      // Besides the standard tab mnemonic, Alt plus the key is registered for the whole focused
      // window, so the tab can be picked even when the tabbed pane does not have focus.
      super.setMnemonicAt(index, mnemonic);
      
      MnemonicActionListener mnemonicActionListener = new MnemonicActionListener(index);
      // Each call adds a new keyboard action, so calling it again with the same mnemonic replaces
      // the binding for that keystroke.
      KeyStroke keyStroke = KeyStroke.getKeyStroke(mnemonic, InputEvent.ALT_MASK);
      registerKeyboardAction(mnemonicActionListener, keyStroke,
          WHEN_IN_FOCUSED_WINDOW);  
    }
  }

  /**
   * Returns the tabbed layout <code>JPanel</code> for this panel.
   * @return JPanel tabbed layout.
   */
  protected JPanel makeLayoutTabbedPanel()
  {
    JPanel jPanel = new JPanel();

    jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));

    // This is a plain JTabbedPane, not JTabbedPaneMnemonic, so only the standard mnemonic handling
    // applies.
    JTabbedPane jTabbedPane = new JTabbedPane();

    // The layout must be set before it is read back and configured below. If makePivotTableLayout
    // returns null, the tab is added with a null component.
    setPivotTableLayoutTabbed(makePivotTableLayout());

    PivotTableLayout pivotTableLayout = getPivotTableLayoutTabbed();

    if (pivotTableLayout != null)
    {
      // Set the initial data body text.
      String strBackgroundText = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE_DATABODY");

      pivotTableLayout.setBackgroundText(strBackgroundText);

      pivotTableLayout.showBackgroundText(true);

      DataPointGrid dataPointGrid = pivotTableLayout.getDataPointGrid();

      if (dataPointGrid != null)
      {
        // Until the data points are set up, the grid shows only the background text and cannot be
        // used.
        dataPointGrid.setEnabled(false);
      }
    }

    String strLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TAB_ROW_COL_EDGES");

    jTabbedPane.addTab(StringUtils.stripMnemonic(strLabel), getPivotTableLayoutTabbed());
    // Tab indexes 0 and 1 follow the order of addTab, so the mnemonic calls must stay after the
    // matching addTab. The label's mnemonic marker is stripped for the title and used for the key
    // code.
    jTabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(strLabel));

    strLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TAB_DATA");

    setDataNameValuePanel(makeDataNameValuePanel());

    jTabbedPane.addTab(StringUtils.stripMnemonic(strLabel), getDataNameValuePanel());
    jTabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(strLabel));

    jPanel.add(jTabbedPane);

    return jPanel;
  }
}
