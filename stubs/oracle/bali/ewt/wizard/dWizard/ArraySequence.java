/*
 * Stand-in for the host IDE's oracle.bali.ewt.wizard.dWizard.ArraySequence: a sequence of the pages of an array.
 */
package oracle.bali.ewt.wizard.dWizard;

import java.util.Arrays;
import java.util.List;

import oracle.bali.ewt.wizard.WizardPage;

public class ArraySequence implements WizardSequence2
{
  public ArraySequence(WizardPage[] pages)
  {
    m_pages = pages;
  }

  public List<WizardPage> getPages()
  {
    return Arrays.asList(m_pages);
  }

  private final WizardPage[] m_pages;
}
