/*
 * Disables a container and all its descendants, recording each descendant's enabled state, and
 * later restores those states. disable clears the record first so each call takes a fresh
 * snapshot. enable therefore belongs after one matching disable: a second disable in a row would
 * record every component as already disabled. The root is simply re-enabled, not restored.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;

/**
 * Recursively disables/enables Components contained in a Container
 */
public class ContainerDisableHelper
{
    public ContainerDisableHelper (Container container)
    {
        _root = container;
    }

    
    public void disable()
    {
        _oldComponentStates.clear();
        _root.setEnabled(false);
        disable(_root);
    }
    
    
    public void enable()
    {
        _root.setEnabled(true);
        enable(_root);
    }
    
    
    protected void disable(Container c)
    {
        Component components[] = c.getComponents();
        
        for (Component child : components)
        {
            // The state is saved before disabling, so the record holds the prior value.
            _oldComponentStates.put(child, child.isEnabled());
            child.setEnabled(false);
            
            if (child instanceof Container)
            {
                disable((Container)child);
            }
        }
    }
    
    
    protected void enable(Container c)
    {
        Component components[] = c.getComponents();
        for (Component child : components)
        {
            Boolean oldstate = _oldComponentStates.get(child);
            
            // Components added after disable have no entry and keep whatever state they have.
            if (oldstate != null)
            {
                child.setEnabled(oldstate);
            }
            
            if (child instanceof Container)
            {
                enable((Container)child);
            }
        }
    }
    
    Map<Component, Boolean> _oldComponentStates = new HashMap<Component, Boolean>();
    Container _root;
}
