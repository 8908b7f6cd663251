/*
 * Stand-in for the host IDE's oracle.jbo.uicli.binding.JUBindingDefFactoryImpl: the definition factory of the page-definition namespace.
 */
package oracle.jbo.uicli.binding;

import oracle.adf.model.binding.DefinitionFactory;

public class JUBindingDefFactoryImpl implements DefinitionFactory
{
  /** A value binding over the iterator binding. */
  public Object createControlBinding(org.w3c.dom.Element definition, JUIteratorBinding iteratorBinding)
  {
    return new JUCtrlValueBinding(iteratorBinding);
  }
}
