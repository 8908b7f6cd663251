/*
 * Checks that the property editor the host's tag metadata supplies for the minColor attribute of
 * mapColorTheme offers red among its choices and offers every choice as a hex colour.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.inspector;

import static org.junit.Assert.assertTrue;

import java.beans.PropertyEditor;
import java.util.Arrays;
import java.util.List;

import oracle.bali.xml.metadata.TagMetadataRegistry;
import oracle.ide.Ide;

import org.junit.Test;

public class HexColorPropertyEditorTest
{
  @Test
  public void colourThemeOffersNamedColoursAsHex() throws Exception
  {
    Ide.startAddins(true);
    PropertyEditor editor = TagMetadataRegistry.getInstance()
      .createPropertyEditor("http://xmlns.oracle.com/dss/adf/faces", "mapColorTheme", "minColor");

    List<String> offered = Arrays.asList(editor.getTags());
    assertTrue(offered.toString(), offered.contains("#FF0000"));
    for (String colour : offered)
    {
      // Each offered tag must be '#' plus exactly six upper-case hex digits, so a lower-case value
      // or a colour name fails.
      assertTrue(colour, colour.matches("#[0-9A-F]{6}"));
    }
  }
}
