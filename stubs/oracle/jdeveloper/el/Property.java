/*
 * Stand-in for the host IDE's oracle.jdeveloper.el.Property: a property offered by EL code insight: its type and the properties under it.
 */
package oracle.jdeveloper.el;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Displayable;

public abstract class Property implements Displayable
{
  public String getLongLabel()
  {
    return getShortLabel();
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }

  /** @return the Java type of the property's value */
  public String getType()
  {
    return Object.class.getName();
  }

  /** @return the type whose properties insight offers after a dot */
  public String getComponentType()
  {
    return null;
  }

  /** @return properties offered after a dot besides the component type's own */
  public List getComponentTypeExtraProperties()
  {
    return new ArrayList();
  }

  public String toString()
  {
    return getShortLabel();
  }
}
