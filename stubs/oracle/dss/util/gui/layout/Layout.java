/*
 * Stand-in for the host IDE's oracle.dss.util.gui.layout.Layout: a panel that shows the layers of
 * a layout context's edges and carries out the pivots that the author makes on it (drops and its
 * popup menu) through the context's layout access; the context's data director then tells its
 * listeners of the change. It also holds the listener type for paging components.
 */
package oracle.dss.util.gui.layout;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PagingPivotListener;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.PollingRequiredEvent;
import oracle.dss.util.WaitDataAvailableEvent;

public abstract class Layout extends JPanel
{
  /**
   * Told when an item is dropped on a paging component.
   */
  public interface PageComponentListener extends PagingPivotListener
  {
  }

  /** The edge of the data body's layers. */
  static final int DATA_EDGE = -1;

  /**
   * Show the layers of this context's edges and pivot through it; its data source's data director
   * becomes this layout's.
   */
  public void setLayoutContext(LayoutContext layoutContext)
  {
    if (m_dataDirector != null)
      m_dataDirector.removeDataDirectorListener(m_listener);
    m_layoutContext = layoutContext;
    m_dataDirector = layoutContext != null && layoutContext.getDataSource() != null ?
      layoutContext.getDataSource().createDataDirector() : null;
    if (m_dataDirector != null)
      m_dataDirector.addDataDirectorListener(m_listener);
    else
      showLayers(null);
  }

  /**
   * Told of the errors of pivots.
   */
  public void setErrorHandler(ErrorHandler errorHandler)
  {
    m_errorHandler = errorHandler;
  }

  public PopupManager getPopupManager()
  {
    return m_popupManager;
  }

  /**
   * Whether layers may be put on (or taken from) the data body, by a drop or the popup menu; on
   * by default.
   */
  public void setAllowDataPointGrid(boolean allowDataPointGrid)
  {
    m_allowDataPointGrid = allowDataPointGrid;
  }

  /** The components that show the edges of this layout. */
  protected abstract LayoutComponent[] getLayoutComponents();

  /** Hears the drops on this layout's components and its data director's changes. */
  protected PageComponentListener getPivotListener()
  {
    return m_listener;
  }

  /**
   * Move the layer at sourceIndex of the source component's edge to destinationIndex of the
   * destination component's edge (or swap the two), if the layout access allows it.
   * @return whether the layer moved
   */
  protected boolean pivot(Object source, int sourceIndex, Object destination, int destinationIndex, boolean swap)
  {
    if (!(source instanceof LayoutComponent) || !(destination instanceof LayoutComponent))
      return false;
    if (destination instanceof Component && !((Component)destination).isEnabled())
      return false;
    return pivot(((LayoutComponent)source).getEdge(), sourceIndex, ((LayoutComponent)destination).getEdge(),
                 destinationIndex, swap);
  }

  private boolean pivot(int fromEdge, int fromLayer, int toEdge, int toLayer, boolean swap)
  {
    if (m_layoutContext == null || fromLayer < 0 || (fromEdge == toEdge && fromLayer == toLayer))
      return false;
    if (!m_allowDataPointGrid && (fromEdge == DATA_EDGE || toEdge == DATA_EDGE))
      return false;
    try
    {
      LayoutAccess layoutAccess = m_layoutContext.createLayoutAccess();
      // Within one edge the layer is taken out first, so the last place is one less than the count.
      if (fromEdge == toEdge && !swap)
        toLayer = Math.min(toLayer, layoutAccess.getLayerCount(toEdge) - 1);
      int flags = swap ? PIVOT_SWAP : PIVOT_MOVE_TO;
      if (!layoutAccess.pivotOK(fromEdge, toEdge, fromLayer, toLayer, flags))
        return false;
      if (!layoutAccess.pivot(fromEdge, toEdge, fromLayer, toLayer, flags))
        return false;
      return m_layoutContext.applyLayoutAccess(layoutAccess, true);
    }
    catch (Exception e)
    {
      if (m_errorHandler != null)
        m_errorHandler.error(e, getClass().getName(), "pivot");
      return false;
    }
  }

  /** Show on each component the layers that the data access has on its edge. */
  private void showLayers(DataAccess dataAccess)
  {
    for (LayoutComponent component : getLayoutComponents())
    {
      String[] layers = new String[0];
      if (dataAccess != null)
      {
        try
        {
          int edge = component.getEdge();
          layers = new String[dataAccess.getLayerCount(edge)];
          for (int i = 0; i < layers.length; i++)
            layers[i] = String.valueOf(dataAccess.getLayerMetadata(edge, i, "layerName"));
        }
        catch (Exception e)
        {
          // an edge that the data does not have shows no layers
          layers = new String[0];
        }
      }
      component.setItems(layers);
    }
    revalidate();
    repaint();
  }

  /**
   * The popup menu of a layer: it moves the layer to the end of each other edge that the layout
   * shows, the data body (named by the measure name) and the hidden component (named by the hidden
   * name).
   */
  public class PopupManager
  {
    public void setMeasureName(String measureName)
    {
      m_measureName = measureName;
    }

    public void setHiddenName(String hiddenName)
    {
      m_hiddenName = hiddenName;
    }

    /** The component of the layers that are on no edge of the layout. */
    public void setHiddenLayoutComponent(LayoutComponent hiddenLayoutComponent)
    {
      m_hiddenLayoutComponent = hiddenLayoutComponent;
    }

    /**
     * Create the popup menu of the layer in the source component and show it on the invoker at
     * the point (if the invoker is showing).
     * @return the menu
     */
    public JPopupMenu createPopup(Component invoker, String layer, LayoutComponent source, Point point)
    {
      JPopupMenu menu = new JPopupMenu();
      int fromEdge = source.getEdge();
      int fromLayer = Arrays.asList(source.getItems()).indexOf(layer);
      for (LayoutComponent target : getLayoutComponents())
      {
        Component component = (Component)target;
        // an edge shown apart from the layout (such as the page edge) must be shown with it
        if (SwingUtilities.getRoot(component) != SwingUtilities.getRoot(Layout.this) || !component.isEnabled())
          continue;
        if (target.getEdge() == DATA_EDGE)
        {
          if (m_allowDataPointGrid)
            addItem(menu, m_measureName, fromEdge, fromLayer, target);
        }
        else
          addItem(menu, component.getName(), fromEdge, fromLayer, target);
      }
      if (m_hiddenLayoutComponent != null)
        addItem(menu, m_hiddenName, fromEdge, fromLayer, m_hiddenLayoutComponent);
      if (invoker != null && invoker.isShowing())
        menu.show(invoker, point != null ? point.x : 0, point != null ? point.y : 0);
      return menu;
    }

    private void addItem(JPopupMenu menu, String text, final int fromEdge, final int fromLayer, final LayoutComponent target)
    {
      if (target.getEdge() == fromEdge)
        return;
      menu.add(new JMenuItem(new AbstractAction(text)
      {
        public void actionPerformed(ActionEvent e)
        {
          pivot(fromEdge, fromLayer, target.getEdge(), target.getItems().length, false);
        }
      }));
    }

    private String m_measureName;
    private String m_hiddenName;
    private LayoutComponent m_hiddenLayoutComponent;
  }

  private class Listener implements PageComponentListener, DataDirectorListener
  {
    public void pivot(PagingPivotEvent e)
    {
      Layout.this.pivot(e.getSource(), e.getSourceIndex(), e.getDestination(), e.getDestinationIndex(), false);
    }

    public void swap(PagingPivotEvent e)
    {
      Layout.this.pivot(e.getSource(), e.getSourceIndex(), e.getDestination(), e.getDestinationIndex(), true);
    }

    public void viewDataAvailable(DataAvailableEvent event)
    {
      showLayers(event.getDataAccess());
    }

    public void viewDataChanged(DataChangedEvent event)
    {
      showLayers(event.getDataAccess());
    }

    public void waitDataAvailable(WaitDataAvailableEvent event)
    {
    }

    public void pollingRequired(PollingRequiredEvent event)
    {
    }
  }

  /** The layout access's pivot flags: swap with the target layer, or move to the target place. */
  private static final int PIVOT_SWAP = 1;
  private static final int PIVOT_MOVE_TO = 4;

  /** The data director of the layout context's data source; null before a context is set. */
  protected DataDirector m_dataDirector;
  private LayoutContext m_layoutContext;
  private ErrorHandler m_errorHandler;
  private boolean m_allowDataPointGrid = true;
  private final PopupManager m_popupManager = new PopupManager();
  private final Listener m_listener = new Listener();
}
