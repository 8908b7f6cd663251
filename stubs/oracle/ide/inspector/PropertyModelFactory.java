/*
 * Stand-in for the host IDE's oracle.ide.inspector.PropertyModelFactory: only the members that the add-in calls.
 */
package oracle.ide.inspector;

import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.Context;

public interface PropertyModelFactory
{
  PropertyModel createPropertyModel(List<PropertyModel> propertyModels, Object inspectableTarget,
                                    Context context) throws Exception;
}
