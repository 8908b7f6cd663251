/*
 * Stand-in for the host IDE's oracle.jdeveloper.audit.service.Auditor: only the members that the add-in calls.
 */
package oracle.jdeveloper.audit.service;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.vcs.VCSManager;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.AuditProvider;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.xml.XmlTransformContext;
import oracle.jdevimpl.audit.xml.XmlModelAdapter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An audit session over the XML documents added to it. Each document is walked once per analyzer
 * class: a new instance gets enter(ctx, Document), then depth first enter(ctx, Element), the
 * children and exit(ctx, Element), and last exit(ctx, Document), through the overloads that the
 * analyzer declares.
 */
public class Auditor
{
  public void addNode(Node node, Project project, Workspace workspace)
  {
    Context context = Context.newIdeContext(project);
    context.setNode(node);
    context.setWorkspace(workspace);
    m_contexts.add(context);
  }

  /** Limits the audit to the profile's analyzers; without a profile every registered provider's run. */
  public void setProfile(Profile profile)
  {
    m_profile = profile;
  }

  /** Audits every added document and answers the breaches reported, document by document. */
  public List<AuditContext.Violation> audit() throws Exception
  {
    List<AuditContext.Violation> found = new ArrayList<AuditContext.Violation>();
    for (AuditContext context : _audit())
    {
      found.addAll(context.getViolations());
    }
    return found;
  }

  /**
   * Audits, then applies the default transform of each reported rule to its node, one transaction
   * a document; a read-only document is checked out first when version control can. Answers the
   * failure, or null when every transform was applied.
   */
  public Throwable applyDefaultTransforms(String name)
  {
    XmlModel model = null;
    try
    {
      for (AuditContext context : _audit())
      {
        model = ((XmlModelAdapter)context.getModel()).getXmlModel();
        boolean started = false;
        for (AuditContext.Violation violation : context.getViolations())
        {
          Transform transform = violation.getRule().getDefaultTransform();
          if (transform != null)
          {
            if (!started)
            {
              if (model.isReadOnly() && VCSManager.getVCSManager().checkOut(model.getContext().getURL()))
              {
                model.setReadOnly(false);
              }
              model.startTransaction(name);
              started = true;
            }
            _call(transform, "apply", XmlTransformContext.class, new XmlTransformContext(), violation.getNode());
          }
        }
        if (started)
        {
          model.commitTransaction();
        }
        model = null;
      }
      return null;
    }
    catch (Throwable t)
    {
      if (model != null && model.isInTransaction())
      {
        model.rollbackTransaction();
      }
      return t;
    }
  }

  private List<AuditContext> _audit() throws Exception
  {
    List<AuditContext> audited = new ArrayList<AuditContext>();
    for (Context ideContext : m_contexts)
    {
      JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(ideContext);
      AuditContext context = new AuditContext(ideContext, new XmlModelAdapter(ideContext.getNode(), xmlContext.getModel()));
      Document document = xmlContext.getModel().getDocument();
      for (Class type : _analyzerClasses())
      {
        Analyzer analyzer = (Analyzer)type.getDeclaredConstructor().newInstance();
        analyzer.getRules();
        _call(analyzer, "enter", AuditContext.class, context, document);
        _walk(analyzer, context, document.getDocumentElement());
        _call(analyzer, "exit", AuditContext.class, context, document);
      }
      audited.add(context);
    }
    return audited;
  }

  private void _walk(Analyzer analyzer, AuditContext context, Element element) throws Exception
  {
    _call(analyzer, "enter", AuditContext.class, context, element);
    for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child instanceof Element)
      {
        _walk(analyzer, context, (Element)child);
      }
    }
    _call(analyzer, "exit", AuditContext.class, context, element);
  }

  private List<Class> _analyzerClasses()
  {
    List<Class> classes = new ArrayList<Class>();
    if (m_profile != null)
    {
      classes.addAll(java.util.Arrays.asList(m_profile.getAnalyzers()));
      return classes;
    }
    for (AuditProvider provider : AuditManager.getAuditManager().getProviders())
    {
      classes.addAll(java.util.Arrays.asList(provider.getAnalyzers()));
    }
    return classes;
  }

  /** Calls the most specific declared overload name(first, node) that takes the node, if any. */
  private static void _call(Object target, String name, Class firstType, Object first, Object node) throws Exception
  {
    Method best = null;
    for (Method method : target.getClass().getMethods())
    {
      Class[] params = method.getParameterTypes();
      if (method.getName().equals(name) && params.length == 2 && params[0] == firstType &&
          params[1].isInstance(node) && (best == null || best.getParameterTypes()[1].isAssignableFrom(params[1])))
      {
        best = method;
      }
    }
    if (best == null)
    {
      return;
    }
    try
    {
      best.invoke(target, first, node);
    }
    catch (InvocationTargetException e)
    {
      if (e.getCause() instanceof Error)
      {
        throw (Error)e.getCause();
      }
      throw (Exception)e.getCause();
    }
  }

  private final List<Context> m_contexts = new ArrayList<Context>();
  private Profile m_profile;
}
