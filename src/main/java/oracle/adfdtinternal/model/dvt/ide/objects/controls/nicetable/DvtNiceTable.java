/*
 * Builds a two-column Swing table on a DvtNiceTableModel and sizes its columns from header widths
 * and first-row renderer widths. makeDvtNiceTable wires up the model, a row sorter and last-column
 * auto-resize, then calls initColumnSizes. initialize instead reloads the model's data before
 * resizing. initEnableColumnValues writes one boolean into column 0 of every row through the
 * model. Both instance methods cast getModel() to DvtNiceTableModel, so they require that model
 * type.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.nicetable;

import java.awt.Component;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import oracle.javatools.controls.nicetable.NiceTable;

public class DvtNiceTable extends NiceTable {

    private static boolean DEBUG = false;
    
    public DvtNiceTable() {
    }
    
    public DvtNiceTable(DvtNiceTableModel dvtNiceTableModel) {
        super(dvtNiceTableModel);
    }
    
    /**
     * Reloads the model's data before recomputing widths, because the widths are measured from row
     * 0 of the new data. Always returns true.
     */
    public boolean initialize() {
        DvtNiceTableModel dvtNiceTableModel = (DvtNiceTableModel)getModel();
        if (dvtNiceTableModel != null) {
            dvtNiceTableModel.initialize();
        }
        initColumnSizes(this);
        return true;
    }
    
    public void initEnableColumnValues(boolean bEnabled) {
        DvtNiceTableModel dvtNiceTableModel = (DvtNiceTableModel)getModel();
        if (dvtNiceTableModel != null) {
            dvtNiceTableModel.initEnableColumnValues(bEnabled);
        }
    }
    
    public static DvtNiceTable makeDvtNiceTable() {
        DvtNiceTableModel tableModel = new DvtNiceTableModel();
        DvtNiceTable niceTable = new DvtNiceTable(tableModel);
        // The sorter shares the model, so sorting changes only the view order, not model row
        // indices.
        TableRowSorter<TableModel> tableRowSorter = new TableRowSorter<TableModel>(tableModel);
        niceTable.setRowSorter(tableRowSorter);

        niceTable.setAutoResizeMode(DvtNiceTable.AUTO_RESIZE_LAST_COLUMN);


        TableColumn column = null;
        // Only two columns exist in the model. These preferred widths are replaced by
        // initColumnSizes below, because this model is never null.
        for (int i = 0; i < 2; i++) {
            column = niceTable.getColumnModel().getColumn(i);
            if (i == 1) {
                column.setPreferredWidth(100); //bigger for the String Resource
            } else {
                column.setPreferredWidth(20);
            }
        }
        
        initColumnSizes(niceTable);
        
        return niceTable;

    }


    /**
     * This method picks good column sizes.
     * If all column heads are wider than the column's cells'
     * contents, then you can just use column.sizeWidthToFit().
     */
    protected static void initColumnSizes(NiceTable table) {
        DvtNiceTableModel model = (DvtNiceTableModel)table.getModel();
        if (model == null) {
            return;
        }
        TableColumn column = null;
        Component comp = null;
        int headerWidth = 0;
        int cellWidth = 0;
        TableCellRenderer headerRenderer = table.getTableHeader().getDefaultRenderer();


        for (int i = 0; i < 2; i++) {
            column = table.getColumnModel().getColumn(i);

            comp = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0);
            headerWidth = comp.getPreferredSize().width;

            // Measure the cell width using the renderer for the first row's value.
            Class classColumn = model.getColumnClass(i);
            // A null class (null data or a null row-0 value) skips cell measurement, leaving the
            // header width to decide.
            if (classColumn != null) {


                comp =
                    table.getDefaultRenderer(classColumn).getTableCellRendererComponent(table, table.getValueAt(0, i),
                                                                                        false, false, 0, i);
                cellWidth = comp.getPreferredSize().width;

                if (DEBUG) {
                    System.out.println("Initializing width of column " + i + ". " + "headerWidth = " + headerWidth +
                                       "; cellWidth = " + cellWidth);
                }
            }
            // Example: a 50-pixel header in column 0 becomes 62. With a 16-pixel cell, the
            // preferred width is max(62, 16) = 62 and the maximum width is max(74, 16) = 74.
            if (i == 0) {
                // Leave extra room for the drag-resize area of the column.
                final int nRESIZE_WIDTH = 12;
                headerWidth += nRESIZE_WIDTH;
            }
            column.setPreferredWidth(Math.max(headerWidth, cellWidth));
            if (i == 0) {
                final int nMAX_SCROLLBAR_WIDTH = 12;
                column.setMaxWidth(Math.max(headerWidth + nMAX_SCROLLBAR_WIDTH, cellWidth));
            }
        }


    }

}
