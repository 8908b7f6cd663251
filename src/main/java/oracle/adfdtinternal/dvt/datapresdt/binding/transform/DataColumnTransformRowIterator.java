/*
 * Row iterator for a data-column transform: one input column becomes the single data item, and
 * another column supplies that item's ID. getCell and getMember intercept these two columns and
 * bind them to the current row. storeData builds a QDR for the row from the layout, putting the ID
 * column's value on the data layer and each other layer's member value on its own layer. It then
 * caches the data cell under that QDR in the definition's data cache.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.jbo.AttributeDef;

public class DataColumnTransformRowIterator extends TransformRowIterator
{
  public DataColumnTransformRowIterator(TransformDefinition td) {
    super(td);
  }
  
  public DataCell getCell(String column) {
    // A definition of another type returns null, so the cast below is only reached for a
    // DataColumnTransformDefinition.
    if(!DataColumnTransformDefinition.class.isAssignableFrom(m_td.getClass()))
      return null;
    
    DataColumnTransformDefinition dctd = (DataColumnTransformDefinition)m_td;
    String dataColumn = dctd.getDataColumn();
    // Columns other than the configured data column go to the base iterator.
    if(!column.equals(dataColumn))
      return super.getCell(column);
    
    HashMap hAttrDefsMap = new HashMap();
    AttributeDef[] arAttrDefs = getIteratorBinding().getAttributeDefs(new String[] { column });
    // The column's definition is stored under dataValue only when exactly one is returned;
    // otherwise the cell answers null for every type.
    if(1 == arAttrDefs.length) {
      hAttrDefsMap.put("dataValue", arAttrDefs[0]);
    }
    // Ties the cell to the iterator's current value binding, row index and row object.
    RowReference rowRef = new RowReference(m_valueBinding, (int)m_lRowIndex, m_curRowObject);
    return new RowDataCell(hAttrDefsMap, rowRef);
  }
  
  // --- BEGIN TransformRowIterator override methods ---
  protected void storeData() throws Exception {
    // Create model points for these row values
    String[][] layout = m_td.getLayout();
    QDR qdr = null;
    DataCell cellValue = null;
    
    // there should be only one data item on only one data layer
    DataColumnTransformDefinition proj = (DataColumnTransformDefinition)m_td;
    // The QDR is named after the data layer; each layer in the layout is then added as a dimension
    // and member pair with member index 0.
    qdr = new QDR(m_td.getDataLayer());
    for(int e = 0; e < layout.length; e++) {
      if(layout[e] != null) {
        for(int l = 0; l < layout[e].length; l++) {
          // Only at the data layer's position does the member come from the ID column and the cell
          // from the data column.
          if(layout[e][l].equals(proj.getDataLayer())) {
            qdr.addDimMemberPair(proj.getDataLayer(), new QDRMember(0, getMember(proj.getDataItemIDColumn()).getValue()));
            cellValue = getCell(proj.getDataColumn());
          }
          else
            qdr.addDimMemberPair(layout[e][l], new QDRMember(0, getMember(layout[e][l]).getValue()));
        }
      }
    }
    ((Hashtable)m_td.m_dataCache).put(qdr, cellValue);
  }
  
  public RowMember getMember(String column) {
    if(!DataColumnTransformDefinition.class.isAssignableFrom(m_td.getClass()))
      return null;
    
    DataColumnTransformDefinition dctd = (DataColumnTransformDefinition)m_td;
    String idColumn = dctd.getDataItemIDColumn();
    // Columns other than the ID column go to the base member lookup.
    if(!column.equals(idColumn))
      return super.getMember(column);
    
    HashMap hAttrDefsMap = new HashMap();
    AttributeDef[] arAttrDefs = getIteratorBinding().getAttributeDefs(new String[] { column });
    if(1 == arAttrDefs.length) {
      // Stored under value, so Member.getValue reads the ID, and label and shortName fall back to
      // it.
      hAttrDefsMap.put("value", arAttrDefs[0]);
    }
    RowReference rowRef = new RowReference(m_valueBinding, (int)m_lRowIndex, m_curRowObject);
    return new RowMember(hAttrDefsMap, rowRef);
  }
  // --- END TransformRowIterator override methods ---
}
