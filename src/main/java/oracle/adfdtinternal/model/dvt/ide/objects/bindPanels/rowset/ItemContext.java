/*
 * Holds one rowset item bound into a graph: its display name, its Item, its parent element, its
 * attribute definition, and flags for numeric, date, treat-as-text and forced-text handling. Each
 * shorter constructor fills in what it lacks and passes on, so all of them end in the
 * nine-argument one. That constructor stores the fields and then picks a label option.
 * getNullDisplayString uses that option as an index into nullDisplayValues. An item with no
 * attribute definition counts as a data value.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.ItemAccess;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetRow;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.binding.meta.AttributeDefinition;

/**
 * ItemContext represents and item from the rowset that is bound
 * to a data value in a graph. 
 *
 * Upward methods
 *  getLabel(): get the label for this item.
 *  isNumeric(): is the textual contents for this item
 *               representative of a number.
 */
public class ItemContext implements ItemAccess
{

  /**
   * The numeric flag comes from ADFmUtils.isNumericAttribute on the definition. The call then goes
   * through the seven-argument constructor, which adds the date flag, so forced text ends up
   * false.
   */
  public ItemContext(String                label,
                     Item                  item,
                     BaseElementObject     parent,
                     AttributeDefinition   attributeDefinition,
                     boolean               treatAsText,
                     boolean               isDataPoint)
       
  {
    this(label, item, parent, attributeDefinition, ADFmUtils.isNumericAttribute(attributeDefinition), treatAsText, isDataPoint);
  }

  /**
   * The caller gives both the numeric and date flags here, and forced text is fixed at false.
   */
  public ItemContext(String                label,
                     Item                  item,
                     BaseElementObject     parent,
                     AttributeDefinition   attributeDefinition,
                     boolean               isNumericAttribute,
                     boolean               treatAsText,
                     boolean               isDataPoint,
                     boolean               isDate)
       
  {
    this(label, item, parent, attributeDefinition, isNumericAttribute, treatAsText, isDataPoint, isDate, false);
  }

  /**
   * Every other constructor ends here, and this is the only place m_bForceTreatAsText is set.
   */
  public ItemContext(String                label,
                     Item                  item,
                     BaseElementObject     parent,
                     AttributeDefinition   attributeDefinition,
                     boolean               isNumericAttribute,
                     boolean               treatAsText,
                     boolean               isDataPoint,
                     boolean               isDate,
                     boolean               bForceTreatAsText)
       
  {
    m_name                  = label;
    m_item                  = item;
    m_parent                = parent;
    m_attributeDefinition   = attributeDefinition;
    m_isDate                = isDate;
    m_isNumeric             = isNumericAttribute;
    m_treatAsText           = treatAsText;
    m_bForceTreatAsText     = bForceTreatAsText;
    // This call must come after m_treatAsText and m_attributeDefinition are assigned, since
    // updateLabelOption reads both. Called earlier, it would see false and null and could pick the
    // wrong option.
    updateLabelOption(isDataPoint);
    
  }

  /**
   * The date flag comes from ADFmUtils.isDateAttribute, and forced text becomes false in the
   * eight-argument constructor.
   */
  public ItemContext(String                label,
                     Item                  item,
                     BaseElementObject     parent,
                     AttributeDefinition   attributeDefinition,
                     boolean               isNumericAttribute,
                     boolean               treatAsText,
                     boolean               isDataPoint)
       
  {
    this(label, item, parent, attributeDefinition, isNumericAttribute, treatAsText, isDataPoint, ADFmUtils.isDateAttribute(attributeDefinition));
  }

  // A data point not treated as text uses an attribute name label:
  // TYPED_ATTRIBUTES_ATTRIBUTE_NAME_LABEL when an attribute definition
  // is present, NAME_VALUE_PAIRS_ATTRIBUTE_NAME_LABEL otherwise.
  // Everything else uses the ATTRIBUTE_VALUE_LABEL.

  public void updateLabelOption(boolean isDataPoint)
  {
    // Example: treatAsText false, isDataPoint true and a definition present give option 0, so
    // getNullDisplayString returns USE_ATTRIBUTE_NAME. If isDataPoint is false, the option is 2
    // whatever else is set.
    if(m_treatAsText || !isDataPoint)
    {
      m_labelOption = ATTRIBUTE_VALUE_LABEL;
    }
    else 
    {
      m_labelOption = (m_attributeDefinition == null)? NAME_VALUE_PAIRS_ATTRIBUTE_NAME_LABEL : TYPED_ATTRIBUTES_ATTRIBUTE_NAME_LABEL;
    }
  }

  public String getName() 
  {
    return m_name;
  }

  public void setName(String name) 
  {
    m_name = name;
  }
  
  public String getLabel() 
  {
    // This returns the same field as getName, so setName changes the label too.
    return m_name;
  }

  public boolean isTreatAsText()
  {
    return m_treatAsText;
  }

  public boolean isForceTreatAsText()
  {
    return m_bForceTreatAsText;
  }

  public boolean isNumeric()
  {
    return m_isNumeric;
  }
  
  public void setNumeric(boolean numeric)
  {
    m_isNumeric = numeric;
  }

  public boolean isDate()
  {
    return m_isDate;
  }
  
  /**
   * The result is true only while no definition is held, and setDataValue(null) makes it true
   * again.
   */
  public boolean isDataValue()
  {
    return (m_attributeDefinition==null);
  }   
  
  /**
   * This replaces only the definition. m_labelOption keeps its earlier value until
   * updateLabelOption runs again.
   */
  public void setDataValue(AttributeDefinition attribute)
  {
    m_attributeDefinition = attribute;
  }   

  public AttributeDefinition getDataValue()
  {
    return m_attributeDefinition;
  }   
  
  protected void setTreatAsText(boolean treatAsText)
  {
    m_treatAsText = treatAsText;
  }

  public BaseElementObject getParent()
  {
    return m_parent;
  }
  
  protected void setParent(BaseElementObject parent)
  {
    m_parent = parent;
  }

  public Item getItem()
  {
    return m_item;
  }

  public int getLabelOption()
  {
    return m_labelOption;
  }

  public String getNullDisplayString()
  {
    // The null return is for negative options only. The values this class assigns are 0 to 2,
    // which are valid indexes into the three entries of nullDisplayValues.
    if (m_labelOption < 0)
    {
      return null;
    } 
    return nullDisplayValues[m_labelOption];
  }

  private String                   m_name;
  private boolean                  m_isNumeric;
  private boolean                  m_treatAsText;
  private boolean                  m_bForceTreatAsText;
  private int                      m_labelOption;
  private boolean                  m_isDate;
  private AttributeDefinition      m_attributeDefinition;
  private BaseElementObject        m_parent;
  private Item                     m_item;
  
  /**
   * These three constants are positions in nullDisplayValues, so their values and that array's
   * order must stay in step.
   */
  public static final int          TYPED_ATTRIBUTES_ATTRIBUTE_NAME_LABEL  = 0;
  public static final int          NAME_VALUE_PAIRS_ATTRIBUTE_NAME_LABEL  = 1;
  public static final int          ATTRIBUTE_VALUE_LABEL                  = 2;
  /**
   * These public non-final strings copy RowsetRow values when the class loads. nullDisplayValues
   * is built from those references at the same time, so reassigning the fields later does not
   * change the array.
   */
  public static       String NO_LABEL                    = RowsetRow.NO_LABEL;
  public static       String USE_ATTRIBUTE_NAME          = RowsetRow.R1_USE_ATTRIBUTE_NAME;
  public static       String USE_NAME                    = RowsetRow.USE_NAMES;
  public static       String USE_ATTRIBUTE_VALUE         = RowsetRow.USE_ATTRIBUTE_VALUE;
  protected static final String[] nullDisplayValues = {
    USE_ATTRIBUTE_NAME,
    USE_NAME,
    USE_ATTRIBUTE_VALUE,
    };


}
