/*
 * Stand-in for the host IDE's oracle.bali.inspector.multi.MultiObjectModel: the property model of
 * several selected objects, one property model each.
 */
package oracle.bali.inspector.multi;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.inspector.PropertyModel;

/** Its rows are those of the first (primary) model; values set go to every model. */
public class MultiObjectModel extends PropertyModel
{
  public MultiObjectModel(List<PropertyModel> models)
  {
    m_models = new ArrayList<PropertyModel>(models);
  }

  /** The selected objects' models, in selection order. */
  public SelectionModel getSelectionModel()
  {
    return m_selection;
  }

  public Object[] getColumnMapping()
  {
    return m_models.isEmpty() ? new Object[0] : m_models.get(0).getColumnMapping();
  }

  public int getRowCount()
  {
    return m_models.isEmpty() ? 0 : m_models.get(0).getRowCount();
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    return m_models.get(0).getValueAt(rowIndex, columnIndex);
  }

  /** Sets the value of the primary model's property in every model that has it. */
  public void setValueAt(Object value, int rowIndex, int columnIndex)
  {
    Object id = getPropertyID(rowIndex);
    for (PropertyModel model : m_models)
    {
      for (int row = 0; row < model.getRowCount(); row++)
      {
        if (model.isMatchingPropertyID(id, row))
        {
          model.setValueAt(value, row, columnIndex);
        }
      }
    }
    fireTableCellUpdated(rowIndex, columnIndex);
  }

  public String getTargetDisplayName()
  {
    return m_models.isEmpty() ? null : m_models.get(0).getTargetDisplayName();
  }

  /** The selection of models. */
  public class SelectionModel
  {
    public Object getSelectedItem(int index)
    {
      return m_models.get(index);
    }
  }

  private final List<PropertyModel> m_models;
  private final SelectionModel m_selection = new SelectionModel();
}
