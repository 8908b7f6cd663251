package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.ItemContext;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.AttributeLabelCellEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.AttributeLabelCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.AttributeLabelRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DisplayLabelColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionTable;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;

/**
 * Panel showing a read-only attribute column beside an editable label column; rows cannot be
 * added, deleted or reordered.
 */
public class AttributeLabelTable extends AbstractCollectionTable {
    private IteratorBinding _iterBinding = null;
    
    private String                   m_strLabel                      =
        DvtBindingResources.getResource("ATTRIBUTE_LABELS");
    private AttributeLabelCollection m_collection;
    private List<ItemContext>        m_itemList;
    private Object[]                 m_attrDefs;



    public AttributeLabelTable(IteratorBinding iterBinding) {
        _iterBinding = iterBinding;
    }


    public void setLabel(String strLabel) {
        m_strLabel = strLabel;
    }
    
    public String getLabel() {
        return(m_strLabel);
    }
    
    protected IteratorBinding getIteratorBinding(){
    	return _iterBinding;
    }

    /**
     * Rebuilds the whole panel; it is called again on each setContext after removeAll, so it must
     * not assume prior state.
     */
    protected void initialize() {

        setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();

        // first row of content contains the label at the
        // top left of the container
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 0.0;
        c.weighty = 0.0;
        JLabel attrLabel = new JLabel();
        add(attrLabel, c);

        // setup the columns
        List<ColumnDefinition> columns = new ArrayList<>();

        // configure the attribute column of the table by creating a ColumnDefinition object (DisplayLabelColumnDefinition)
        // and add it to the collection of columns. This ColumnDefinition is created as an anonymous subclass of
        // DisplayLabelColumnDefinition to override the getLabelIcon() method. This is done here because the icon needs
        // to be obtained from an instance of AttributeLabelRow which is a subclass of DvtRow. The default implementation
        // of this method in the abstract superclass defers to the getItem() method of DvtRow and expects to receive
        // an adf Item object. Since the AttributeLabelRow does not contain an adf Item object we need to override
        // this method in order to retrieve the icon (in this case).
        DisplayLabelColumnDefinition groupAttrib = new DisplayLabelColumnDefinition() {
            @Override
            protected Icon getLabelIcon(DvtRow curRow) {
                if (curRow instanceof AttributeLabelRow) {
                    return((AttributeLabelRow)curRow).getLabelIcon();
                }
                return null;
            }
        };
        groupAttrib.setColumnName(DvtBindingResources.getResource("ATTRIBUTE_LABEL_TABLE_ATTRIBUTE"));
        groupAttrib.setAttributeName("value");
        columns.add(groupAttrib);


        // configure the label column of the table by creating a ColumnDefinition object (ComboColumnDefinition)
        // and add it to the collection of columns. This ColumnDefinition is created as an anonymous subclass of
        // ComboColumnDefinition which is a subclass of ColumnDefinition. This is done here because of a need to
        // create an customized AttributeLabelCellEditor for the table cells in this column and also to override
        // the getTableCellRenderer() method to return null to force the use of a default cell renderer.
        ColumnDefinition groupLabelAttrib = new ComboColumnDefinition((ComboBoxModel)null) {
            @Override
            public TableCellEditor getTableCellEditor() {
                return new AttributeLabelCellEditor(AttributeLabelTable.this, AttributeLabelTable.this.getItemList(),
                        AttributeLabelTable.this.getAttributeDefinitions(),
                        AttributeLabelTable.this.getIteratorBinding());
            }
            @Override
            public TableCellRenderer getTableCellRenderer() {
                // let the DvtCollectionTable initialize this
                return null;
            }
        };
        groupLabelAttrib.setColumnName(DvtBindingResources.getResource("ATTRIBUTE_LABEL_TABLE_LABEL"));
        groupLabelAttrib.setAttributeName("label");
        columns.add(groupLabelAttrib);


        // create the collection to hold the data for the table
        m_collection = new AttributeLabelCollection(columns);
        // Without a context the collection starts empty.
        if (m_itemList != null) {
            m_collection.setItemList(m_itemList);
        }

        // define the decorator to override functionality in the table
        // so that rows can't be added, deleted or reordered
        DvtTableDecorator decor = new DvtTableDecorator(columns){
            @Override
            public boolean isNewSupported() {
                return false;
            }
            @Override
            public boolean isDeleteSupported() {
                return false;
            }
            public boolean isReorderingSupported() {
                return false;
            }
            //Only the first column is read-only
            @Override
            public boolean isColumnEditable(int column) {
                if (column == 0)
                	return false; 
                return true;
             }
		    /**
		     * Updates the always-editable flag from the row's label option
		     * (0 or 1) and defers to the column's editability.
		     *  @param item the Item to process
		     *  @param column the column index to check for
		     *  @return true if the column is editable false otherwise
		     */
            @Override
            public boolean isCellEditable(Item item,int column){     	   
               if (item instanceof AttributeLabelRow){
            	   AttributeLabelRow alr = (AttributeLabelRow)item;
            	   // Side effect on the panel: every editability query records whether the row's
            	   // label option is 0 or 1, so the flag reflects the last row asked about.
            	   AttributeLabelTable.this._alwaysEditable = alr.getLabelOption() == 0 || alr.getLabelOption() == 1;
               }
                return isColumnEditable(column);
             }
        };
        // Column index 0 must match the decorator's read-only column.
        groupAttrib.setCollection(m_collection);
        groupAttrib.setColumn(0);
        // create the table and add it to the container for this panel
        m_table = new DvtCollectionTable(m_collection, decor);
        m_table.initialize();
        JScrollPane panel = new JScrollPane(m_table);
        c.gridy++;
        c.weightx = 1;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        // Zero here equals GridBagConstraints.RELATIVE, making the scroll pane the next-to-last
        // row.
        c.gridheight = 0;
        // Attaches the label text to the table, which must exist before this call.
        GuiUtils.initializeLabel(attrLabel, getLabel(), m_table);
        add(panel, c);

    }
    
    /**
     * Stores the new context first because initialize reads it through the editor and collection
     * setup.
     */
    public void setContext(List<ItemContext> itemList, Object[] attrDefs) {
        m_itemList = itemList;
        m_attrDefs = attrDefs;
        this.removeAll();
        // Clears the old collection before initialize replaces it with a new one.
        removeAllItems();
        initialize();
        validate();
    }


    public void removeAllItems() {
        if (m_collection != null) {
            m_collection.removeAllItems();
        }
    }

    protected Object[] getAttributeDefinitions(){
    	return m_attrDefs;
    }
    
    protected List<ItemContext> getItemList(){
    	return m_itemList;
    }
}
