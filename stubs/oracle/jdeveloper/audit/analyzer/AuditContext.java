/*
 * Stand-in for the host IDE's oracle.jdeveloper.audit.analyzer.AuditContext: only the members that the add-in calls.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.jdeveloper.audit.model.ModelAdapter;

import org.w3c.dom.Node;

/** The context of one audit run: the audited model and the breaches reported. */
public class AuditContext
{
  public AuditContext(Context ideContext, ModelAdapter model)
  {
    m_ideContext = ideContext;
    m_model = model;
  }

  public Context getIdeContext()
  {
    return m_ideContext;
  }

  public ModelAdapter getModel()
  {
    return m_model;
  }

  public ModelAdapter getModelAdapter()
  {
    return m_model;
  }

  public void report(Rule rule, Node node)
  {
    m_reports.add(new Violation(rule, node));
  }

  public List<Violation> getViolations()
  {
    return m_reports;
  }

  /** One reported breach: the rule and the node. */
  public static class Violation
  {
    Violation(Rule rule, Node node)
    {
      m_rule = rule;
      m_node = node;
    }

    public Rule getRule()
    {
      return m_rule;
    }

    public Node getNode()
    {
      return m_node;
    }

    /** The rule's message, read through its localizer under "rule.<id>.message". */
    public String getMessage()
    {
      return m_rule.getLocalizer().getString("rule." + m_rule.getId() + ".message");
    }

    private final Rule m_rule;
    private final Node m_node;
  }

  private final Context m_ideContext;
  private final ModelAdapter m_model;
  private final List<Violation> m_reports = new ArrayList<Violation>();
}
