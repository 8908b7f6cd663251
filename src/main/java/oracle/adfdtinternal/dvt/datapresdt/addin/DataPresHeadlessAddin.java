package oracle.adfdtinternal.dvt.datapresdt.addin;

import oracle.ide.Ide;

/**
 * Variant of DataPresAddin that only initializes when the IDE runs without a UI.
 */

public class DataPresHeadlessAddin extends DataPresAddin
{
  /**
   * Skips initialization when the IDE creates a UI, so the add-in only starts in headless runs.
   */
  @Override
  public void initialize()
  {
    // initialize only in headless mode
    if (!Ide.getIdeArgs().getCreateUI())
    {
      super.initialize();
    }
  }
}
