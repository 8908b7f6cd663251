package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.BindingDataDirectorListener;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.DvtAttributeList;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.PivotTableLayout;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.gui.layout.Layout;

public class PivotTableRowsetPanel extends BaseRowsetBindPanel implements
        ItemListener, ActionListener, BindingDataDirectorListener
{

    /**
     * Set to true only while a replaced layer is pushed to the page edge from the table decorator,
     * and always reset in a finally block.
     */
    protected boolean inRedisplayPanel = false;

    /**
     * panel used to manage the Category
     * table data buttons.
     */
    public class CategoriesPanel extends JPanel
    {
        /**
         * the column numbers
         */
        public static final int COLUMN_ATTRIBUTE = 0;
        /**
         * These indexes must match the order in which makeColumnDefinitions adds the columns:
         * attribute, display name, display value.
         */
        public static final int COLUMN_ATTRIBUTE_DISPLAY_NAME = 1;
        public static final int COLUMN_ATTRIBUTE_DISPLAY_VALUE = 2;

        /**
         * The available column definitions. There is one for each column.
         */
        List<ColumnDefinition> m_listColumnDefinitions = null;
        /**
         * model for data in the table
         */
        RowsetCollection m_rowsetCollection = null;

        /**
         * decorator for control specific requirements for the jdmTable
         */
        DvtTableDecorator m_dvtTableDecorator = null;

        /**
         * CategoriesPanel Constructor
         */
        public CategoriesPanel(List<Edge> listEdges)
        {
            // The column definitions are built first because both the rowset collection and the
            // decorator are created from the same list.
            List<ColumnDefinition> listColumnDefinitions = makeColumnDefinitions();
            RowsetCollection rowsetCollection = makeRowsetCollection(listColumnDefinitions, listEdges);
            DvtTableDecorator dvtTableDecorator = makeDvtTableDecorator(listColumnDefinitions);

            setColumnDefinitions(listColumnDefinitions);
            setRowsetCollection(rowsetCollection);
            setDvtTableDecorator(dvtTableDecorator);
        }

        /**
         * CategoriesPanel Constructor
         */
        public CategoriesPanel(Edge edge)
        {
            // Same build order as the list constructor, for a single edge.
            List<ColumnDefinition> listColumnDefinitions = makeColumnDefinitions();
            RowsetCollection rowsetCollection = makeRowsetCollection(listColumnDefinitions, edge);
            DvtTableDecorator dvtTableDecorator = makeDvtTableDecorator(listColumnDefinitions);

            setColumnDefinitions(listColumnDefinitions);
            setRowsetCollection(rowsetCollection);
            setDvtTableDecorator(dvtTableDecorator);
        }

        /**
         * put the summary panel on the
         * panel
         */
        public void initialize()
        {
            // BorderLayout lets the summary panel fill the CENTER region. Nothing is added when
            // the factory returns null.
            setLayout(new BorderLayout());

            DvtCollectionSummaryPanel dvtCollectionSummaryPanel = makeDvtCollectionSummaryPanel();
            if (dvtCollectionSummaryPanel != null)
            {
                add(dvtCollectionSummaryPanel, BorderLayout.CENTER);
            }
        }

        /**
         * make the table panel
         */
        public DvtCollectionSummaryPanel makeDvtCollectionSummaryPanel()
        {
            // Built from the collection and decorator set by the constructor, so it must not be
            // called before they exist.
            PivotTableDvtCollectionSummaryPanel pivotTableDvtCollectionSummaryPanel =
                    new PivotTableDvtCollectionSummaryPanel(getRowsetCollection(), 
                                                            getDvtTableDecorator());
            return pivotTableDvtCollectionSummaryPanel;
        }

        /**
         * return the column definition
         */
        public ColumnDefinition getColumnDefinition(int nIndex)
        {
            ColumnDefinition columnDefinition = null;

            List<ColumnDefinition> listColumnDefinitions = getColumnDefinitions();
            if (listColumnDefinitions != null)
            {
                // Throws IndexOutOfBoundsException for an index outside the list; it returns null
                // only when no list has been set.
                columnDefinition = listColumnDefinitions.get(nIndex);
            }
            return columnDefinition;
        }


        /**
         * This method builds the column definitions.
         */
        public List<ColumnDefinition> makeColumnDefinitions()
        {
            /**
             * building a list of column definitions
             */
            List<ColumnDefinition> listColumnDefinitions = new ArrayList<ColumnDefinition>();

            /**
             * attribute column
             */
            ColumnDefinition columnDefinitionAttribute = new ComboColumnDefinition(PivotTableRowsetPanel.this.getComboModel(),
                                                                                   PivotTableRowsetPanel.this.getAttributeDefinitions())
            {
                /**
                 * not editable by a combo box througth an editor
                 */
                @Override
                public TableCellEditor getTableCellEditor()
                {
                    // Returning null means the attribute column has no cell editor. Changes reach
                    // it through the decorator's setRowValue.
                    return null;
                }
            };
            columnDefinitionAttribute
                .setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE"));
            // "value", "itemLabel" and "label" are the row attribute names each column reads and
            // writes.
            columnDefinitionAttribute.setAttributeName("value");
            listColumnDefinitions.add(columnDefinitionAttribute);

            /**
             * attribute display name column
             */
            ColumnDefinition columnDefinitionAttributeDisplayName =
                new ColumnDefinition()
            {
                /**
                 * combo box model for editor
                 */
                protected ComboBoxModel makeComboBoxModelAttributeDisplayName()
                {
                    DefaultComboBoxModel comboBoxModel = new DefaultComboBoxModel();

                    /**
                     * use attribute name
                     */
                    final String strUseAttributeName =
                        DvtBindingResources.getResource("USE_ATTRIBUTE_NAME");
                    // The model starts with one entry, the resource text for using the attribute
                    // name, which also becomes the column default. The combo box is editable, so
                    // other text can be typed.
                    comboBoxModel.addElement(DvtBindingResources.getResource("USE_ATTRIBUTE_NAME"));
                    setDefaultValue(strUseAttributeName);

                    return comboBoxModel;
                }

                /**
                 * Combo box for editor. Override if needed.
                 */
                protected JComboBox makeComboBoxAttributeDisplayName()
                {
                    JComboBox jComboBox = new JComboBox();
                    // Editable so that a custom display name can be typed in addition to the
                    // single preset entry.
                    jComboBox.setEditable(true);
                    ComboBoxModel comboBoxModel = makeComboBoxModelAttributeDisplayName();
                    if (comboBoxModel != null)
                    {
                        jComboBox.setModel(comboBoxModel);
                    }
                    return jComboBox;
                }

            /**
                 * editor, so its editable
                 */
                @Override
                public TableCellEditor getTableCellEditor()
                {
                    // A new combo box and editor are created on each call, so editors do not share
                    // state.
                    return new DefaultCellEditor(makeComboBoxAttributeDisplayName());
                }

            /**
                 * no renderer for backend value
                 */
                @Override
                public TableCellRenderer getTableCellRenderer()
                {
                    // Returning null means this column has no custom renderer.
                    return null;
                }
            };
            columnDefinitionAttributeDisplayName.setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE_DISPLAY_NAME"));
            columnDefinitionAttributeDisplayName.setAttributeName("itemLabel");
            listColumnDefinitions.add(columnDefinitionAttributeDisplayName);

            /**
             * attribute display label column
             */
            ColumnDefinition columnDefinitionAttributeDisplayValue =
                new ComboColumnDefinition(PivotTableRowsetPanel.this.getGroupByComboModel(), PivotTableRowsetPanel.this.getAttributeDefinitionsWithEmptySlot(), PivotTableRowsetPanel.this.getControlBinding().getIteratorBinding());
            columnDefinitionAttributeDisplayValue
                .setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE_DISPLAY_VALUE"));
            columnDefinitionAttributeDisplayValue.setAttributeName("label");
            columnDefinitionAttributeDisplayValue.setDefaultValue(RowsetRow.USE_ATTRIBUTE_VALUE);
            listColumnDefinitions.add(columnDefinitionAttributeDisplayValue);

            return listColumnDefinitions;
        }

        /**
         * This method builds the rowset collection. May need to override.
         */
        protected RowsetCollection makeRowsetCollection(List<ColumnDefinition> listColumnDefinitions,
                                                        List<Edge> listEdges)
        {
            RowsetCollection rowsetCollection =
                new EdgeCollection(listColumnDefinitions, listEdges, PivotTableRowsetPanel.this.isUseWizard())
            {
                /**
                 * move the selected items in the Rowset Collection
                 */
                @Override
                public void move(Item[] toMove, int type)
                {
                    super.move(toMove, type);
                    
                    // The redraw comes after super.move, so the layout panel shows the new order.
                    PivotTableRowsetPanel.this.redrawLayoutPanel();
                }
                
                /**
                 * delete the selected items in the Rowset Collection
                 */
                @Override
                public void delete(Item[] items)
                {
                    // Each deleted row's attribute is pivoted off the category edge before
                    // super.delete removes the rows, because the rows still hold their layer names
                    // at this point. Items that are not RowsetRow are removed without a pivot.
                    int fromEdge = PivotTableRowsetPanel.this.getCategoryPointsEdgeValue();

                    for (Item item: items)
                    {
                        if (item instanceof RowsetRow)
                        {
                            RowsetRow row = (RowsetRow)item;
                            
                            String layerName = (String)row.getValue(COLUMN_ATTRIBUTE);
                            
                            // The 4 is passed as the target edge and null as the target layer; the
                            // layer name comes from the attribute column.
                            PivotTableRowsetPanel.this.pivotOK(fromEdge, 4, layerName, null);
                        }
                    }
                    
                    super.delete(items);

                    // The layout panel is redrawn after the collection changes so it reflects the
                    // removed layers.
                    PivotTableRowsetPanel.this.redrawLayoutPanel();
                }
            };
            
            return rowsetCollection;
        }
        
        /**
         * This method builds the rowset collection. May need to override.
         */
        protected RowsetCollection makeRowsetCollection(List<ColumnDefinition> listColumnDefinitions, Edge edge)
        {
            RowsetCollection rowsetCollection =
                new EdgeCollection(listColumnDefinitions, edge, PivotTableRowsetPanel.this.isUseWizard())
            {
                /**
                 * move the selected items in the Rowset Collection
                 */
                @Override
                public void move(Item[] toMove, int type)
                {
                    // Redraw after the move so the layout panel matches the new row order.
                    super.move(toMove, type);
                    
                    PivotTableRowsetPanel.this.redrawLayoutPanel();
                }
                
                /**
                 * delete the selected items in the Rowset Collection
                 */
                @Override
                public void delete(Item[] items)
                {
                    // Same order as the list based collection: pivot each attribute away first,
                    // then delete, then redraw.
                    int fromEdge = PivotTableRowsetPanel.this.getCategoryPointsEdgeValue();

                    for (Item item: items)
                    {
                        if (item instanceof RowsetRow)
                        {
                            RowsetRow row = (RowsetRow)item;
                            
                            String layerName = (String)row.getValue(COLUMN_ATTRIBUTE);
                            
                            PivotTableRowsetPanel.this.pivotOK(fromEdge, 4, layerName, null);
                        }
                    }
                    
                    super.delete(items);

                    PivotTableRowsetPanel.this.redrawLayoutPanel();
                }
            };
            
            return rowsetCollection;
        }

        /**
         * build the table decorator
         */
        protected DvtTableDecorator makeDvtTableDecorator(List<ColumnDefinition> listColumnDefinitions)
        {
            DvtTableDecorator dvtTableDecorator = 
                new DvtTableDecorator(listColumnDefinitions)
                {
                    /**
                     * Set the table value in the row.
                     */
                    @Override
                    protected void setRowValue(DvtRow row, int column, Object aValue)
                    {
                        // Only the attribute column changes the data source layout; the display
                        // name and label columns are stored in the row alone.
                        if (column == COLUMN_ATTRIBUTE)
                        {
                            // Read before super.setRowValue overwrites it; after that call the old
                            // layer name is lost.
                            String olayerName = (String)row.getValue(column);

                            super.setRowValue(row, column, aValue);
                        
                            int toEdge = PivotTableRowsetPanel.this.getCategoryPointsEdgeValue();
                            int toLayer = PivotTableRowsetPanel.this.getRowIndex(row);
                        
                            // A null or empty previous value means the row had no attribute yet,
                            // so there is nothing to move to the page edge.
                            if (olayerName != null && olayerName.length() > 0)
                            {
                                // Move the replaced layer to the page edge.
                                try
                                {
                                    PivotTableRowsetPanel.this.inRedisplayPanel = true;
                                    // Passing the old layer name to pivotToPageEdge moves it off
                                    // the category edge before the new attribute is pivoted into
                                    // its slot, so the same attribute never sits on the edge
                                    // twice. The flag is raised for that call only and cleared in
                                    // finally, so an exception cannot leave it set.
                                    PivotTableRowsetPanel.this.getDataSource().pivotToPageEdge(olayerName);
                                }
                                finally
                                {
                                    PivotTableRowsetPanel.this.inRedisplayPanel = false;
                                }
                            }
                        
                            // Runs after super.setRowValue, so the row already holds aValue;
                            // toLayer is the row's index, which places the chosen attribute at the
                            // matching layer of the category edge. aValue is dereferenced here, so
                            // a null selection throws.
                            PivotTableRowsetPanel.this.getDataSource().pivot(aValue.toString(), toEdge, toLayer);
                        }
                        else
                        {
                            super.setRowValue(row, column, aValue);
                        }
                    }
                };

            return dvtTableDecorator;
        }

        /**
         * set the associated column definition
         */
        protected void setColumnDefinitions(List<ColumnDefinition> listColumnDefinitions)
        {
            this.m_listColumnDefinitions = listColumnDefinitions;
        }


        /**
         * return the column definitions
         */
        public List<ColumnDefinition> getColumnDefinitions()
        {
            return m_listColumnDefinitions;
        }

        /**
         * set the table model
         */
        protected void setRowsetCollection(RowsetCollection rowsetCollection)
        {
            m_rowsetCollection = rowsetCollection;
        }


        /**
         * return the table model
         */
        public RowsetCollection getRowsetCollection()
        {
            return m_rowsetCollection;
        }

        /**
         * set the table decorator
         */
        protected void setDvtTableDecorator(DvtTableDecorator dvtTableDecorator)
        {
            m_dvtTableDecorator = dvtTableDecorator;
        }


        /**
         * return the table decorator
         */
        public DvtTableDecorator getDvtTableDecorator()
        {
            return m_dvtTableDecorator;
        }
    }

    /**
     * DvtCollectionSummaryPanel titled with
     * the categories label.
     */
    public class PivotTableDvtCollectionSummaryPanel extends DvtCollectionSummaryPanel
    {

        /**
         * PivotTableDvtCollectionSummaryPanel constructor.
         * @param rowsetCollection those things that the table and table model are built from
         * @param dvtTableDecorator renders the various elements
         */
        public PivotTableDvtCollectionSummaryPanel(RowsetCollection rowsetCollection,
                                                   DvtTableDecorator dvtTableDecorator)
        {
            // The table is populated only by the updateSummaryPanel call at the end of this
            // constructor, after the title label is set.
            super(rowsetCollection, dvtTableDecorator);

            final String strLabelCategories =
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES");
            JLabel jLabelCategories = new JLabel(strLabelCategories);
            GuiUtils.initializeLabel(jLabelCategories, strLabelCategories, this);
            setLabelComponentWithTitleBar(jLabelCategories);

            /**
             * have table actually populated.
             */
            updateSummaryPanel();
        }
    }

    /**
     * Logger errors/info messages.
     * For right now, just display the messages with logging.
     */
    public class DvtErrorHandler implements ErrorHandler
    {
        /**
         * Message prefixes
         */
        private String DVT_ERROR = "[DVT Pivot Table DT] Error : ";
        private String DVT_LOG   = "[DVT Pivot Table DT] Log : ";
        private String DVT_TRACE = "[DVT Pivot Table DT] Trace : ";


        /**
         * Handle an exception. The message is provided, along with the
         * className and routine in which the error occurred.
         */
        public void error(Throwable throwable, String strClass, String strRoutine)
        {
            // All four handlers log at INFO, errors included, and differ only in their prefix.
            Logger.getLogger(PivotTableRowsetPanel.class.getName()).log(Level.INFO, DVT_ERROR + strClass + " : " +
                                                                 strRoutine, throwable);
        }

        /**
         * Log the message, along with the className and routine.
         */
        public void log(String strMessage, String strClass, String strRoutine)
        {
            Logger.getLogger(PivotTableRowsetPanel.class.getName()).log(Level.INFO, DVT_LOG + strMessage +
                                                                 " : " + strClass + " : " + strRoutine);
        }

        /**
         * Log a message with the type specified.
         */
        public void log(String strType, String strMessage, String strClass, String strRoutine)
        {
            Logger.getLogger(PivotTableRowsetPanel.class.getName()).log(Level.INFO, DVT_LOG + strType +
                                                                 " : " + strMessage + " : " +
                                                                 strClass + " : " + strRoutine);
        }

        /**
         * Handle information about the call stack
         */
        public void trace(String message,  String strClass, String strRoutine)
        {
            Logger.getLogger(PivotTableRowsetPanel.class.getName()).log(Level.INFO, DVT_TRACE + message +
                                                                 " : " + strClass + " : " + strRoutine);
        }

    }


    public class PivotTableRowsetPanelKeyListener extends KeyAdapter
    {
        @Override
        public void keyPressed(KeyEvent keyEvent)
        {
            showPopup(keyEvent);
        }

        private boolean isMenuSelected(KeyEvent keyEvent)
        {
            boolean bIsMenuSelected = false;

            /**
             * Shift + F10 is the popup menu combination.
             */
            if (keyEvent != null)
            {
                // Only Shift+F10 opens the popup from the keyboard; the event is consumed so
                // nothing else handles the key.
                if (keyEvent.isShiftDown())
                {
                    if (keyEvent.getKeyCode() == KeyEvent.VK_F10)
                    {
                        bIsMenuSelected = true;
                    }
                }
            }

            return bIsMenuSelected;
        }

        private void showPopup(KeyEvent keyEvent)
        {
            if (isMenuSelected(keyEvent))
            {
                keyEvent.consume();

                Object objSource = keyEvent.getComponent();
                if (objSource instanceof DvtAttributeList)
                {
                    PivotTableRowsetPanel pivotTableRowsetPanel = PivotTableRowsetPanel.this.getPivotTableRowsetPanel();
                    if (pivotTableRowsetPanel != null)
                    {
                        pivotTableRowsetPanel.showPopup((DvtAttributeList)objSource);
                    }
                }
            }
        }
    }

    public class PivotTableRowsetPanelMouseListener extends MouseAdapter
    {
        @Override
        public void mousePressed(MouseEvent mouseEvent)
        {
            showPopup(mouseEvent);
        }

        /**
         * The listener checks both press and release because platforms differ in which mouse event
         * reports isPopupTrigger.
         */
        @Override
        public void mouseReleased(MouseEvent mouseEvent)
        {
            showPopup(mouseEvent);
        }

        private boolean isMenuSelected(MouseEvent mouseEvent)
        {
            boolean bIsMenuSelected = false;

            if (mouseEvent != null)
            {
                bIsMenuSelected = mouseEvent.isPopupTrigger();
            }

            return bIsMenuSelected;
        }

        private void showPopup(MouseEvent mouseEvent)
        {
            if (isMenuSelected(mouseEvent))
            {
                Object objSource = mouseEvent.getComponent();
                if (objSource instanceof DvtAttributeList)
                {
                    PivotTableRowsetPanel pivotTableRowsetPanel = PivotTableRowsetPanel.this.getPivotTableRowsetPanel();
                    if (pivotTableRowsetPanel != null)
                    {
                        pivotTableRowsetPanel.showPopup((DvtAttributeList)objSource);
                    }
                }
            }
        }
    }

    private void showPopup(DvtAttributeList dvtAttributeList)
    {
        if (dvtAttributeList != null)
        {
            String strSelectedItem = null;
            Point point = null;

            int nSelectedIndex = dvtAttributeList.getSelectedIndex();
            // With nothing selected no popup is shown.
            if (nSelectedIndex != -1)
            {
                strSelectedItem = (String)dvtAttributeList.getSelectedValue();
                point = dvtAttributeList.indexToLocation(dvtAttributeList.getSelectedIndex());
                if (point != null)
                {
                    // place the popup below the selected cell, a third of its width in
                    Rectangle rectangle = dvtAttributeList.getCellBounds(nSelectedIndex, nSelectedIndex);
                    // Example: for a cell at (10, 40) that is 90 wide and 18 high, the popup goes
                    // to (10 + 30, 40 + 18) = (40, 58).
                    int nWidth = (int)rectangle.getWidth() / 3;
                    int nX = (int)point.getX() + nWidth;
                    rectangle = dvtAttributeList.getCellBounds(nSelectedIndex, nSelectedIndex);
                    int nHeight = (int)rectangle.getHeight();
                    int nY = (int)point.getY() + nHeight;
                    point.setLocation(nX, nY);
                }

                PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
                if (pivotTableRowsetPanel != null)
                {
                    // point may still be null here if indexToLocation returned none; it is passed
                    // on as is.
                    pivotTableRowsetPanel.showPopup(dvtAttributeList, strSelectedItem, point);
                }
            }
        }
    }

    private void showPopup(DvtAttributeList dvtAttributeList,
                                String strSelectedItem,
                                Point point)
    {
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();

        if (pivotTableRowsetPanel != null &&
            dvtAttributeList != null)
        {
            PivotTableLayout pivotTableLayout = pivotTableRowsetPanel.getPivotTableLayout();
            if (pivotTableLayout != null)
            {
                // The popup manager is configured with the labels and the hidden component before
                // the popup is created, so the popup uses them.
                pivotTableLayout.getPopupManager().setMeasureName(DvtBindingResources.getResource("PIVOT_TABLE_AVAILABLE_ATTRIBUTES_DATA_BODY"));
                pivotTableLayout.getPopupManager().setHiddenName(DvtBindingResources.getResource("PIVOT_TABLE_AVAILABLE_ATTRIBUTES_EDGE"));
                pivotTableLayout.getPopupManager().setHiddenLayoutComponent(getDvtAttributeList());

                // Data point grid placement is switched on before the popup is created.
                pivotTableLayout.setAllowDataPointGrid(true);
                Layout.PopupManager popupManager = pivotTableLayout.getPopupManager();
                if (popupManager != null)
                {
                    popupManager.createPopup(dvtAttributeList, strSelectedItem, dvtAttributeList, point);
                }
            }
        }
    }

}
