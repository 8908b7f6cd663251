/*
 * Stand-in for the host IDE's oracle.jdeveloper.audit.analyzer.Analyzer: only the members that the add-in calls.
 */
package oracle.jdeveloper.audit.analyzer;

/**
 * An analyzer of audited documents. The auditor calls the enter and exit methods that a subclass
 * declares for a document and its elements.
 */
public abstract class Analyzer
{
  public Rule[] getRules()
  {
    return new Rule[0];
  }
}
