/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.editor.WebAppEditor: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.editor;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;

import oracle.bali.xml.gui.jdev.JDevViewHostedGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.JDevInspectorGui;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;
import oracle.bali.xml.model.XmlUsage;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.jdeveloper.webapp.metadata.ComponentEditorContext;
import oracle.jdeveloper.webapp.metadata.ContextualComponentEditor;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The visual editor of a page. On opening it lets the design-time configurators set up the
 * page's design-time context, becomes the page's active GUI (with the property inspector's GUI
 * beside it) and hands each change of the page's model to its open component editors.
 *
 * A tag gets a component editor when a manifest names one for it:
 * {@code <component-editor namespace="NS" tags="TAG TAG..." toolbar="CLASS">CLASS</component-editor>};
 * the toolbar, if any, is made over the part of the editor's component whose type its constructor
 * takes.
 */
public class WebAppEditor extends AbstractWebAppEditor
{
  public WebAppEditor(JDevXmlContext xmlContext) throws Exception
  {
    m_xmlContext = xmlContext;
    m_gui = new JDevViewHostedGui(xmlContext, this);
    Context context = xmlContext.createContext();
    context.setView(this);
    setContext(context);
    xmlContext.setActiveGui(m_gui);
    if (xmlContext.getGui(XmlUsage.PROPERTY_INSPECTOR) == null)
    {
      xmlContext.setGui(XmlUsage.PROPERTY_INSPECTOR, new JDevInspectorGui(xmlContext));
    }
    DesignTimeEngine.getInstance().configure(m_designTimeContext);
    xmlContext.getModel().addModelListener(new XmlModelListener()
      {
        public void modelChanged(XmlModelEvent event)
        {
          for (ContextualComponentEditor editor : new ArrayList<ContextualComponentEditor>(m_editors.keySet()))
          {
            editor.handleModelChange(event);
          }
        }

        public void listenerAttached(XmlModelEvent event)
        {
        }

        public void invalidate(XmlModelEvent event)
        {
        }

        public void noChange(XmlModelEvent event)
        {
        }

        public void listenerDetached(XmlModelEvent event)
        {
        }
      });
  }

  public JDevXmlContext getXmlContext()
  {
    return m_xmlContext;
  }

  public DesignTimeDocumentContext getDesignTimeContext()
  {
    return m_designTimeContext;
  }

  /** Opens the component editor that a manifest names for the tag; null when none does. */
  public ContextualComponentEditor openComponentEditor(Element tag) throws Exception
  {
    Element entry = _findEntry(tag);
    if (entry == null)
    {
      return null;
    }
    ContextualComponentEditor editor = (ContextualComponentEditor)
      Class.forName(entry.getTextContent().trim()).getDeclaredConstructor().newInstance();
    ComponentEditorContext context = new ComponentEditorContext(m_gui, tag);
    context.setComponentEditor(editor);
    editor.setContext(context);
    m_editors.put(editor, entry);
    return editor;
  }

  /**
   * Makes the toolbar that the editor's manifest entry names, over the first part of the editor's
   * component that its one-argument constructor takes; null when there is no such toolbar or part.
   */
  public JComponent createToolBar(ContextualComponentEditor editor) throws Exception
  {
    Element entry = m_editors.get(editor);
    String toolbar = entry == null ? "" : entry.getAttribute("toolbar").trim();
    if (toolbar.length() == 0)
    {
      return null;
    }
    for (Constructor<?> constructor : Class.forName(toolbar).getConstructors())
    {
      if (constructor.getParameterTypes().length == 1)
      {
        Component part = _findPart(editor.getComponentEditor(), constructor.getParameterTypes()[0]);
        if (part != null)
        {
          return (JComponent)constructor.newInstance(part);
        }
      }
    }
    return null;
  }

  private static Element _findEntry(Element tag) throws Exception
  {
    for (Document manifest : Ide.getExtensionManifests())
    {
      NodeList list = manifest.getElementsByTagNameNS("*", "component-editor");
      for (int i = 0; i < list.getLength(); i++)
      {
        Element entry = (Element)list.item(i);
        if (entry.getAttribute("namespace").equals(tag.getNamespaceURI()) &&
            Arrays.asList(entry.getAttribute("tags").trim().split("\\s+")).contains(tag.getLocalName()))
        {
          return entry;
        }
      }
    }
    return null;
  }

  private static Component _findPart(Component component, Class<?> type)
  {
    if (type.isInstance(component))
    {
      return component;
    }
    if (component instanceof Container)
    {
      for (Component child : ((Container)component).getComponents())
      {
        Component part = _findPart(child, type);
        if (part != null)
        {
          return part;
        }
      }
    }
    return null;
  }

  private final JDevXmlContext m_xmlContext;
  private final JDevViewHostedGui m_gui;
  private final DesignTimeDocumentContext m_designTimeContext = new DesignTimeDocumentContext();
  private final Map<ContextualComponentEditor, Element> m_editors =
    new LinkedHashMap<ContextualComponentEditor, Element>();
}
