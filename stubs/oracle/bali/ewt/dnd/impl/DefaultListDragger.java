/*
 * Stand-in for the host IDE's oracle.bali.ewt.dnd.impl.DefaultListDragger: drags items out of a list and drops items into it.
 */
package oracle.bali.ewt.dnd.impl;

import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;

import javax.swing.JList;

import oracle.bali.ewt.dnd.DragSource;
import oracle.bali.ewt.dnd.DragSourceDragEvent;
import oracle.bali.ewt.dnd.DragSourceDropEvent;
import oracle.bali.ewt.dnd.DragSourceEvent;
import oracle.bali.ewt.dnd.DragSourceListener;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;

/**
 * A drag starts with the transferable of the selected items; a drop that the dragger accepts
 * hands the dropped items and the index under the drop point to {@link #addItems}.
 */
public class DefaultListDragger
{
  public DefaultListDragger(JList list)
  {
    m_list = list;
    if (list != null && !java.awt.GraphicsEnvironment.isHeadless())
    {
      DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(list, DnDConstants.ACTION_COPY_OR_MOVE, e -> {
        if (list.getSelectedIndex() < 0)
        {
          return;
        }
        Transferable transferable = createTransferable(list);
        Image image = createDragImage(list, list.getSelectedIndex());
        if (image != null)
        {
          e.startDrag(null, image, new Point(), transferable, NO_LISTENER);
        }
        else
        {
          e.startDrag(null, transferable, NO_LISTENER);
        }
      });
      new DropTarget(list, new DropTargetAdapter()
      {
        public void dragOver(java.awt.dnd.DropTargetDragEvent e)
        {
          if (!isDragAcceptable(new DropTargetDragEvent(e)))
          {
            e.rejectDrag();
          }
        }

        public void drop(java.awt.dnd.DropTargetDropEvent e)
        {
          e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
          DefaultListDragger.this.drop(new DropTargetDropEvent(list, e.getTransferable(), e.getLocation()));
          e.dropComplete(true);
        }
      });
    }
  }

  /** The drag actions the list allows as a source (DnDConstants). */
  public void setSourceActions(int actions)
  {
    m_sourceActions = actions;
  }

  /** The drop actions the list accepts as a target (DnDConstants). */
  public void setTargetActions(int actions)
  {
    m_targetActions = actions;
  }

  public JList getList()
  {
    return m_list;
  }

  /** Drops the event's items at the list index under its location. */
  public void drop(DropTargetDropEvent event)
  {
    Object[] items = getDataFromDrop(event);
    if (items != null)
    {
      int index = event.getLocation() == null ? m_list.getModel().getSize() : m_list.locationToIndex(event.getLocation());
      addItems(items, index < 0 ? m_list.getModel().getSize() : index);
    }
  }

  protected void addItems(Object[] items, int destinationIndex)
  {
  }

  protected Transferable createTransferable(JList list)
  {
    return null;
  }

  protected boolean isDragAcceptable(DropTargetDragEvent event)
  {
    return true;
  }

  protected Object[] getDataFromDrop(DropTargetDropEvent event)
  {
    return null;
  }

  protected Image createDragImage(JList list, int anchorIndex)
  {
    return null;
  }

  private static final DragSourceListener NO_LISTENER = new DragSourceListener()
  {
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

    public void dragDropEnd(DragSourceDropEvent event)
    {
    }
  };

  private final JList m_list;
  private int m_sourceActions = DnDConstants.ACTION_COPY_OR_MOVE;
  private int m_targetActions = DnDConstants.ACTION_COPY_OR_MOVE;
}
