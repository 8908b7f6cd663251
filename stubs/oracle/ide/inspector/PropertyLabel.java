/*
 * Stand-in for the host IDE's oracle.ide.inspector.PropertyLabel: the label of a property in the inspector.
 */
package oracle.ide.inspector;

import javax.swing.JLabel;

public class PropertyLabel extends JLabel
{
  public PropertyLabel(String text)
  {
    super(text);
  }
}
