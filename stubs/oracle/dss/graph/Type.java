/*
 * Stand-in for the host IDE's oracle.dss.graph.Type: only the members that the add-in calls.
 */
package oracle.dss.graph;

import java.util.Vector;

/**
 * A group of a graph type gallery: an id, a name (may be null), its picture and its selected
 * picture, its choices (Subtype) and whether it offers a 3D and a flat look.
 */
public class Type
{
  public Type(int id, String name, String image, String selectedImage, Vector subtypes, boolean has3D,
              boolean hasFlat)
  {
    m_id = id;
    m_name = name;
    m_image = image;
    m_selectedImage = selectedImage;
    m_subtypes = subtypes;
    m_has3D = has3D;
    m_hasFlat = hasFlat;
  }

  /** The choices of this group, each a Subtype. */
  public Vector getSubtypes()
  {
    return m_subtypes;
  }

  private final int m_id;
  private final String m_name;
  private final String m_image;
  private final String m_selectedImage;
  private final Vector m_subtypes;
  private final boolean m_has3D;
  private final boolean m_hasFlat;
}
