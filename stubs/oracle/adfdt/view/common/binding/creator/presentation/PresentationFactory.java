/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.presentation.PresentationFactory: the presentations of the creation patterns: each pattern's choices, as the faces metadata registers them.
 */
package oracle.adfdt.view.common.binding.creator.presentation;

import java.util.ArrayList;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.ADFDesignTimeContext;

import oracle.bali.xml.metadata.TagMetadataRegistry;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * The GUI is a list of the pattern's choices; the first is selected at the start. Besides the
 * choices registered in code, each tag metadata file's {@code choice} elements give one: the
 * pattern it belongs to ({@code pattern=}) and its properties (its other attributes).
 */
public class PresentationFactory
{
  /** Registers a choice (its properties) of a pattern. */
  public static void registerChoice(String pattern, Map<String, Object> properties)
  {
    s_choices.computeIfAbsent(pattern, p -> new ArrayList<Map<String, Object>>()).add(properties);
  }

  /** The choices of a pattern: those registered and those the tag metadata files give. */
  public static List<Map<String, Object>> getChoices(String pattern)
  {
    readMetadataChoices();
    return s_choices.getOrDefault(pattern, new ArrayList<Map<String, Object>>());
  }

  public static CreatorPresentation<JComponent> getPresentation(ADFDesignTimeContext context, String pattern)
  {
    final List<Map<String, Object>> choices = getChoices(pattern);
    DefaultListModel<Map<String, Object>> model = new DefaultListModel<Map<String, Object>>();
    for (Map<String, Object> choice : choices)
    {
      model.addElement(choice);
    }
    final JList<Map<String, Object>> list = new JList<Map<String, Object>>(model);
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    if (!choices.isEmpty())
    {
      list.setSelectedIndex(0);
    }
    final JScrollPane gui = new JScrollPane(list);
    return new CreatorPresentation<JComponent>()
    {
      public JComponent getGui()
      {
        return gui;
      }

      public Map<String, ? extends Object> getSelectedProperties()
      {
        Map<String, Object> selected = list.getSelectedValue();
        return selected == null ? new HashMap<String, Object>() : selected;
      }
    };
  }

  /** Registers, once, the choices that the tag metadata files give. */
  private static synchronized void readMetadataChoices()
  {
    if (s_metadataRead)
    {
      return;
    }
    s_metadataRead = true;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      for (URL url : TagMetadataRegistry.getInstance().getMetadataFiles().values())
      {
        Document metadata;
        try (InputStream in = url.openStream())
        {
          metadata = factory.newDocumentBuilder().parse(in);
        }
        NodeList choices = metadata.getElementsByTagNameNS("*", "choice");
        for (int i = 0; i < choices.getLength(); i++)
        {
          Element choice = (Element)choices.item(i);
          Map<String, Object> properties = new LinkedHashMap<String, Object>();
          NamedNodeMap attributes = choice.getAttributes();
          for (int j = 0; j < attributes.getLength(); j++)
          {
            if (!"pattern".equals(attributes.item(j).getNodeName()))
            {
              properties.put(attributes.item(j).getNodeName(), attributes.item(j).getNodeValue());
            }
          }
          registerChoice(choice.getAttribute("pattern"), properties);
        }
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static boolean s_metadataRead;
  private static final Map<String, List<Map<String, Object>>> s_choices = new HashMap<String, List<Map<String, Object>>>();
}
