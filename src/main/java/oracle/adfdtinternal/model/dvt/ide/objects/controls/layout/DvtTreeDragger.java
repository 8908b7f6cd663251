/*
 * Makes a JTree a drag source for PivotTransfer data, with copy as the only action. The
 * constructor creates an inner Dragger, which registers itself with the default DragSource as the
 * tree's gesture recognizer and as the listener for the drag. On a gesture, Dragger checks for a
 * selection and asks getSourceActions. It then builds the transferable from the first selected row
 * and starts the drag, with or without an image from createDragImage. When the drag ends, the tree
 * selection is cleared.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.layout;

import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;

import javax.swing.JTree;

import oracle.bali.ewt.dnd.DragGestureEvent;
import oracle.bali.ewt.dnd.DragGestureListener;
import oracle.bali.ewt.dnd.DragSource;
import oracle.bali.ewt.dnd.DragSourceDragEvent;
import oracle.bali.ewt.dnd.DragSourceDropEvent;
import oracle.bali.ewt.dnd.DragSourceEvent;
import oracle.bali.ewt.dnd.DragSourceListener;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.pivot.PivotTransfer;

public class DvtTreeDragger 
{
    private JTree _tree;

    public DvtTreeDragger(JTree tree) 
    {
        _tree = tree;
        // Creating the Dragger is enough to hook drag gestures on the tree; the constructor keeps
        // no other reference to it.
        Dragger dragger = new Dragger(tree);
    }

    public JTree getTree()
    {
      return _tree;
    }
   
    // No drag image is provided for tree rows.
    protected Image createDragImage(JTree tree, int selected)
    {
        Image image;

        image = null;

        return (image);
    }

    /**
     * Packages the first selected row. The result is null when there is no tree or no selection.
     */
    protected Transferable createTransferable
        (JTree tree) 
    {
        if(tree != null)
         {
           int[] selectedTreeRows = tree.getSelectionRows();
   
           if(selectedTreeRows != null)
            {
               return (Transferable)PivotTransfer.createTransferable(tree, selectedTreeRows[0]);
            }
         }
   
      return null;
    }

    /**
     * Copying is allowed only while the tree shows at least one row; an empty tree gives
     * ACTION_NONE, and the gesture is then dropped.
     */
    protected int getSourceActions(JTree tree)
    {
        if(tree != null)
         {
           int rowCount = tree.getRowCount();
           if(rowCount != 0)
            {
              return DnDConstants.ACTION_COPY;
            }
         }

        return DnDConstants.ACTION_NONE;
    }
  
 
    /**
     * Listens both for the drag gesture on the tree and for the progress of the drag it starts.
     * Only the gesture and the drag's end do any work.
     */
    class Dragger implements DragSourceListener, DragGestureListener 
    {
        public Dragger(JTree tree) 
        {
            DragSource ds = DragSource.getDefaultDragSource();
            ds.createDefaultDragGestureRecognizer(tree, DnDConstants.ACTION_COPY, this);  
        }

        public void dragGestureRecognized(DragGestureEvent dge)
        {
           JTree tree = getTree();
   
           int[] selectedTreeRows = tree.getSelectionRows();
           // Without a selected row there is nothing to drag.
           if ((selectedTreeRows == null) || (selectedTreeRows[0] < 0))
            {
               return;
            }
           
           int dragAction = getSourceActions(tree);
           if (dragAction == DnDConstants.ACTION_NONE)
            {
               return;
            }
           
           Transferable transferable = createTransferable( tree);
           // Here createDragImage always returns null, so the drag starts through the branch that
           // has no image.
           Image image = createDragImage(tree, selectedTreeRows[0]);
           if (image != null && ImageUtils.loadImage(image))
            {
              // The negative offset places the image one full image width to the left of the
              // cursor and one image height above it.
              Point cursor = new Point(-image.getWidth(tree), -image.getHeight(tree));
              dge.startDrag(null, image, cursor,
                            transferable, this);
            }
           else
            {
               dge.startDrag(null, transferable, this);
            }
        }           

        public void dragEnter(DragSourceDragEvent event) 
        {
        }
   
        public void dragOver(DragSourceDragEvent event) 
        {
        }
   
        public void dropActionChanged(DragSourceDragEvent event) 
        {
        }
   
        public void dragExit(DragSourceEvent event) 
        {
        }
   
        /**
         * Whether the drop succeeded or not, the tree selection is cleared at the end of every
         * drag.
         */
        public void dragDropEnd(DragSourceDropEvent  event)
        {
           int dropAction = 
              (event.getDropSuccess()) ? event.getDropAction() : DnDConstants.ACTION_NONE;

           JTree tree = _tree;
           Object object = tree.getLastSelectedPathComponent();
           tree.clearSelection();
        }
    }
}
