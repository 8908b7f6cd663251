/*
 * Drag-and-drop support for a JList whose rows travel as PivotTransfer data. A drag packages the
 * first selected row and shows a half-transparent copy of that row's label as the drag image. A
 * drop is accepted only when a flavor matches PivotTransfer.DATA_FLAVOR. getDataFromDrop unwraps
 * the transfer, and addItems turns it into a PagingPivotEvent. That event goes to the list's pivot
 * method when the list is a PagingPivotListener, so the list decides how its model changes.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.layout;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;

import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.impl.DefaultListDragger;
import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PagingPivotListener;
import oracle.bali.ewt.pivot.PivotTransfer;
import oracle.bali.share.datatransfer.TransferUtils;

public class DvtListDragger extends DefaultListDragger
{
    /**
     * Builds a dragger with no list.
     */
    public DvtListDragger()
     {
      this(null);
     }

    public DvtListDragger(JList jList)
    {
      super(jList);
    }

    protected void addItems(Object[] items, int destinationIndex)
     {
        // Only the first dropped item is used, and only when it is a PivotTransfer. This method
        // never touches the list model itself.
        if (items.length > 0)
          if(items[0] instanceof PivotTransfer)
           { 
             PivotTransfer pivotTransfer =(PivotTransfer)items[0];

            // If this is a PagingPivot listener then it gets a PagingPivotEvent.
            // IE we are moving from list to list.
             Object destination = (Object)getList();
             if(destination instanceof PagingPivotListener)
              {           
            	// The event carries the transfer's source and index as the origin, and this list
            	// and the drop position as the destination.
            	PagingPivotEvent e = new PagingPivotEvent(pivotTransfer.getSource(), 2001,destination, pivotTransfer.getIndex(),destinationIndex);
                ((PagingPivotListener)destination).pivot(e);
              }
           }
     }


   protected Transferable createTransferable(JList jlist) 
   {
        // Only the first selected row is packaged, so at least one row must be selected when a
        // drag starts.
        int[] indices = jlist.getSelectedIndices();
        return (Transferable)PivotTransfer.createTransferable(jlist, indices[0]);

   }

   protected boolean isDragAcceptable(DropTargetDragEvent dtde) 
    {
 
        DataFlavor[] flavors = dtde.getCurrentDataFlavors();
        // With no flavors on offer, the drag is refused.
        if (flavors == null)
         {
            return false;
         }

        for (int i = 0; i < flavors.length; ++i)
         {
            // One matching flavor is enough to accept the drag.
            if (TransferUtils.supportsDataFlavor(flavors[i], PivotTransfer.DATA_FLAVOR))
             {
                return true;
             }
         }

      return false;
    }
           
    protected Object[] getDataFromDrop(DropTargetDropEvent dtde)
    {
        // Yields a one-element array holding the PivotTransfer, or null when the flavor is absent
        // or reading the data throws.
        Transferable t = dtde.getTransferable();
        Object[] pivotTransfers = null;
        try
         {
            if (t.isDataFlavorSupported(PivotTransfer.DATA_FLAVOR))
             {
                PivotTransfer transfer = (PivotTransfer) t.getTransferData(PivotTransfer.DATA_FLAVOR);
                pivotTransfers = new PivotTransfer[]{transfer};

             }
         }
        catch (Exception e) { }
        return pivotTransfers;
    }

    /**
     * Renders the row at anchorIndex through the list's own cell renderer, unselected and without
     * focus, and paints the result at half opacity.
     */
    protected Image createDragImage(JList jlist, int anchorIndex) 
    {
        Image image;

        // A 16 by 16 image is used when the rendered label has no icon; otherwise the image takes
        // the icon's size.
        int width = 16;
        int height = 16;
        Component comp = jlist.getCellRenderer().getListCellRendererComponent(
                jlist, jlist.getModel().getElementAt(anchorIndex),
                anchorIndex, false, false);
        if (comp instanceof JLabel)
         {
            JLabel label = (JLabel)comp;
            Icon icon = label.getIcon();
            if (icon != null)
             {
                width = icon.getIconWidth();
                height = icon.getIconHeight();
             }
            
            label.setSize(width, height);
            BufferedImage imgGhost;
            // A premultiplied ARGB image keeps the transparency of the half-alpha paint.
            imgGhost = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
    
            Graphics2D g2 = imgGhost.createGraphics();

            // Ghost the image
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, 0.5f));
            label.paint(g2);
             image = imgGhost;
 
         }
        else
         {
            // A renderer that is not a JLabel gives no drag image.
            image = null;
         }
       
      return (image);
    }
}
