/*
 * Stand-in for the host IDE's oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode: only the members that the add-in calls.
 */
package oracle.adfdt.controller.adfc.source.navigator;

import java.net.URL;

import oracle.ide.model.Node;

/** A task flow document. */
public class AdfcConfigNode extends Node
{
  public AdfcConfigNode(URL url)
  {
    super(url);
  }
}
