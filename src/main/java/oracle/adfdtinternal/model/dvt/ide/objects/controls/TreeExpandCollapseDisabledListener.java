package oracle.adfdtinternal.model.dvt.ide.objects.controls;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;

/**
 * <code>TreeExpandCollapseDisabledListener</code> freezes a tree's expansion state: once added
 * to a tree, it vetoes every expand and collapse. Code that expands nodes itself removes it
 * first and adds it back afterwards.
 */
public class TreeExpandCollapseDisabledListener implements TreeWillExpandListener
{
    /**
     * Construct an instance of <code>TreeExpandCollapseDisabledListener</code>.
     */
    public TreeExpandCollapseDisabledListener()
    {
    }

    /**
     * Veto the expansion.
     @param treeExpansionEvent the expansion about to happen.
     */
    public void treeWillExpand(TreeExpansionEvent treeExpansionEvent) throws ExpandVetoException
    {
        // JTree catches the veto and leaves the node collapsed. Expansions started by code are
        // vetoed too.
        throw new ExpandVetoException(treeExpansionEvent);
    }

    /**
     * Veto the collapse.
     @param treeExpansionEvent the collapse about to happen.
     */
    public void treeWillCollapse(TreeExpansionEvent treeExpansionEvent) throws ExpandVetoException
    {
        // The node stays expanded, whether a user or code asked for the collapse.
        throw new ExpandVetoException(treeExpansionEvent);
    }
}
