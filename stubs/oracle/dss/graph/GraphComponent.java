/*
 * Stand-in for the host IDE's oracle.dss.graph.GraphComponent: the common type of the graph's parts, written for the stand-ins of the parts.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.NonDataComponentHandle;

/**
 * A part of a graph, known by the renderer's id of its kind and a name. It keeps the text style
 * that the toolbar sets on it; selecting it makes it the graph's selected object.
 */
public class GraphComponent
{
  public GraphComponent(Graph graph, int id, String name)
  {
    m_graph = graph;
    m_id = id;
    m_name = name;
  }

  public Graph getGraph()
  {
    return m_graph;
  }

  public int getID()
  {
    return m_id;
  }

  public String getName()
  {
    return m_name;
  }

  /** Makes this part the graph's selected object. */
  public void selectObject(int series, int group)
  {
    m_graph.select(createHandle(series, group));
  }

  /** The handle naming this part, for the given data item where the part shows data. */
  public ComponentHandle createHandle(int series, int group)
  {
    return new NonDataComponentHandle(m_id, this, m_name);
  }

  public boolean isVisible()
  {
    return true;
  }

  public String getText()
  {
    return "";
  }

  public String getFontName()
  {
    return m_fontName;
  }

  public void setFontName(String fontName)
  {
    m_fontName = fontName;
  }

  public int getFontSize()
  {
    return m_fontSize;
  }

  public void setFontSize(int fontSize)
  {
    m_fontSize = fontSize;
  }

  public boolean isBold()
  {
    return m_bold;
  }

  public void setBold(boolean bold)
  {
    m_bold = bold;
  }

  public boolean isItalic()
  {
    return m_italic;
  }

  public void setItalic(boolean italic)
  {
    m_italic = italic;
  }

  public boolean isUnderline()
  {
    return m_underline;
  }

  public void setUnderline(boolean underline)
  {
    m_underline = underline;
  }

  public Color getFontColor()
  {
    return m_fontColor;
  }

  public void setFontColor(Color color)
  {
    m_fontColor = color;
  }

  public Color getFillColor()
  {
    return m_fillColor;
  }

  public void setFillColor(Color color)
  {
    m_fillColor = color;
  }

  public int getHorizontalAlignment()
  {
    return m_alignment;
  }

  public void setHorizontalAlignment(int alignment)
  {
    m_alignment = alignment;
  }

  private final Graph m_graph;
  private final int m_id;
  private final String m_name;
  private String m_fontName = "Dialog";
  private int m_fontSize = 12;
  private boolean m_bold;
  private boolean m_italic;
  private boolean m_underline;
  private Color m_fontColor = Color.black;
  private Color m_fillColor;
  private int m_alignment;
}
