/*
 * Evaluates a design-time control binding inside a short-lived ADF model runtime so an editor can
 * show live data. initialize and updatePageDefContent put trimmed cpx and page definition texts
 * into a PreviewXMLContext. evaluateBinding installs that context, loads the cpx on first use,
 * begins a request and resolves the binding by EL. fetchData pulls a DataDirector from it and
 * hands data or an error message to the editor on the Swing thread, and endRequest closes the
 * begun request.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.preview;

import java.io.File;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

import oracle.adf.model.BindingContext;
import oracle.adf.model.DataControlFrame;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCBindingContainerReference;
import oracle.adf.model.binding.DCErrorHandlerImpl;
import oracle.adf.model.binding.DCUtil;
import oracle.adf.model.binding.DefinitionFactory;
import oracle.adf.model.dcframe.DataControlFrameImpl;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.model.servlet.ApplicationParameters;
import oracle.adf.share.ADFContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adfdt.model.objects.AccessorIterator;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.MetadataBundle;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.GaugeEditor;
import oracle.adfdtinternal.model.ide.settings.ADFMSettings;
import oracle.dss.util.DataDirector;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.jbo.uicli.binding.JUBindingDefFactoryImpl;
import oracle.jbo.uicli.binding.JUCtrlValueBinding;
import oracle.jbo.uicli.mom.JUMetaObjectManager;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.ProjectLibrary;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLPrintDriver;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PreviewRuntime {

  /**
   * Binding id used to build the EL expression in evaluateBinding; updatePageDefContent may
   * replace it with a generated id.
   */
  protected String _id;
  protected String _pdfName = null;
  protected String _pdfFullName = null;
  protected String _cpxFullName = null;
  /**
   * Created by initialize and used by updatePageDefContent and initBindingContext, so initialize
   * must run first.
   */
  protected PreviewXMLContext _previewXMlContext = null;
  protected DataDirector _dd = null;
  protected String _msg = null;
  /**
   * Created on the first initBindingContext call and reused afterwards, so the cpx is loaded only
   * once per instance.
   */
  protected BindingContext _ctx = null;
  protected String m_sViewPath = null;
  protected String m_pdUsageID = null;
  private boolean m_beginRequestWasStarted = false;
  protected PreviewADFContext _previewADFcontext = null;
  protected boolean _stopped = false; //when set, fetchData skips the UI update
  public boolean weNeedEndRequest()
  {
    return this.m_beginRequestWasStarted;
  }
  
  private DataControlFrame getCurrentFrame()
  {
        DataControlFrame currentDCFrame = _ctx != null ? _ctx.dataControlFrame() : null;
        return currentDCFrame;
  }
  
  /**
   * Does work only after a request was begun and a preview ADF context was captured. The usage's
   * binding container is flagged for release before _ctx.endRequest runs, and clearing the flag
   * makes a second call do nothing.
   */
  public void endRequest()
  {
    if (_ctx != null && m_beginRequestWasStarted && _previewADFcontext != null)
    {
        DataControlFrame currentDCFrame = getCurrentFrame();
        if (currentDCFrame != null && m_pdUsageID != null)
        {
            DCBindingContainer bc = currentDCFrame.getBindingContainer(m_pdUsageID);
            if (bc != null)
                bc.setReleaseOnEndRequest(true);
        }
        _ctx.endRequest(_previewADFcontext, new HashMap());
        m_beginRequestWasStarted = false;
    }
  }
  
  public synchronized void setStop(boolean bValue)
  {
    _stopped = bValue;
  }
  
  public void setViewPath(String sViewPath) 
  {
      m_sViewPath = sViewPath;
  }
  
 public String getViewPath() 
 {
   return m_sViewPath;
 }

  public void setPageDefinitionUsageID(String usageID)
  {
    m_pdUsageID = usageID;
  }
  
  public String getPageDefinitionUsageID()
  {
    return m_pdUsageID;
  }


  /**
   * Each call evaluates the binding anew, which begins a request through initBindingContext, so
   * callers pair it with endRequest. The binding's logger is switched off while the data model is
   * read and restored on both the success and the failure path. On failure, _msg holds a localized
   * error text.
   */
  public void fetchData(final CubicHierEditor editor) 
  {
    _msg = null;
    _dd = null;
    final CubicBinding fg = (CubicBinding) this.evaluateBinding();
    ADFLogger adfLogger = null;
    Level levelOld = Level.OFF;
    CubicBinding binding = null;
    try 
    {
            // silence the binding's logger while the data model is fetched
            binding = fg;
            if (fg != null)
            {
                adfLogger = fg.getADFLogger();
                if (adfLogger != null)
                {
                    levelOld = adfLogger.getLevel();
                    adfLogger.setLevel(Level.OFF);
                }
            }
    
            Object o = fg.getDataModel();
            fg.setCaching(false);
            // The data model class is loaded by name from the thread's context class loader, and
            // its no-argument getDataDirector is invoked by reflection. _dd is assigned before
            // getDataAccess runs, so if that call throws, _dd stays set while _msg also reports
            // the error.
            Class  dataModelClass =  Thread.currentThread().getContextClassLoader().loadClass("oracle.adf.view.faces.bi.model.DataModel");
            Method getDataDirector = dataModelClass.getDeclaredMethod("getDataDirector", null);
            _dd = (DataDirector)getDataDirector.invoke(o, null); 
            _dd.getDataAccess();
            if (adfLogger != null)
                adfLogger.setLevel(levelOld);
    } 
    catch (Exception e) 
    {
       // Reflection wraps the real failure, so the cause is rewrapped. new Exception(t) takes
       // t.toString() as its message, so the message is non-null whenever a cause exists: a cause
       // NullPointerException with no message yields java.lang.NullPointerException.
       Exception error = e;
       Throwable t = error.getCause();
       if (t != null)
       {
        error = new Exception(t);
       }
        // A null message selects the PV_NO_DATA_NULL text instead of appending the message after
        // PV_NO_DATA.
        if (error.getMessage() != null) {
                _msg = DvtBindingResources.getResource(MetadataBundle.PV_CANNOT_PREVIEW) + "\n\n" + DvtBindingResources.getResource(MetadataBundle.PV_NO_DATA) + error.getMessage() + "\n\n" + DvtBindingResources.getResource(MetadataBundle.PV_SEE_LOG);
        } 
        else 
        {
                _msg = DvtBindingResources.getResource(MetadataBundle.PV_CANNOT_PREVIEW) + "\n\n" + DvtBindingResources.getResource(MetadataBundle.PV_NO_DATA_NULL) + "\n\n" + DvtBindingResources.getResource(MetadataBundle.PV_SEE_LOG);
        }
       // Without a logger, the error is neither reported nor passed to previewCompleted here, and
       // the editor sees it only through the Swing update below, if not stopped.
       if (adfLogger != null)
       {
          adfLogger.setLevel(levelOld);
          Exception reported = new Exception(_msg, error);
          editor.previewCompleted(_msg);
          Utils.reportException((JUCtrlValueBinding)(Object)binding, reported, adfLogger, Level.WARNING);
       }
    }
    if (!_stopped) 
    {
            DataControlFrame currentDCFrame = getCurrentFrame();
            if ( (currentDCFrame != null) && (currentDCFrame instanceof  DataControlFrameImpl) )
            {
                ((DataControlFrameImpl)currentDCFrame).unlock();
            }
            // The runnable reads _dd and _msg when it runs on the event dispatch thread, not when
            // it is queued; a GaugeEditor also receives the binding, and in that branch
            // previewCompleted is not called.
            SwingUtilities.invokeLater(new Runnable() 
            {
                    public void run() 
                    {
                        if (editor instanceof GaugeEditor)
                            ((GaugeEditor) editor).updateUI(fg, _dd, _msg);
                        else 
                        {
                            editor.updateUI(_dd, _msg);
                            editor.previewCompleted(_msg);
                        }
                        
                    }
            });
        }
  }
  //collects the library, source, output and dependency class path entries of a project
  public static Collection<URL> getLibraryUrls(Project jpr, boolean addAdfmsrc) 
  {
          // The LinkedHashSet keeps first-seen order and drops repeated URLs. The order is library
          // class paths, the optional ADFM source directory, project source paths, the output
          // directory, then dependency class paths; a null project yields an empty collection.
          Collection<URL> urls = new LinkedHashSet<URL>();
          if (jpr != null) 
          {
                  final JLibrary[] libraries = JProjectLibraries.getInstance(jpr).getLibraries();
                  for (JLibrary library : libraries) 
                  {
                          URLPath classPath = library.getClassPath();
                          if (classPath != null) 
                          {
                                  for (URL libUrl : classPath.getEntries()) 
                                  {
                                          urls.add(libUrl);
                                  }
                          }
                  }
              
                  if (addAdfmsrc)
                  {
                    // get the ADFM source libraries
                    urls.add(ADFMSettings.getSourceDirectory(jpr));
                  } 
                  URLPath srcurlPath1 = PathsConfiguration.getInstance(jpr).getProjectSourcePath();
                  for (URL depurl : srcurlPath1.getEntries()) 
                  {
                        urls.add(depurl);
                  }
                  urls.add(JavaProject.getInstance(jpr).getOutputDirectory());
                  List<ProjectLibrary> dependencies=DependencyConfiguration.getInstance(jpr).getAllDependenciesList();

                  for (ProjectLibrary dep : dependencies)
                  {
                          URLPath urlPath = dep.getClassPath();
                          for (URL depurl : urlPath.getEntries()) 
                          {
                                  urls.add(depurl);
                          }
                  }
          }
          return urls;
  }
  //sets the page definition content of the _previewXMlContext
  public void updatePageDefContent(ControlBinding def, boolean doinsert) 
  {
    // With doinsert, the binding's element sits in the page definition's bindings only while the
    // text is produced and is removed at the end. The serialized text therefore contains the
    // binding, but the live document ends without it.
    if(doinsert)
    {
        PageDefinition pd = (PageDefinition)def.getBindingContainer();
        String id = def.getId();
        // A binding without an id gets _preview_g_r so the EL expression in evaluateBinding can
        // find it; if setId throws, the failure is ignored and _id keeps its value.
        if (id == null || id.length() == 0) {
            try {
                def.setId("_preview_g_r");
                _id = def.getId();
            }catch (Exception rdonly) {
            }
        }
        //temporarily add the binding to the page definition's bindings
        Element bindings = (Element)pd.findChild(pd.getNameSpaceUrl(), "bindings");
        bindings.appendChild(def.getElement());
    }
    //keep only the iterators in the binding's master chain
    IteratorBinding iter = def.getIteratorBinding();
    ArrayList<String> iterIds = new ArrayList<String>();
    // Walks up from the binding's iterator through its master iterators: an accessor iterator B
    // whose master is A gives [B, A], and the walk stops at the first iterator that is not an
    // AccessorIterator.
    while(iter != null)
    {
       iterIds.add(iter.getId());
       if((Object)iter instanceof AccessorIterator)
       {
          iter = ((AccessorIterator)(Object)iter).getMasterIterator();
       }else
       {
         iter = null;
       }
    }
    XMLDocument pageDefdoc = removeunneededChildren((XMLDocument)def.getBindingContainer().getDocument(), "executables", iterIds);
    String pageDefStream = getString(pageDefdoc);
    _previewXMlContext.setPageDefContent(pageDefStream);
    if(doinsert)
    {
      PageDefinition pd = (PageDefinition)def.getBindingContainer();
      Element bindings = (Element)pd.findChild(pd.getNameSpaceUrl(), "bindings");
      bindings.removeChild(def.getElement());
    }
  
  }
  
  
  /**
   * Prints the document into a StringWriter and returns that text; a print failure is only written
   * to standard error, and whatever was written so far is returned.
   */
  private static String getString(XMLDocument xmldoc) 
  {

	   StringWriter sw = new StringWriter();
	   XMLPrintDriver xmlprint = new XMLPrintDriver( sw);
	   try 
	   {
		   xmldoc.print(xmlprint);
	      } 
	   catch (Exception e) 
	   {
		   	e.printStackTrace();
	   }

	    StringBuffer xml = new StringBuffer();
	    xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
	    xml.append(sw.getBuffer());
	    return sw.toString();
  }
  
  /**
   * Returns a copy of the document in which the single element named tagName
   * keeps only the child element whose id is usefulChildId.
   * @param doc
   * @return
   */
  protected static XMLDocument removeunneededChildren(XMLDocument doc, String tagName,String usefulChildId)
  {
      ArrayList<String> wrapper = new ArrayList<String>();
      wrapper.add(usefulChildId);
      return removeunneededChildren(doc, tagName, wrapper);
  }

  /**
   * Precondition: the document holds exactly one element named tagName, otherwise a
   * RuntimeException is thrown. The trimming works on a deep clone, leaving the caller's document
   * untouched. Under that element, every non-element child, such as whitespace text or comments,
   * is removed, as is every element whose id attribute is not in usefulChildIds.
   */
  protected static XMLDocument removeunneededChildren(XMLDocument doc, String tagName,ArrayList<String> usefulChildIds)
  {
      XMLDocument docCopy = (XMLDocument)doc.cloneNode(true);
      NodeList esl = docCopy.getElementsByTagName(tagName);
      if(esl.getLength()!= 1)
      {
        throw new RuntimeException("pagedef file or cpx file is corrupted!");
      }
      Element nExecutables = (Element)esl.item(0);
      Node child = nExecutables.getFirstChild();
      Node nextchild = null;
      while(child != null)
      {
         // The next sibling is read before any removal, because a removed node no longer links to
         // its former siblings.
         nextchild = child.getNextSibling();
         if(child instanceof Element)
         {
            if(!usefulChildIds.contains(((Element)child).getAttribute("id")))
            {
              nExecutables.removeChild(child);
            }
         }else
         {
           nExecutables.removeChild(child);
         }
         child = nextchild;
      }
      return docCopy;
  }
  

  
  
  /**
   * Must run before the other preview calls: it trims the application's cpx to the binding's data
   * control usage and starts a new PreviewXMLContext, whose page definition text
   * updatePageDefContent sets later.
   */
  public void initialize(ControlBinding def)
  {
    _id = def.getId();
    _pdfName =  def.getBindingContainer().getId();
    _pdfFullName = def.getBindingContainer().getFullName();
    _cpxFullName = def.getDesigntimeContext().getApplication().getFullName();
    XMLDocument appdoc = (XMLDocument)def.getDesigntimeContext().getApplication().getDocument();
    //multiple data controls.. remove those that are not used
    XMLDocument appdocCopy = removeunneededChildren(appdoc,"dataControlUsages",def.getDataControl().getId());
    String appStream = getString(appdocCopy);
    _previewXMlContext = new PreviewXMLContext();
    _previewXMlContext.setCpxName(_cpxFullName);
    _previewXMlContext.setPageDefName(_pdfFullName);
    _previewXMlContext.setCPXContent(appStream);
  }
    
  /**
   * Dots in the cpx full name become the file separator, e.g. com.x.DataBindings becomes
   * com/x/DataBindings.cpx where the separator is '/'. The name is then looked up as a resource;
   * the loader delegates to its default parent first, so a match there also counts.
   */
  public boolean isCpxFileinProjectOutputDirectory(Project clientProject)
  {
      Collection<URL> urls = new LinkedHashSet<URL>();
      urls.add(JavaProject.getInstance(clientProject).getOutputDirectory());
      URL[] urlArray = urls.toArray(new URL[urls.size()]);
      URLClassLoader testClassLoader = new URLClassLoader(urlArray);
      //get full name of the .cpx file
      String cpxFullName = _cpxFullName.replace('.', File.separatorChar) + ".cpx";
      return testClassLoader.getResourceAsStream(cpxFullName) != null;
  }

  /**
   * The first call installs the preview XML context, creates the BindingContext and loads the cpx
   * with a map carrying it under _binding_Context. Every call then begins a new request and
   * registers both definition factories again. ADFContext.getCurrent() must return a
   * PreviewADFContext here, or the cast throws ClassCastException.
   */
  protected void initBindingContext()
  {  
    if (_ctx == null)
    {
      JUMetaObjectManager.getJUMom().setContextImpl(_previewXMlContext);
      _ctx = new BindingContext();
      _ctx.setErrorHandler(new DCErrorHandlerImpl(true));
      HashMap map = new ApplicationParameters(); 
      map.put("_binding_Context", _ctx);
      JUMetaObjectManager.loadCpx(_cpxFullName + ".cpx", map);
    }
    
    
    m_beginRequestWasStarted = true;
    _previewADFcontext = (PreviewADFContext)ADFContext.getCurrent();
    _ctx.beginRequest(_previewADFcontext, new HashMap());
    JUMetaObjectManager.getJUMom().registerDefinitionFactory("http://xmlns.oracle.com/adfm/uimodel", new JUBindingDefFactoryImpl());
    try{
    // The DVT factory is loaded by name, switched to preview mode with setPreview(true) and
    // registered for the DVT namespace; any failure is only printed, and this call then registers
    // no factory for that namespace.
    Class cls = Thread.currentThread().getContextClassLoader().loadClass("oracle.adfinternal.view.faces.dvt.model.binding.FacesBindingFactory");
    DefinitionFactory definitionFactory =(DefinitionFactory)cls.newInstance();
    Method setPreview = cls.getDeclaredMethod("setPreview", new Class[]{boolean.class});
    setPreview.invoke(definitionFactory, new Object[]{true});
    JUMetaObjectManager.getJUMom().registerDefinitionFactory("http://xmlns.oracle.com/adfm/dvt",definitionFactory);
    }catch(Exception e)
    {
      e.printStackTrace();
    }
    
  }
  /**
   * Begins a request, then finds the binding container either by usage id or by page definition
   * name and full name, and evaluates the binding against it; with _id graph1 the expression is
   * ${bindings.graph1}.
   */
  public Object evaluateBinding()
  {
    this.initBindingContext();
    DCBindingContainer fromBnd = null;
    if(this.m_pdUsageID != null)
    {
          this._ctx.findAppDefNameByBindingContainerDefName(_pdfFullName);
          fromBnd = (DCBindingContainer)this._ctx.get(this.m_pdUsageID);
    }else
    {
      DCBindingContainerReference bindingContainerRef = new DCBindingContainerReference(this._pdfName, this._pdfFullName);
      fromBnd = bindingContainerRef.getBindingContainer(_ctx);
    }
    Object o = DCUtil.elEvaluate(this._ctx, fromBnd, "${"+"bindings." + this._id+'}');
    return o;
  }
}
