/*
 * Data cell wrapping a fixed value: it answers dataValue and dataFormattedValue with the converted
 * value, and returns null for any other type or a null type.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

public class RawDataCell
{
  protected Object m_data = null;
  
  public RawDataCell(Object data) {
    this.m_data = data;
  }
  
  public Object getData(String type) {
    if(null == type) return null;
    if(!type.equals("dataFormattedValue") && !type.equals("dataValue"))
        return null;
    return Utils.getJavaValue(m_data);
  }
  
}
