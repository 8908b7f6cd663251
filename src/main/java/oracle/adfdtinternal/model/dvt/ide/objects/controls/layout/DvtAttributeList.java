/*
 * A single-selection Swing list of strings that takes part in a pivot layout. Its constructor
 * registers a DvtListDragger, so rows can be dragged from and dropped onto the list. Items are
 * read and written as string arrays over the list's DefaultListModel. When a drop arrives, the
 * dragger calls pivot, which forwards the event's source, destination and indices to the Crosstab
 * of the held PivotTableLayout. Gaining focus selects the first row.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.layout;

import java.awt.dnd.DnDConstants;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

import oracle.adfdtinternal.model.ide.objects.bindpanels.AttributeListCellRenderer;
import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PagingPivotListener;
import oracle.dss.util.gui.layout.Crosstab;
import oracle.dss.util.gui.layout.LayoutComponent;

public class DvtAttributeList extends JList implements LayoutComponent, PagingPivotListener
{
    /**
     * The layout edge this list reports through getEdge; it starts at 4 until setEdge changes it.
     */
    private int m_edge = 4;
    private PivotTableLayout m_pivotTableLayout;

    /**
     * Backing model installed by the constructor; getItems and setItems reach it through
     * getDefaultListModel.
     */
    protected DefaultListModel m_model = new DefaultListModel();

    public DvtAttributeList(PivotTableLayout pivotTableLayout)
    {
        setPivotTableLayout(pivotTableLayout);
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setModel(m_model);
        setCellRenderer(new AttributeListCellRenderer());

        // The dragger attaches itself to this list, and both dragging out and dropping in allow
        // copy or move.
        DvtListDragger dragger = new DvtListDragger(this);
        dragger.setSourceActions(DnDConstants.ACTION_COPY_OR_MOVE);
        dragger.setTargetActions(DnDConstants.ACTION_COPY_OR_MOVE);

        addFocusListener(new FocusAdapter() 
          {
              public void focusGained(FocusEvent focusEvent)
              {
                // Selects row 0 whenever the list gains focus, replacing any earlier selection.
                getSelectionModel().setSelectionInterval(0,0);
              } 
          });
        
    }

    public int getEdge()
     {
        return m_edge;
     }

    public void setEdge(int edge)
     {
        m_edge = edge;
     }

    /**
     * Copies the current model contents into a new array sized to the model, so later edits to the
     * model do not change the returned array.
     */
    public String[] getItems()
     {
        int nCount = getDefaultListModel().getSize();
        String[] strItems = new String[nCount];
        getDefaultListModel().copyInto(strItems);
        return strItems;
     }

    /**
     * Clears the model first, so a null array leaves the list empty, and adds the items in array
     * order.
     */
    public void setItems(String strItems[])
     {
        getDefaultListModel().removeAllElements();

        if(strItems != null)
         {
            for(int i=0;i<strItems.length;i++)
             {
                getDefaultListModel().addElement(strItems[i]);
             }
         }
     }


    /**
     * Replaces the whole contents, exactly as setItems does.
     */
    public void updateListModel(String strItems[])
     {
        setItems(strItems);
     }

    /**
     * Called by DvtListDragger after a drop. The event's four values are re-fired on the layout's
     * Crosstab. If the layout or its Crosstab is null, the drop has no effect.
     */
    public void pivot(PagingPivotEvent PagingPivotEvent)
     {
       if(getPivotTableLayout() != null)
        {
            Crosstab crosstab = getPivotTableLayout().getCrosstab();
            if(crosstab != null)
             {
               // Fire a Swing pivot event, we can sink it within the Swing arena.
                crosstab.firePivotEvent(PagingPivotEvent.getSource(), PagingPivotEvent.getSourceIndex(), PagingPivotEvent.getDestination(), PagingPivotEvent.getDestinationIndex());
             }
        }
     }

    /**
     * Swap events are ignored.
     */
    public void swap(PagingPivotEvent PagingPivotEvent)
     {
     }


    /**
     * This overload takes only a DefaultListModel and passes it to JList.
     */
    public void setModel(DefaultListModel defaultListModel)
     {
        super.setModel(defaultListModel);
     }

    protected void setPivotTableLayout(PivotTableLayout pivotTableLayout)
     {
        m_pivotTableLayout = pivotTableLayout;
     }

     protected PivotTableLayout getPivotTableLayout()
     {
         return m_pivotTableLayout;
     }

     /**
      * Returns null when a model of another type has been installed through JList's own setModel.
      * getItems and setItems depend on this method returning a model.
      */
     public DefaultListModel getDefaultListModel()
     {
         return (getModel() instanceof DefaultListModel) ? (DefaultListModel)getModel() : null;
     }

}
