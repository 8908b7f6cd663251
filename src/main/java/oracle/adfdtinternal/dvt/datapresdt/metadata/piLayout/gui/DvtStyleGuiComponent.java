/*
 * Ties the style inspector to the inlineStyle attribute of the target element, in the DSS faces
 * namespace.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.piLayout.gui;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.webapp.inspector.BaseStyleGuiComponent;

import org.w3c.dom.Node;

public class DvtStyleGuiComponent extends BaseStyleGuiComponent
{
    /**
   * {@inheritDoc}
   */        
  protected XmlKey getRepresentativePropertyKey(PropertyModel model)
  {
    
    Node node = getOnlyTargetNode(model);

    // When getOnlyTargetNode yields no node, no representative key is returned.
    if (node == null)
    {
      return null;
    }       
    
    return ImmutableXmlKey.createAttributeKey(
              QualifiedName.getQualifiedName("http://xmlns.oracle.com/dss/adf/faces", getNodeName(node.getNodeName())),
              _INLINE_STYLE);
  }
  
  /**
   * {@inheritDoc}
   */
  protected String getAttributeName()
  {
    // Uses the same constant as the key above, so both refer to one attribute.
    return _INLINE_STYLE;
  }

  private static final String _INLINE_STYLE  = "inlineStyle";  
   
}
