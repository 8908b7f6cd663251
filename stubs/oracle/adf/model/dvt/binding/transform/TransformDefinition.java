/*
 * Stand-in for the host IDE's oracle.adf.model.dvt.binding.transform.TransformDefinition: the run-time projection of a cubic binding: its definition state.
 */
package oracle.adf.model.dvt.binding.transform;

public class TransformDefinition
{
  public TransformDefinition(Object definitionState)
  {
    m_definitionState = definitionState;
  }

  public Object getDefinitionState()
  {
    return m_definitionState;
  }

  private final Object m_definitionState;
}
