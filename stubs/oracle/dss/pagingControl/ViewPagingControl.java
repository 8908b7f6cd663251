/*
 * Stand-in for the host IDE's oracle.dss.pagingControl.ViewPagingControl: the page edge control of
 * a view: a combo per page layer of its data.
 */
package oracle.dss.pagingControl;

import java.awt.FlowLayout;

import javax.swing.JPanel;

import oracle.dss.util.DataDirector;

public class ViewPagingControl extends JPanel
{
  public ViewPagingControl()
  {
    super(new FlowLayout(FlowLayout.LEFT));
  }

  public void setDataDirector(DataDirector director)
  {
    m_director = director;
  }

  public void setDataSource(oracle.dss.util.DataSource dataSource)
  {
    m_dataSource = dataSource;
  }

  private DataDirector m_director;
  private oracle.dss.util.DataSource m_dataSource;
}
