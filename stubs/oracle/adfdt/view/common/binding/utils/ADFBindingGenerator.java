/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.utils.ADFBindingGenerator: makes iterator bindings for dropped collections.
 */
package oracle.adfdt.view.common.binding.utils;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.OperationDefinition;
import oracle.binding.meta.ParameterDefinition;
import oracle.binding.meta.StructureDefinition;

public class ADFBindingGenerator
{
  /** As {@link #createIteratorBinding}: the iterator's id is made unique in the page definition. */
  public static IteratorBinding createUniqueIteratorBinding(Application application, PageDefinition pageDef,
                                                            DataControl dataControl, NamedDefinition definition)
  {
    return createIteratorBinding(application, pageDef, dataControl, definition);
  }

  /**
   * Adds an iterator over the definition (an accessor, bound by name; an operation, bound as
   * {@code <name>.result} over its return's structure) to the page definition, with the id
   * {@code <name>Iterator} made unique.
   */
  public static IteratorBinding createIteratorBinding(Application application, PageDefinition pageDef,
                                                      DataControl dataControl, NamedDefinition definition)
  {
    IteratorBinding iterator = new IteratorBinding();
    pageDef.addIterator(iterator);
    String id = definition.getName() + "Iterator";
    iterator.setAttribute("id", pageDef.isBindingIdTaken(id) && !id.equals(iterator.getId()) ? pageDef.generateUniqueId(id) : id);
    iterator.setBinds(definition.getName());
    if (dataControl != null)
    {
      iterator.setDataControlName(dataControl.getName());
      if (application != null && application.findDataControl(dataControl.getName()) == null)
      {
        application.addDataControl(dataControl);
      }
    }
    iterator.setRangeSize(25);
    if (definition instanceof AccessorDefinition)
    {
      iterator.setDefinition(((AccessorDefinition)definition).getStructure());
    }
    else if (definition instanceof StructureDefinition)
    {
      iterator.setDefinition((StructureDefinition)definition);
    }
    else if (definition instanceof OperationDefinition)
    {
      iterator.setBinds(definition.getName() + ".result");
      ParameterDefinition result = ((OperationDefinition)definition).getOperationReturnType();
      if (result instanceof AccessorDefinition)
      {
        iterator.setDefinition(((AccessorDefinition)result).getStructure());
      }
    }
    return iterator;
  }
}
