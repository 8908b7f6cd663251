/*
 * Stand-in for the host IDE's oracle.bali.ewt.wizard.dWizard.SequenceSeries2: sequences one after another.
 */
package oracle.bali.ewt.wizard.dWizard;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.wizard.WizardPage;

public class SequenceSeries2 implements WizardSequence2
{
  public void setSeries(WizardSequence2[] series)
  {
    m_series = series;
  }

  public List<WizardPage> getPages()
  {
    List<WizardPage> pages = new ArrayList<WizardPage>();
    for (WizardSequence2 sequence : m_series)
    {
      pages.addAll(sequence.getPages());
    }
    return pages;
  }

  private WizardSequence2[] m_series = new WizardSequence2[0];
}
