/*
 * Builds a dvt:mapToolbar element whose mapId attribute names one of the map elements that sit
 * directly under the insertion point. createNode first collects the qualifying map elements (in
 * the dss faces namespace, local name "map", with a non-empty id) from the position's container,
 * stores them with the node, and then lets the base creator do the rest. getCreatePanel hands
 * those stored values to MapIdSelector. That panel lists the map ids in a combo box and, when
 * asked for its root element, turns the selected id into toolbar markup and parses it with the
 * dvt, af and f prefixes bound. getCreatePanel reads fields that only createNode fills, so
 * createNode must run first on the same instance.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdtinternal.dvt.datapresdt.DataPresConstants;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.dvt.datapresdt.resource.DataPresResourceBundle;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MapToolbarCreator
  extends BaseNodeCreator
{
  @Override
  public Node createNode(XmlContext  xmlContext,
                       XmlKey      key,
                       DomPosition position,
                       Node        prototypeNode)
  {
    // We need to know the map node id in order to create the mapToolbar node.
    // We can find the ids by looking at the new parent node.
    // The following method returns a list of the maps:
    m_mapNodes = getMapNodes(position);

    // Node used by the MapIdSelector inner class.
    m_node = (Element)prototypeNode;

    // The node returned by the base creator replaces the prototype in m_node, and this is the
    // value the caller gets.
    m_node = (Element)super.createNode(xmlContext, key, position, prototypeNode);
    return m_node;
  }

  protected XmlKey getRootXmlKey()
  {
    return DataPresConstants.DVT_FACES_GRAPH_KEY;
  }

  @Override
  protected String getTransactionName()
  {
    return "";
  }

  @Override
  protected String getHelpTopic()
  {
    return "dvt_mapToolbar_html";  //NOTRANS
  }


  /**
   * Only the container node of the position is searched, so maps nested deeper than its direct
   * children are not found.
   */
  private Vector<Element> getMapNodes(DomPosition position)
  {
    Node parent = null;
    parent = position.getContainerNode();
    return getMapNodes(parent);
  }


  /**
   * Walks the direct children in document order. It returns an empty vector, never null, when none
   * qualify. For example, children [map id="m1", map without id, text] give a vector holding just
   * the first map.
   */
  private Vector<Element> getMapNodes(Node parent)
  {
    NodeList children = parent.getChildNodes();
    Vector<Element> result = new Vector<Element>();
    Node targetNode = null;

    for (int i = 0; i < children.getLength(); i++)
    {
      targetNode = children.item(i);

      if (isMapNodeWithId(targetNode))
      {
        result.add((Element)targetNode);
      }
    }
    return result;
  }

  @Override
  protected Dimension getContentPanelSize()
  {
    // Fixed size of the selector content: one label and one combo box.
    return new Dimension(300, 150);
  }


  /**
   * Non-elements, elements in other namespaces and maps without an id all give false. Under DOM, a
   * missing id attribute is read as an empty string, so the length test is what rejects those
   * maps.
   */
  private boolean isMapNodeWithId(Node targetNode)
  {
    if ((null != targetNode) &&
        (targetNode.getNodeType() == Node.ELEMENT_NODE   ) &&
        ("http://xmlns.oracle.com/dss/adf/faces".equals(targetNode.getNamespaceURI())) &&
        ("map".equals(targetNode.getLocalName())))
    {
      Element mapNode = (Element)targetNode;
      String mapId = mapNode.getAttribute("id"); //NOTRANS
      if ((mapId != null) && (mapId.length() != 0))
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    return false;
  }

  @Override
  protected BaseCreatePanel getCreatePanel(BindingUiContext uiContext, XmlContext xmlContext)
  {
    // Passes the fields set by createNode; if createNode has not run on this instance, both are
    // still null.
    return new MapIdSelector(uiContext, xmlContext, m_node, m_mapNodes);
  }

  private Element m_node = null;
  private Vector<Element> m_mapNodes = null;


  /**
   * Its own m_node and m_mapNodes shadow the outer fields and keep the values given at
   * construction.
   */
  public class MapIdSelector
    extends BaseCreatePanel
  {
    public MapIdSelector(BindingUiContext bindingUiContext,
                         XmlContext xmlContext,
                         Element node,
                         Vector<Element> mapNodes)
    {
      super(bindingUiContext, xmlContext);
      m_node = node;
      m_mapNodes = mapNodes;
      // The combo box is only built in getContentPanel; until then, generateRootTags falls back to
      // an empty mapId.
      m_mapIdsCombo = null;
    }


    @Override
    protected JComponent getContentPanel()
    {
      JComponent result = new JPanel();
      JLabel label = new JLabel();
      // One entry per collected map. With no maps, the combo is empty and has no selection, so the
      // toolbar gets mapId="".
      String[] mapIds = new String[m_mapNodes.size()];

      for (int i = 0; i < mapIds.length; i++)
      {
        mapIds[i] = m_mapNodes.get(i).getAttribute("id");
      }

      m_mapIdsCombo = new JComboBox(mapIds);

      GuiUtils.initializeLabel(label,
                               DvtBindingResources.getResource("MAP_CHOOSE_MAP_ID"),
                               m_mapIdsCombo);

      // The label sits in column 0 and the combo in column 2. A weightx of 0 keeps both at their
      // preferred width instead of taking extra space. The same constraints object is reused for
      // both adds because GridBagLayout copies the constraints on each add.
      result.setLayout(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();
      c.fill = GridBagConstraints.HORIZONTAL;
      c.ipadx = 5;
      c.ipady = 0;
      c.weightx = 0.0;
      c.weighty = 0.0;
      c.gridx = 0;
      c.gridy = 0;
      result.add(label, c);

      c.gridx = 2;
      c.gridy = 0;
      result.add(m_mapIdsCombo, c);

      result.setVisible(true);
      return result;
    }

    @Override
    protected String getTypePropertyName()
    {
     return "mapToolbar";   //NOTRANS
    }

    @Override
    protected String generateRootTags(ADFDesignTimeContext dtContext,
                                    String localName,
                                    String subType,
                                    String quickLayout)
    {
      String mapId = "";

      // Covers two cases: the panel content was never built, or nothing is selected.
      if ((m_mapIdsCombo != null) && (m_mapIdsCombo.getSelectedItem() != null))
      {
        mapId = m_mapIdsCombo.getSelectedItem().toString();
      }

      // For example, a selection of "m1" yields <dvt:mapToolbar mapId="m1"/>.
      return "<dvt:mapToolbar" +     //NOTRANS
        " mapId=\"" + mapId + "\"/>";    //NOTRANS
    }

    @Override
    protected String getCreateDescription()
    {
      return DataPresResourceBundle.get("CREATE_MAP_TOOLBAR_TITLE");
    }

    @Override
    protected String getEditDescription()
    {
      return DataPresResourceBundle.get("CREATE_MAP_TOOLBAR_TITLE");
    }

    @Override
    public String getCustomDialogTitle()
    {
      return DataPresResourceBundle.get("CREATE_MAP_TOOLBAR_TITLE");
    }

    @Override
    protected String getPatternName(String localName)
    {
      return "mapToolbar";    //NOTRANS
    }

    @Override
    public Element getRootElement()
    {
      ADFDesignTimeContext dtContext = getADFDesignTimeContext();
      // Empty strings go in for subType and quickLayout; the generateRootTags above does not use
      // them.
      String rootTags = generateRootTags(dtContext, getLocalName(), "", "");
      // This prefix map lets the dvt prefix in the generated markup resolve to the same namespace
      // that isMapNodeWithId checks for.
      Map map = new HashMap();
      map.put("dvt", "http://xmlns.oracle.com/dss/adf/faces");
      map.put("af", "http://xmlns.oracle.com/adf/faces/rich");
      map.put("f", "http://java.sun.com/jsf/core");

      Element rootNode =
          (Element)dtContext.parseDocumentFragment(map, rootTags);
      return rootNode;
    }

    private JComboBox m_mapIdsCombo = null;
    private Element m_node = null;
    private Vector<Element> m_mapNodes = null;
  }
}
