/*
 * Registers the four DVT audit analyzers with the audit engine by returning their classes from
 * getAnalyzers.
 */
package oracle.adfdtinternal.dvt.datapresdt.audit;

import oracle.jdeveloper.audit.AuditProvider;

/**
 * The audit provider for the audit engine
 */
public class DVTAuditProvider extends AuditProvider
{
    public Class[] getAnalyzers()
    {
        return new Class[] 
            {
                JspxMigrationAnalyzer.class, 
                AccessibilityAnalyzer.class,
                HVSyntaxAnalyzer.class,
                GraphSyntaxAnalyzer.class 
            };
    }
    
}
