/*
 * Stand-in for the host IDE's oracle.bali.ewt.wizard.ImageWizardPage: a wizard page with an image
 * beside its content.
 */
package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.awt.Image;

public class ImageWizardPage extends WizardPage
{
  public ImageWizardPage(Component content, Image image, String title)
  {
    super(content, title);
    m_image = image;
  }

  private final Image m_image;
}
