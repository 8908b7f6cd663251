/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.navigator.nodes.BindingContainerXmlNode: only the members that the add-in calls.
 */
package oracle.adfdtinternal.model.ide.navigator.nodes;

import java.net.URL;

/** A page definition file. */
public class BindingContainerXmlNode extends BaseXmlNode
{
  public BindingContainerXmlNode(URL url)
  {
    super(url);
  }

  /** Regenerates the Java files generated from the page definition. */
  public void updateNodeJavaFilesGenerated()
  {
    m_javaFilesGenerated++;
  }

  /** Saves the page definition file. */
  public void saveBean()
  {
    m_saved = true;
  }

  private int m_javaFilesGenerated;
  private boolean m_saved;
}
