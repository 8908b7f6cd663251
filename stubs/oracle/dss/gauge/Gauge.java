/*
 * Stand-in for the host IDE's oracle.dss.gauge.Gauge: a gauge view: its type, LED style, data specification and the XML of its look; it draws a plain outline.
 */
package oracle.dss.gauge;

import java.awt.Graphics;

import oracle.dss.dataView.Dataview;

public class Gauge extends Dataview
{
  public void setGaugeType(int type)
  {
    m_type = type;
    repaint();
  }

  public void setLEDStyle(int style)
  {
    m_ledStyle = style;
  }

  /** The number of columns a set of gauges is laid out in. */
  public void setGaugeSetColumnCount(int count)
  {
    m_columnCount = count;
  }

  public void setDataSpecification(DataSpecification specification)
  {
    m_dataSpecification = specification;
  }

  public DataSpecification getDataSpecification()
  {
    return m_dataSpecification;
  }

  /** Takes the look from XML (the second argument says how it is merged; 1 replaces). */
  public void setXML(String xml, int mode)
  {
    m_xml = xml;
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    g.drawOval(2, 2, Math.max(0, getWidth() - 4), Math.max(0, getHeight() - 4));
  }

  private int m_type;
  private int m_ledStyle;
  private int m_columnCount = 1;
  private DataSpecification m_dataSpecification;
  private String m_xml;
}
