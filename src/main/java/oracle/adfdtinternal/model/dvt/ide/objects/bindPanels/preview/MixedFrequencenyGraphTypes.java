/*
 * Provides a graph type catalogue of five top-level types, each carrying its own list of subtypes,
 * for a type chooser built on GraphTypeConverterAdapter. The single method fills the inherited
 * m_types vector, and each Type and Subtype pairs a numeric id with image resource paths.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.preview;

import java.util.Vector;

import oracle.dss.graph.Subtype;
import oracle.dss.graph.Type;
import oracle.dss.graph.gui.GraphTypeConverterAdapter;

public class MixedFrequencenyGraphTypes extends GraphTypeConverterAdapter
{
    /**
     * Each subtype vector is filled before the Type that owns it is created, because the Type
     * constructor takes the finished vector. The order of the addElement calls is the order in
     * which types and subtypes appear in the lists.
     */
    protected void initializeTypeList()
    {
        Vector subtypes;
        Vector childTypes;

        // Column Graph Subtypes
        subtypes = new Vector();
        // Each Subtype gets an id and two image paths, the first file name ending in _3D and the
        // second without it; the two middle arguments are null throughout.
        subtypes.addElement(new Subtype(0, null, null, "images/BAR_VERT_CLUST_3D.gif", "images/BAR_VERT_CLUST.gif"));
        subtypes.addElement(new Subtype(1, null, null, "images/BAR_VERT_CLUST2Y_3D.gif", "images/BAR_VERT_CLUST2Y.gif"));
        subtypes.addElement(new Subtype(2, null, null, "images/BAR_VERT_CLUST_SPLIT2Y_3D.gif", "images/BAR_VERT_CLUST_SPLIT2Y.gif"));

        // Line Graph Subtypes
        childTypes = new Vector();
        childTypes.addElement(new Subtype(14, null, null, "images/LINE_VERT_ABS_3D.gif", "images/LINE_VERT_ABS.gif"));
        childTypes.addElement(new Subtype(15, null, null, "images/LINE_VERT_ABS_2Y_3D.gif", "images/LINE_VERT_ABS_2Y.gif"));
        childTypes.addElement(new Subtype(16, null, null, "images/LINE_VERT_ABS_SPLIT2Y_3D.gif", "images/LINE_VERT_ABS_SPLIT2Y.gif"));

        // Area Graph Subtypes
        Vector childAreaTypes = new Vector();
        childAreaTypes.addElement(new Subtype(31, null, null, "images/AREA_VERT_ABS_3D.gif", "images/AREA_VERT_ABS.gif"));
        childAreaTypes.addElement(new Subtype(32, null, null, "images/AREA_VERT_ABS_SPLIT2Y_3D.gif", "images/AREA_VERT_ABS_SPLIT2Y.gif"));

        // Combination Graph Subtypes
        Vector childMixTypes = new Vector();
        childMixTypes.addElement(new Subtype(41, null, null, "images/COMBO_GRAPH_3D.gif", "images/COMBO_GRAPH.gif"));
        childMixTypes.addElement(new Subtype(42, null, null, "images/COMBO_GRAPH_2Y_3D.gif", "images/COMBO_GRAPH_2Y.gif"));

        // Scatter and Bubble Graph Subtypes
        Vector childScatterBubbleTypes = new Vector();
        childScatterBubbleTypes.addElement(new Subtype(57, null, null, "images/SCATTER_3D.gif", "images/SCATTER.gif"));
        childScatterBubbleTypes.addElement(new Subtype(58, null, null, "images/SCATTER_2Y_3D.gif", "images/SCATTER_2Y.gif"));

        // Types
        m_types = new Vector();
        m_types.addElement(new Type(0, null, "images/S_BAR_VERT_CLUST.gif", new String("images/es_bar_vert_clust.gif"), subtypes, true, true));
        m_types.addElement(new Type(2, null, "images/S_LINE_VERT_ABS.gif", "images/es_line_vert_abs.gif", childTypes, true, true));
        m_types.addElement(new Type(5, null, "images/S_AREA_VERT_ABS.gif", "images/es_area_vert_abs.gif", childAreaTypes, true, true));
        m_types.addElement(new Type(7, null, "images/S_COMBO_GRAPH.gif", "images/es_combo_graph.gif", childMixTypes, true, true));
        m_types.addElement(new Type(19, null, "images/S_SCATTER_BUBBLE.gif", "images/es_scatter_bubble.gif", childScatterBubbleTypes, true, true));
    }
}
