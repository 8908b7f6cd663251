package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.ComponentGallery;
import oracle.adfdt.view.common.binding.creator.ComponentGalleryFactory;
import oracle.adfdt.view.rich.binding.util.ADFDatabindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.dnd.DvModelProviderFactory;
import oracle.adfdtinternal.dvt.datapresdt.dnd.GaugeModelProvider;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;

/**
 * Implementation of base support for a panel to create
 * gauges.
 */
public class CreateGaugePanel extends BaseCreatePanel {

  /**
   * Constructor for creating a gauge panel.
   */
  public CreateGaugePanel(BindingUiContext bindingUiContext,
                          XmlContext context) {
    super(bindingUiContext, context);
  }



  /**
   * We check against the dvt options in the selected properties to determine the root tag.
   * @return the name of the type property
   */
  @Override
  protected String getTypePropertyName() {
    // The selected gallery property with this key supplies the gauge subtype used as the root tag.
    return "gaugeType";
  }
  
  /**
   * Generates the root tags of the gauge.
   * @param dtContext 
   * @param localName
   * @param subType - type property, can be null
   * @param quickLayout 
   * @return the generated tags
   */
  @Override
  protected String generateRootTags(ADFDesignTimeContext dtContext,
                                    String localName, 
                                    String subType,
                                    String quickLayout) {
    // The null arguments mean no extra gauge content is passed to tag generation beyond the
    // subtype and quick layout.
    return GaugeModelProvider.generateGaugeTags(dtContext, localName, null, subType,
                                       quickLayout, null);
  }

  @Override
  protected String getCreateDescription() {
    return "GAUGE_CREATE_DESC";
  }

  @Override
  protected String getEditDescription() {
    return "GAUGE_EDIT_DESC";
  }
  
  @Override
  public String getCustomDialogTitle() {
    return DvtBindingResources.getResource("GAUGE_CREATE_BINDING_TITLE");
  }

  /**
   * Handles both selected pattern and creation from context menu without selected pattern.
   * @param namespace - namespace prefix, needed mainly when doing create from the context menu.
   * @return pattern name string
   */
  @Override
  protected String getPatternName(String namespace) {
    // A gallery means the user chose a pattern, so that choice is returned. Without a gallery the
    // pattern comes from the tag namespace, and an unknown namespace yields an empty string rather
    // than null.
    String patternRef = null;
    
    // if we've created gallery, then that means we have a selected pattern. 
    if (m_componentGallery != null) {
       String selectedPattern = m_componentGallery.getSelectedPattern();
       patternRef = selectedPattern;
    }
    // else this was created, from no selection, should come from the context menu.
    else {
      // no gallery created, but we still need to get a pattern.
      if ("http://xmlns.oracle.com/dss/adf/faces".equals(namespace)) {
        patternRef = "adf_faces_gauge";
      }
      else if ("http://xmlns.oracle.com/dss/trinidad/faces".equals(namespace)) {
        patternRef = "trinidad_faces_gauge";
      }  
      else
        patternRef = "";
    }
    
    return patternRef;
  }



  /**
   * Create the component gallery for the supported invoke modes.
   * @return the gallery component, or null for other invoke modes
   */
  @Override
  protected JComponent getContentPanel() {
    int nInvokeMode = m_hBindingUiContext.getInvokeMode();
    
    // The gallery is only built for invoke modes 4, 1 and 2. In other modes m_componentGallery
    // stays null, which makes getPatternName fall back to the namespace and makes getRootElement
    // return null.
    if ((DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW == nInvokeMode) || (DvtEditor.INVOKE_MODE_DND_NEW == nInvokeMode) ||
      (DvtEditor.INVOKE_MODE_PAGEDEF_NEW == nInvokeMode)) {
      FacesDesignTimeContext dtContext =
        ADFDatabindingUtils.createFacesDesignTimeContext(m_xmlContext);
      // create the component gallery
      m_componentGallery =
          ComponentGalleryFactory.createComponentGallery(dtContext, DvModelProviderFactory.BINDINGS_TYPE_GAUGE);
      
      JComponent gui = m_componentGallery.getGui(); 
  

      return gui;
    }
    return null;
  }
  
  /**
   * Get the root element to be used for the gauge
   * @return root element if successfully retrieved, null if not.
   */
  @Override
  public Element getRootElement() {
    Element rootNode = null;
    
    ADFDesignTimeContext dtContext = getADFDesignTimeContext();
    
    // Check to get the "type" property, the root name is the type property.
    String rootType = null;
    String quickLayout = null;
    
    // if gallery has been configured, then proceed to get root name
    if (m_componentGallery != null) {
      Map<String, ? extends Object> selectedProps= 
                                    m_componentGallery.getSelectedProperties();
      
      // Entries with null keys are skipped, so a gallery with no type entry passes a null subtype
      // to generateRootTags.
      for(Map.Entry<String, ? extends Object> e: selectedProps.entrySet()) {
        String key = e.getKey();
        if (key != null) {
          if (key.equals(getTypePropertyName())) {
            rootType = (String) e.getValue();
          }
          // get quickLayout too
          else if (key.equals("quickLayout")) {
            quickLayout = (String)e.getValue();
          }
        }
      }
  
      String rootTags = generateRootTags(dtContext, getLocalName(), rootType,
                                                  quickLayout);
  
      // hook up namespace mapping and parse document
      Map map = new HashMap();
      map.put("dvt", getNamespace());
      map.put("af", "http://xmlns.oracle.com/adf/faces/rich");
  
      map.put("f", "http://java.sun.com/jsf/core");
  
      rootNode = (Element)dtContext.parseDocumentFragment(map, rootTags);
      
      // store the root node in the UI context
      BindingUiContext hBindingUIContext = getUiContext();
      // The parsed root is published under "RootNode" so later binding steps act on this element.
      hBindingUIContext.put("RootNode", rootNode);
    }
    return rootNode;
  }
  
  protected ComponentGallery m_componentGallery = null;
}
