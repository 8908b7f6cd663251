package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.presentation.CreatorPresentation;
import oracle.adfdt.view.common.binding.creator.presentation.PresentationFactory;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.ui.Colors;

import org.w3c.dom.Element;

/**
 * Base for the panels hosted in a node creator's dialog. initialize() must run before
 * getRootElement(), because getContentPanel() is what sets m_presentation; until then
 * getRootElement() returns null.
 */
public abstract class BaseCreatePanel
   extends JPanel
{
  /**
   * Constructor that takes the hBindingUiContext, which is used for evaluations,
   * and the xml context as input.
   *
   *
   * @param hBindingUiContext (BindingUiContext)
   * @param context (oracle.bali.xml.model.XmlContext)
   */
  public BaseCreatePanel(BindingUiContext hBindingUiContext,XmlContext context)
  {
    m_hBindingUiContext = hBindingUiContext;
    // make context available
    m_xmlContext = context;
  }
  
  /**
   * Gets the user context for the ui.
   *
   * @return UiContext
   */
  public BindingUiContext getUiContext()
  {
    return m_hBindingUiContext;
  }

  /**
   * Called to pick up changes from the ui.  The default implementation
   * does nothing.
   *
   *
   * @return always true
   */
  public boolean commit()
  {
    return true;
  }

  /**
   * Gets the local name of the element being created.
   *
   * @return java.lang.String
   */
  protected String getLocalName()
  {
    // An empty string rather than null is returned when the context holds no root element, so
    // callers can pass the result on without a null check.
    Element rootNode = m_hBindingUiContext.getRootElement();
    if (rootNode != null)
    {
      return rootNode.getLocalName();
    }

    return "";
  }

  /**
   * Gets the namespace of the component being created.
   * getNamespace
   *
   * @return java.lang.String
   */
  public String getNamespace()
  {
    // As with getLocalName(), no root element gives "", and that "" then goes to getPatternName()
    // and into the prefix map used for parsing.
    Element rootNode = m_hBindingUiContext.getRootElement();
    
    if (rootNode != null)
    {
      return rootNode.getNamespaceURI();
    }

    return "";
  }

  /**
   * Subclasses must implement to return the name of the property
   * of the presentation object that holds the root type.
   * getTypePropertyName
   *
   * @return java.lang.String
   */
  protected abstract String getTypePropertyName();

  /**
   * Subclasses must implement to create a created tag and be
   * called from getRootElement().
   * generateRootTags
   *
   * @param dtContext ADFDesignTimeContext
   * @param localName (java.lang.String)
   * @param rootType (java.lang.String)
   * @param quickLayout (java.lang.String)
   * @return java.lang.String
   */
    protected abstract String generateRootTags(ADFDesignTimeContext dtContext, String localName, String rootType, String quickLayout);

  /**
   * Gets the root tag that will be embedded in the RootNode of
   * the hashtable.
   *
   * @return (org.w3c.dom.Element) The parsed root element.
   */
  public Element getRootElement()
  {
    // Stays null when no presentation exists, which happens when the invoke mode is not 1, 2 or 4
    // or initialize() was never called.
    Element rootNode = null;
    ADFDesignTimeContext dtContext = getADFDesignTimeContext();
    // look up the root type string from the presentation object.
    String rootType = null;

    String quickLayout = null;
    if (m_presentation != null)
    {
      // get the root properties from the presentation object
      Map<String, ? extends Object> props = m_presentation.getSelectedProperties();
      // If the properties hold neither key, rootType or quickLayout stays null and
      // generateRootTags() receives null. A non-String value makes the casts below throw
      // ClassCastException.
      for (Map.Entry<String, ? extends Object> e : props.entrySet())
      {
        String key = e.getKey();
        if (key != null)
        {
          if (key.equals(getTypePropertyName()))
          {
            rootType = (String)e.getValue();
          }
          else if (key.equals("quickLayout"))
          {
            quickLayout = (String)e.getValue();
          }
        }
      }

      BindingUiContext hBindingUIContext = getUiContext();

      String rootTags = generateRootTags(dtContext, getLocalName(), rootType, quickLayout );

       // Compute the namespace which would be used for the generated root tag based on
       // first page.
       String namespace = getNamespace();
       // Prefix-to-namespace map for parsing the generated tags: "dvt" is the page's own namespace
       // and "f" is JSF core. "af" is bound only for that one namespace, so tags with an af prefix
       // parse only there.
       Map map = new HashMap();
       map.put("dvt",namespace);
       if("http://xmlns.oracle.com/dss/adf/faces".equals(namespace))
         map.put("af","http://xmlns.oracle.com/adf/faces/rich");
       map.put("f","http://java.sun.com/jsf/core");


      // The cast assumes the fragment parses to a single element. The result is also stored under
      // "RootNode" so the layout panel reads the same node.
      rootNode = (Element)dtContext.parseDocumentFragment(map, rootTags);

      // store the root node here for layout panel to use
      hBindingUIContext.put("RootNode", rootNode);
    }

    return rootNode;
  }

  /**
   * Subclass must implement this to return the description
   * text in the header panel when creating the kind of graph.
   *
   *
   * @return java.lang.String
   */
  protected abstract String getCreateDescription();

  /**
   * Subclass must implement this to return the description
   * text in the header panel when editing the kind of graph.
   *
   *
   * @return java.lang.String
   */

  protected abstract String getEditDescription();

  /**
   * Gets the DT context from the ui context.
   *
   * @return ADFDesignTimeContext
   */
  protected ADFDesignTimeContext getADFDesignTimeContext()
  {
    // Returns null when there is no UI context. getInvokeMode() and getBindingType() have no such
    // guard and throw in that case.
    return ((getUiContext() != null) ?
              getUiContext().getADFDesignTimeContext() : null);
  }

  /**
   * Creates the instruction for each page based on the invoke mode.
   * createInstructionText
   *
   * @return JPanel
   */
  protected JPanel createInstructionText() 
  {
    JPanel descPanel = new JPanel(new GridLayout(1,1), false);
    // use a multi-line label with word wrapping
    MultiLineLabel desc = new MultiLineLabel();
    desc.setTextWrapper(WordWrapper.getTextWrapper());
    // Only mode 4 selects the create text; every other mode, including customize mode 5, gets the
    // edit text.
    String reskey;
    // 4 is the create (drop) mode
    if( getInvokeMode() == DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW )
    {
      reskey= getCreateDescription();
    }
    else
    {
      reskey = getEditDescription();
    }
    desc.setText(DvtBindingResources.getResource(reskey));
    desc.setForeground(Colors.HINT_TEXT);
    // Preferred, minimum and maximum rows are all set to 2, so the description keeps a fixed
    // height and longer text does not grow the header.
    int rows = 2;
    desc.setPreferredRows(rows);
    desc.setMinimumRows(rows);
    desc.setMaximumRows(rows);

    descPanel.add(desc);
    return descPanel;
  }

  /**
   * Return the invoke mode of this UI context.
   * getInvokeMode
   *
   * @return int
   */
  public int getInvokeMode()
  {
    return getUiContext().getInvokeMode();
  }

  /**
   * Return the binding type of the UI context.
   * getBindingType
   *
   * @return int
   */
  public int getBindingType()
  {
    return getUiContext().getBindingType();
  }

  /**
   * Gets called after the object has been constructed.  This
   * method is responsible for creating the graphical ui.
   */
  public void initialize()
  {
    // The basic approach is to simply represent the ui
    // by having a nested JPanel.
    setLayout(new BorderLayout());

    JComponent contentPanel = getContentPanel();

    if (contentPanel != null)
    {
      add(contentPanel, BorderLayout.CENTER);
    }
  }

  /**
   * Gets the content panel for the ui.  Returns the gui of the
   * presentation for the pattern, or null if the invoke mode
   * is not supported.
   *
   *
   * @return JComponent
   */
  protected JComponent getContentPanel()
  {
    // Modes 4, 1 and 2 build a presentation; any other mode leaves the panel empty and
    // m_presentation unset.
    int nInvokeMode = m_hBindingUiContext.getInvokeMode();

    if ((DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW == nInvokeMode) ||
        (DvtEditor.INVOKE_MODE_DND_NEW == nInvokeMode) ||
          (DvtEditor.INVOKE_MODE_PAGEDEF_NEW == nInvokeMode))
    {
      ADFDesignTimeContext dtContext = getADFDesignTimeContext();
      String patternName = getPatternName(getNamespace());
      // The presentation is replaced each time this runs, and getRootElement() reads the latest
      // one.
      m_presentation = PresentationFactory.getPresentation(dtContext, patternName);
      JComponent gui = (JComponent)m_presentation.getGui();
      
      return gui;
    }
    
    return null;
  }

  /**
   * The dialog title for the customize task dialog.
   * getCustomDialogTitle
   *
   * @return java.lang.String
   */
  public abstract String getCustomDialogTitle();
  // -----------------------------------------------------------------------
  // Protected and private members
  // -----------------------------------------------------------------------

  /**
   * Return the pattern name.
   * getPatternName
   *
   * @param namespaceURI (java.lang.String)
   * @return java.lang.String
   */
  protected abstract String getPatternName(String  namespaceURI);
  
  protected XmlContext m_xmlContext = null;
  
  // The UI context for the UI.
  protected BindingUiContext m_hBindingUiContext = null;
  protected CreatorPresentation<JComponent> m_presentation = null;

} // end class BaseCreatePanel
