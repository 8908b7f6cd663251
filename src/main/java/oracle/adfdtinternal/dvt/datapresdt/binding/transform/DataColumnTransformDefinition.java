package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

/**
 * This class is used to transform iterators from which a data column must be returned in order to support
 * the Metadata Service protocol.  The derived QDR model from this transform must have only one data item /
 * data layer. The DataColumn property will determine the column of the iterator to use for output of the
 * data item / data layer.  In addition, the DataItemIDColumn property
 * must be set to a column whose values uniquely identify rows on the non-data edges. 
 * @dvt
 */
public class DataColumnTransformDefinition extends TransformDefinition
{
  /**
   * The column on the input data to map to the output data value.
   * This column's data items are given the values in the DataItemIDColumn property.
   * @dvt
   */
  protected String m_strDataColumn;
  
  /**
   * The column on the input data to map to the data layer item IDs.
   * The DataColumn's data values are placed under each item given by the values of this column.
   * @dvt
   */
  protected String m_strDataItemIDColumn;
  
  
  /**
   * Constructs an instance of a DataColumnTransformDefinition
   * @dvt
   */
  public DataColumnTransformDefinition()
  {
  }
  
  /**
   * The column on the input data to map to the output data value.
   * This column's data items are given the values in the DataItemIDColumn property.
   * @dvt
   */
  public String getDataColumn() {
    // Null until set; the row iterator compares incoming column names against this value.
    return m_strDataColumn;
  }
  
  /**
   * The column on the input data to map to the data layer item IDs.
   * The DataColumn's data values are placed under each item given by the values of this column.
   * @dvt
   */
  public String getDataItemIDColumn() {
    // Values of this column become the data layer members in each stored point.
    return m_strDataItemIDColumn;
  }
  
  /**
   * Adds no checks of its own beyond the base validation.
   */
  public boolean validate() {
    if(!super.validate())
      return false;
    return true;
  }

  // --- Implementation methodss ---
  /**
   * Set the column on the input data to map to the output data value.
   * This column's data items are given the values in the DataItemIDColumn property.
   * @dvt
   */
  public void setDataColumn(String strDataColumn) {
    // Must name an iterator column for the row iterator to build a data cell from it.
    m_strDataColumn = strDataColumn;
  }
  
  /**
   * Set the column on the input data to map to the data layer item IDs.
   * The DataColumn's data values are placed under each item given by the values of this column.
   * @dvt
   */
  public void setDataItemIDColumn(String strDataItemIDColumn) {
    this.m_strDataItemIDColumn = strDataItemIDColumn;
  }
  
}
