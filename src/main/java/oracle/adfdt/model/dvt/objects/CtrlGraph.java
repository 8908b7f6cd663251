package oracle.adfdt.model.dvt.objects;

import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The {@code graph} binding of a page definition.
 */
public class CtrlGraph extends CtrlCubicHier
{
  public CtrlGraph()
  {
  }

  public CtrlGraph(Element element)
  {
    super(element);
  }

  public String getColumnEdgeName()
  {
    // A graph names its edges series and groups instead of columns and rows; edges are looked up
    // by these names.
    return "series";
  }

  public String getRowEdgeName()
  {
    return "groups";
  }

  protected String getTitleKeyPrefix()
  {
    // Gives GRAPH_CREATE_BINDING_TITLE and GRAPH_EDIT_BINDING_TITLE.
    return "GRAPH";
  }

  /** @return this binding as its own single type binding: its attributes are those its data map uses */
  public List<CtrlGraph> getTypeBindings()
  {
    return Collections.singletonList(this);
  }
}
