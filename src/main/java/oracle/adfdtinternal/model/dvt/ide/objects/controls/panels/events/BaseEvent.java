package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.EventObject;
import java.util.List;

import javax.swing.JComponent;

import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;

/**
 *  This abstract class represents the base event for PickValues row panels.
 *
 */
public abstract class BaseEvent extends EventObject
                                       implements Consumable
{
  
  /**
   * Starts false and only consume sets it; there is no way to clear it again.
   */
  private boolean m_bConsumed = false;
  /**
   * May be null; the typed getters below then return null and getComponent falls back to GuiUtils
   * with a null argument.
   */
  private EventObject m_eventObject = null; 
  private JComponent m_jComponent = null;
  private List m_listItems = null;
  
  /**
   * @param objSource The object that generated this event.
   */
  public BaseEvent(Object objSource)
  {
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   */
  public BaseEvent(Object objSource, EventObject eventObject)
  {
    super(objSource);
    setEventObject(eventObject);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event (Maybe null).
   * @param jComponent The associated component.
   */
  public BaseEvent(Object objSource, EventObject eventObject, JComponent jComponent)
  {
    // Sets the original event first so it is present before the component is stored.
    this(objSource, eventObject);
    setComponent(jComponent);
  }

  /**
   * @param objSource The object that generated this event.
   * @param listItems The list of items.
   */ 
  public BaseEvent(Object objSource, List listItems)
  {
   // The list is stored as given, not copied, so later changes by the caller show through
   // getItems.
   this(objSource);
   setItems(listItems);
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.Consumable#consume
   */
  public void consume()
  {
    m_bConsumed = true;
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.Consumable#isConsumed
   */
  public boolean isConsumed()
  {
    return m_bConsumed;
  }

  /**
   * @see java.lang.Object#clone
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    // Object.clone needs Cloneable, which this class does not declare here; unless a subclass or
    // supertype adds it, this throws CloneNotSupportedException.
    return super.clone();
  }

  /**
   * @param eventObject The original event.
   */
  public void setEventObject(EventObject eventObject)
  {
    m_eventObject = eventObject;
  }
  
    /**
     * @return The original event.
     */
    public EventObject getEventObject()
    {
      return m_eventObject;
    }

    /**
     * @return The original ItemEvent.
     */
    public ItemEvent getItemEvent()
    {
      // Returns null rather than throwing when the original event is missing or of another type.
      return getEventObject() instanceof ItemEvent ? (ItemEvent) getEventObject() : null;
    }
  
    /**
     * @return The original ActionEvent.
     */
    public ActionEvent getActionEvent()
    {
      return getEventObject() instanceof ActionEvent ? (ActionEvent) getEventObject() : null;
    }

  /**
   * @param jComponent The associated component.
   */
  public void setComponent(JComponent jComponent)
  {
    m_jComponent = jComponent;
  }

  /**
   * @return The associated component.
   */
  public JComponent getComponent()
  {
    // An explicitly set component wins; otherwise it is taken from the original event by GuiUtils.
    return m_jComponent != null ? m_jComponent : GuiUtils.getComponent(getEventObject());
  }

  /**
   * @param listItems The list of items.
   */ 
  public void setItems(List listItems)
  {
    m_listItems = listItems; 
  }
  
  /**
   * @return The list of items.
   */
  public List getItems()
  {
    return m_listItems;
  }
  
 }
