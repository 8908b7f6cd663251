/*
 * Edits a table cell with a plain text field that starts editing on a single click and shows the
 * cell value as text, with null shown as an empty string. The context list given to the
 * constructor is not kept.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.ItemContext;

public class AttributeTextFieldCellEditor
extends DefaultCellEditor
{
	public AttributeTextFieldCellEditor(List<ItemContext> context, Object[] attrDefs)
	{ 
		super(new JTextField());
		m_attributeDefinitions = attrDefs;
		setClickCountToStart(1);
	}

	public Component getTableCellEditorComponent(JTable table,
			Object value,
			boolean isSelected,
			int row,
			int column)
	{
		// m_attributeTF is the same text field the superclass edits, so it is made editable before
		// being returned.
		m_attributeTF.setEditable(true);
		JTextField _tf =  (JTextField)super.getTableCellEditorComponent(table, value, isSelected, row, column);
		_tf.setText(value == null ? "" : value.toString());
		return _tf;
	}

	/**
	 * internal attribute definition data 
	 * */
	protected Object[] m_attributeDefinitions;  
	protected JTextField m_attributeTF = (JTextField)getComponent();
}
