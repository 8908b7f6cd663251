package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

public class MixedFrequencyTransformDefinition extends TransformDefinition
{
  /**
   * These codes select how DynamicMember builds its name.
   */
  public static final int TYPE_MIXED_FREQUENCY = 0;
  public static final int TYPE_MIXED_VALUE = 1;
  
  protected String m_strDynamicLayer;
  protected String m_strMixedFrequencyLayer;
  
  public MixedFrequencyTransformDefinition() {}

  /**
   * @return The name of the dynamic layer to be created.
   */
  public String getDynamicLayer() {
    return m_strDynamicLayer;
  }
  
  /**
   * @return The name of the mixed frequency layer to be created
   */
  public String getMixedFrequencyLayer() {
    return m_strMixedFrequencyLayer;
  }
  
  public DynamicMember getDynamicMember(int index, int memberType) {
    if(TYPE_MIXED_FREQUENCY == memberType) {
      // Only frequency members carry the layer name, which becomes their name prefix.
      return new DynamicMember(index, memberType, getMixedFrequencyLayer());
    }
    if(TYPE_MIXED_VALUE == memberType) {
      return new DynamicMember(index, memberType);
    }
    // Any other type code yields null.
    return null;
  }
  
  // --- BEGIN Implementation methods ---
  /**
   * Sets the name of the dynamic layer to be created.
   */
  public void setDynamicLayer(String strDynamicLayer) {
    m_strDynamicLayer = strDynamicLayer;
  }
  
  /**
   * Sets the name of the mixed frequency layer to be created
   */
  public void setMixedFrequencyLayer(String strMixedFrequencyLayer) {
    m_strMixedFrequencyLayer = strMixedFrequencyLayer;
  }
  
  public boolean validate() {
    if(!super.validate())
      return false;
    
    return true;
  }
}
