/*
 * Holds a two-column table of enable flags and path strings in a plain Object[][] for a JTable,
 * with headers taken from localized resources. The default constructor installs the column names,
 * while the data starts as three built-in rows. initialize replaces the data with whatever
 * initDataArray returns, which here is null. When an array is null, the counts report -1 and
 * values read as null. Only column 0 accepts edits, and each stored write notifies listeners.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.nicetable;

import javax.swing.table.AbstractTableModel;

import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;

public class DvtNiceTableModel extends AbstractTableModel {
    private static boolean DEBUG = false;
    /**
     * These indices place the headers in initColumnNames and pick the column written by
     * initEnableColumnValues. In the built-in rows, column 0 holds Boolean values and column 1
     * holds String values.
     */
    public int COLUMN_ENABLE             = 0;
    public int COLUMN_HIERARCHY_DRILL_PATH = 1;

    private String[]   m_strColumnNames  = null;
    private Object[][] m_objDataArray    = {
                        {false, "year to quarter"},
                        {true, "quarter to time"},
                        {false, "channel to product"}};


    public DvtNiceTableModel(Object[][] data, Object[] columnNames) {

    }

    public DvtNiceTableModel(Object[][] data) {

    }

    public DvtNiceTableModel() {
        setColumnNames(initColumnNames());
    }

    public void initialize() {
        setDataArray(initDataArray());
    }

    public void initEnableColumnValues(boolean bEnabled) {
        int nRowCount = getRowCount();
        // With a null data array, getRowCount returns -1, so the loop never runs.
        for (int nIndex = 0; nIndex < nRowCount; nIndex++) {
            this.setValueAt(bEnabled, nIndex, COLUMN_ENABLE);
        }
    }

    public int getColumnCount() {
        return getColumnNames() != null ? getColumnNames().length : -1;
    }

    public int getRowCount() {
        return getDataArray() != null ? getDataArray().length : -1;
    }

    public String getColumnName(int col) {
        return getColumnNames() != null ? getColumnNames()[col] : null;
    }

    public Object getValueAt(int row, int col) {
        return getDataArray() != null ? getDataArray()[row][col] : null;
    }

    /*
     * JTable uses this method to determine the default renderer/
     * editor for each cell.  If we didn't implement this method,
     * then the enable column would contain text ("true"/"false"),
     * rather than a check box.
     */
    public Class getColumnClass(int nClassColumn){
        Class classColumn        = null; 
        
        // Uses the runtime class of the row-0 value. For the built-in rows, column 0 yields
        // Boolean, which a JTable shows as a check box, and column 1 yields String. Returns null
        // when the data or that value is null.
        if (nClassColumn < getColumnCount()) {
            Object objValue = getValueAt(0, nClassColumn);
            if (objValue != null) {
                classColumn = objValue.getClass();
            }
        }
        return classColumn;
    }

    public void setColumnNames(String[] strColumnNames) {
        m_strColumnNames = strColumnNames;
    }
    
    public String[] getColumnNames() {
        return(m_strColumnNames);
    }

    public void setDataArray(Object[][] objDataArray) {
        m_objDataArray = objDataArray;
    }

    public Object[][] getDataArray() {
        return(m_objDataArray);
    }

    /*
     * Only the first column is editable.
     */
    public boolean isCellEditable(int row, int col) {
        //Note that the data/cell address is constant,
        //no matter where the cell appears onscreen.
        if (col == 0) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * Don't need to implement this method unless your table's
     * data can change.
     */
    public void setValueAt(Object value, int row, int col) {
        if (DEBUG) {
            System.out.println("Setting value at " + row + "," + col
                               + " to " + value
                               + " (an instance of "
                               + value.getClass() + ")");
        }

        // When the data array is null, the write is dropped and no event fires.
        if (getDataArray() != null) {
            getDataArray()[row][col] = value;
            // Tells listeners that this one cell changed, so the table repaints just that cell.
            fireTableCellUpdated(row, col);

            if (DEBUG) {
                System.out.println("New value of data:");
                printDebugData();
            }
        }
    }

    protected String[] initColumnNames() {
        // The header positions come from COLUMN_ENABLE and COLUMN_HIERARCHY_DRILL_PATH, so those
        // fields must stay at 0 or 1.
        String[] strColumnNames = new String[2];
        String strEnable = DvtBindingResources.getResource(
                "PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_ENABLE");
        String strPath =
            DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_PATH");
        strColumnNames[COLUMN_ENABLE]              = strEnable;
        strColumnNames[COLUMN_HIERARCHY_DRILL_PATH] = strPath;
        return(strColumnNames);
    }
    
    protected Object[][] initDataArray() {

        // Returning null makes initialize empty the model: getRowCount becomes -1 and every
        // getValueAt returns null.
        Object[][] objData = (Object[][]) null;
        return(objData);
    }


    /**
     * Prints each row's cells on one line for the DEBUG trace after a write, and does nothing when
     * there is no data.
     */
    private void printDebugData() {
        int numRows = getRowCount();
        int numCols = getColumnCount();

        if (getDataArray() != null) {
            for (int i = 0; i < numRows; i++) {
                System.out.print("    row " + i + ":");
                for (int j = 0; j < numCols; j++) {
                    System.out.print("  " + getDataArray()[i] [j]);
                }
                System.out.println();
            }
            System.out.println("--------------------------");
        }
    }
}
