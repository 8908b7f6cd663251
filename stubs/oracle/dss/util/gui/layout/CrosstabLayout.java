/*
 * Stand-in for the host IDE's oracle.dss.util.gui.layout.CrosstabLayout: a plain Swing layout of
 * a crosstab: a top panel (a description and the page edge) above the crosstab grid (column edge,
 * row edge, data body). It shows the layers of its layout context and pivots them as the author
 * drags them.
 */
package oracle.dss.util.gui.layout;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class CrosstabLayout extends Layout
{
  public CrosstabLayout()
  {
    super.setLayout(new BorderLayout(0, 3));
    m_pagingComponent.setName("Pages");
    m_pagingComponent.setInstructionText("Pages");
    m_topPanel.add(m_descriptionLabel, BorderLayout.NORTH);
    m_topPanel.add(m_pagingComponent, BorderLayout.CENTER);
    add(m_topPanel, BorderLayout.NORTH);
    add(m_crosstab, BorderLayout.CENTER);
    m_pagingComponent.addPivotListener(getPivotListener());
    m_crosstab.addPivotListener(getPivotListener());
  }

  /** The panel above the crosstab: the description and the page edge. */
  public JPanel getTopPanel()
  {
    return m_topPanel;
  }

  public void setDescriptionText(String descriptionText)
  {
    m_descriptionLabel.setText(descriptionText);
  }

  /** The page edge. */
  public LayoutPagingComponent getLayoutPagingComponent()
  {
    return m_pagingComponent;
  }

  protected LayoutComponent[] getLayoutComponents()
  {
    return new LayoutComponent[] { m_crosstab.getColumnEdge(), m_crosstab.getRowEdge(), m_pagingComponent,
                                   m_crosstab.getDataPointGrid() };
  }

  protected Crosstab m_crosstab = new Crosstab();
  private final LayoutPagingComponent m_pagingComponent = new LayoutPagingComponent(2);
  private final JLabel m_descriptionLabel = new JLabel();
  private final JPanel m_topPanel = new JPanel(new BorderLayout(0, 3));
}
