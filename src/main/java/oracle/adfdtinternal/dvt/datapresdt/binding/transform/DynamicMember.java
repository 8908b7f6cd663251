/*
 * A generated member of a mixed-frequency transform, whose text is built from its type and index
 * rather than read from a row. Frequency members use the mixed-frequency layer name, or
 * MixedFrequency when that name is null or empty, followed by the index. Value members use Value
 * followed by the index.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

/**
 * Describes a particular point in a QDR model.
 */
public class DynamicMember extends BaseMember
{
  protected int m_nIndex = -1;
  /**
   * Holds one of the MixedFrequencyTransformDefinition type constants; the -1 default matches
   * neither.
   */
  protected int m_nMemberType = -1;
  protected String m_strMixedFreq;

  public static final String MEMBER_NAME_MIXED_FREQUENCY = "MixedFrequency";
  public static final String MEMBER_NAME_VALUE = "Value";
  
  public DynamicMember(int nIndex, int nMemberType) {
    this.m_nIndex = nIndex;
    m_nMemberType = nMemberType;
  }
  
  public DynamicMember(int nIndex, int nMemberType, String strMixedFreq) {
    this(nIndex, nMemberType);
    m_strMixedFreq = strMixedFreq;
  }
  
  // --- BEGIN BaseMember override methods ---
  public Object getValue() {
    return getValue("value");
  }

  public Object getMetadata(String type) {
    return getValue(type);
  }
  
  // --- BEGIN Implementation methods ---
  protected Object getValue(String strType) {
    if("value".equals(strType) || "label".equals(strType) || "shortName".equals(strType)) {
      StringBuffer strValue = new StringBuffer("");
      // Example: index 2 with frequency name Quarter gives Quarter2, and with no name gives
      // MixedFrequency2.
      if(MixedFrequencyTransformDefinition.TYPE_MIXED_FREQUENCY == m_nMemberType) {
        if(m_strMixedFreq != null && m_strMixedFreq.length() > 0) {
          strValue = strValue.append(m_strMixedFreq);
        }
        else {
          strValue = strValue.append(MEMBER_NAME_MIXED_FREQUENCY);
        }
        strValue = strValue.append(m_nIndex);
        return strValue.toString();
      }
      else if(MixedFrequencyTransformDefinition.TYPE_MIXED_VALUE == m_nMemberType) {
        // Example: a value member with index 3 gives Value3.
        strValue = strValue.append(MEMBER_NAME_VALUE);
        strValue = strValue.append(m_nIndex);
        return strValue.toString();
      }
    }
    // Any other requested type, or a member type matching neither constant, gives null.
    return null;
  }
  // --- END Implementation methods ---
}
