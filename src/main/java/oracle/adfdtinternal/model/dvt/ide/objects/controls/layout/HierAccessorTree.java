/*
 * A single-selection JTree that shows a string array as a single chain of nodes, each item a child
 * of the one before it. Every node is drawn with the accessor icon. The constructor registers a
 * DvtTreeDragger, so the tree can act as a drag source. The tree reports its edge and the Crosstab
 * of the PivotTableLayout it belongs to.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.layout;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

import oracle.dss.util.gui.layout.Crosstab;
import oracle.dss.util.gui.layout.LayoutComponent;
import oracle.javatools.icons.OracleIcons;

public class HierAccessorTree extends JTree  implements LayoutComponent
{
    public HierAccessorTree(PivotTableLayout layout)
    {
    	m_layout = layout;
        
        // start with an empty model
        m_model = new DefaultTreeModel((TreeNode)null);
		// The model starts with a null root, so the tree shows nothing until setItems gets a
		// non-empty array.
		setModel(m_model);
        
        getSelectionModel().setSelectionMode
            (TreeSelectionModel.SINGLE_TREE_SELECTION);
        
        setCellRenderer(new HierAccessorTreeCellRenderer());
        DvtTreeDragger treeDragger = new DvtTreeDragger(this);
    }

    public int getEdge()
    {
       return m_edge;
    }
    
    public void setEdge(int edge)
    {
       m_edge = edge;
    }
    
    public String[] getItems()
    {
       return m_items;
    }
    
    public void setItems(String [] items)
    {
    		
		// The array is kept as given, and getItems returns the same reference.
		m_items = items;
		
	  	// if the items are defined, populate the model
    	if( items == null || items.length == 0)
    	{
    		return;
    	}
        
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode
							(items[0]);
				DefaultMutableTreeNode parent = rootNode;
				
				// For example, ["A", "B", "C"] gives root A, its child B, and B's child C, a
				// single path of depth three.
				for(int i=1; i<items.length; i++)
				{
					DefaultMutableTreeNode child = new
								DefaultMutableTreeNode(items[i]);
					parent.add(child);
					parent = child;
				}
				
				// Setting the root replaces any earlier chain in one step.
				m_model.setRoot(rootNode);
    }
	
	public Crosstab getCrosstab()
	{
		   // Delegates to the layout passed to the constructor.
		   return m_layout.getCrosstab();
	}
	
	/**
	 * The default edge here is 2; DvtAttributeList starts at 4.
	 */
	private int  m_edge = 2;
	private PivotTableLayout m_layout;

	private DefaultTreeModel m_model = null;
	private String[] m_items = null;

    public class HierAccessorTreeCellRenderer
        extends DefaultTreeCellRenderer
    {
        // every node is shown with the accessor icon
        public Component getTreeCellRendererComponent(JTree tree,
            Object value,
            boolean sel,
            boolean expanded,
            boolean leaf,
            int row,
            boolean hasFocus)
        {
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

            // When the icon is found, it replaces whatever icon the default renderer chose for
            // open, closed or leaf nodes.
            Icon accessorIcon = OracleIcons.getIcon( "accessorattribute.png" );
            if(accessorIcon != null)
            {
                setIcon(accessorIcon);
            }
            return this;
            
        }
    }
}
