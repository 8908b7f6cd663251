/*
 * Stand-in for the host IDE's oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode: a task flow document of a project.
 */
package oracle.adfdt.controller.adfc.source.navigator;

import java.net.URL;

import oracle.ide.model.Node;

public class AdfcConfigNode extends Node
{
  public AdfcConfigNode(URL url)
  {
    super(url);
  }
}
