/*
 * Lays out an edge as a three-column table: a usage choice, the data attribute, and the label.
 * Rows live in an EdgeCollection over the inherited _edge, and the fixed-rowset flag picks both
 * the data column's name and the collection's mode. Edits pass through an EdgeDecorator that
 * reparents data edge rows before storing the value, then repaints. The two message overrides
 * supply identifiers for empty data points and empty data attributes.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeDataCellEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeLabelCellEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.EdgeDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;

/**
 * Table panel listing the usage, data attribute and label of each edge row.
 */
public class EdgePanel extends BaseEdgePanel {

    public EdgePanel(Edge dataSubTerm, ComboBoxModel comboModel, BasePanel mainPanel, boolean bIsDynamic) {
        super(dataSubTerm, comboModel, mainPanel, bIsDynamic);
    }

    @Override
    protected void initAll() {
        setLayout(new BorderLayout(0, 0));

        List<ColumnDefinition> columns = new ArrayList<ColumnDefinition>();

        // Usage offers only data-only and data-group, gives new rows data-only, and is marked
        // display-only.
        ColumnDefinition dataGroup =
            new ComboColumnDefinition(new String[] { EdgeRow.USAGE_DATA_ONLY, EdgeRow.USAGE_DATA_GROUP });
        dataGroup.setColumnName(DvtBindingResources.getResource("USAGE"));
        dataGroup.setAttributeName("Usage");
        dataGroup.setDisplayOnly(true);
        dataGroup.setDefaultValue(EdgeRow.USAGE_DATA_ONLY);
        columns.add(dataGroup);

        ColumnDefinition dataAttr =
            new ColumnDefinition() {
                // A new editor is built on every request, so it sees the shared combo model and
                // the main panel's attribute definitions, with an empty slot, as they stand at
                // that moment.
                public TableCellEditor getTableCellEditor() {
                    return new EdgeDataCellEditor(EdgePanel.this, _comboModel,
                                                  getMainPanel().getAttributeDefinitionsWithEmptySlot());
                }

                public TableCellRenderer getTableCellRenderer() {
                    return null;
                }

            };
        // Fixed and dynamic rowsets use different names for the data column.
        if (isRowsetFixed()) {
            dataAttr.setColumnName(EdgeCollection.GRAPH_FIXED_DATA_COLUMN_NAME);
        } else {
            dataAttr.setColumnName(EdgeCollection.DYNAMIC_ROWSET_DATA_COLUMN_NAME);
        }
        dataAttr.setAttributeName("value");
        columns.add(dataAttr);

        ColumnDefinition legendLabel =
            new ColumnDefinition() {
                public TableCellEditor getTableCellEditor() {
                    return new EdgeLabelCellEditor(EdgePanel.this, getMainPanel(), null, null);
                }

                public TableCellRenderer getTableCellRenderer() {
                    return null;
                }

            };
        legendLabel.setColumnName(DvtBindingResources.getResource("LABEL"));
        legendLabel.setAttributeName("label");
        columns.add(legendLabel);


        _edgeCollection = new EdgeCollection(columns, _edge);
        // Gets the same fixed-rowset flag that chose the data column name above.
        _edgeCollection.setRowsetFixed(isRowsetFixed());
        DvtTableDecorator decor = new EdgeDecorator(columns) {
            // Reparenting sees the row before the new value is written; the repaint then shows the
            // result.
            protected void setRowValue(DvtRow row, int column, Object aValue) {
              reparentDataEdgeRowIfNeeded(row, column, aValue);
                super.setRowValue(row, column, aValue);
                repaint();
            }
        };
        addCollectionSummaryPanel(decor);
    }
    @Override
    protected String getDataPointNotNullErrorMessage() {
        return "ENTER_NUMERIC_DATA_POINTS";
    }

    @Override
    protected String getDataAttributeNotNullErrorMessage() {
        return "DATA_ATTRIBUTE_CANNOT_EMPTY";
    }
}
