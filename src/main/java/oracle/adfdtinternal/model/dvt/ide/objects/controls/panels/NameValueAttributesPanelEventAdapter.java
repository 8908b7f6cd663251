package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

/**
 * An abstract adapter class for receiving name value attribute panel events
*/
public abstract class NameValueAttributesPanelEventAdapter implements NameValueAttributesPanelListener 
{   
}
