/*
 * Stand-in for the host IDE's oracle.adf.model.binding.DefinitionFactory: makes the run-time binding definitions of a namespace.
 */
package oracle.adf.model.binding;

public interface DefinitionFactory
{
  /** @return the run-time binding of the page definition's binding element over its iterator binding, or null when the factory makes none of that element */
  Object createControlBinding(org.w3c.dom.Element definition, oracle.jbo.uicli.binding.JUIteratorBinding iteratorBinding);
}
