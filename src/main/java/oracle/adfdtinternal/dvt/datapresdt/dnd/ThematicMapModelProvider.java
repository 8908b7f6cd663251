/*
 * Supplies the thematic-map variant of DvtBaseProvider. It pairs the thematic-map binding type
 * with the standard tree binding and the "treeModel" key, skips element-property preparation, and
 * adds extra entries to the binding UI context. displayBindingUI looks up the page definition
 * through the context's design time context. It then runs a task under that page definition's
 * transaction manager, which builds the editor through DvtEditorFactory, shows it in a dialog, and
 * either cancels creation or commits the editor.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.binding.DefaultBindingFactory;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditorFactory;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.ThematicMapEditor;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTObjectEditor;
import oracle.binding.meta.NamedDefinition;
import oracle.ide.Ide;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
ThematicMapModelProvider manages creation of a thematic map component bound
through a tree binding.
**/
public class ThematicMapModelProvider extends DvtBaseProvider
{
  public ThematicMapModelProvider(ADFDesignTimeContext dtContext,
                                  DataControl judtDataControl,
                                  NamedDefinition dataControlDefinition)
  {
    super(dtContext, judtDataControl, dataControlDefinition);
  }

  /**
   * Variant that also hands an existing CtrlValue to the base provider.
   */
  public ThematicMapModelProvider(ADFDesignTimeContext dtContext,
                                  DataControl judtDataControl,
                                  NamedDefinition dataControlDefinition,
                                  CtrlValue _ctrlValue)
  {
    super(dtContext, judtDataControl, dataControlDefinition, _ctrlValue);
  }


  @Override
  protected int getBindingType()
  {
    // Uses the thematic-map constant from DvtEditor, even though the binding info below is the
    // same tree binding a tree viewer gets.
    return DvtEditor.BINDING_TYPE_THEMATIC_MAP;
  }

  protected BindingInfo getCtrlBindingInfo()
  {
    // Thematic maps reuse the standard tree binding, so the created control binding is a tree
    // binding.
    return DefaultBindingFactory.TREE;
  }

  protected String getModelKeyName()
  {
    return "treeModel";
  }

  /**
   * Because super is not called, anything the base class would add to hElementProperties is
   * skipped as well.
   */
  @Override
  protected void prepareElementProperties(ADFDesignTimeContext dtContext,
                                          CreationContext creationContext,
                                          ModelProvider modelProvider,
                                          Node insertionSubtreeRoot,
                                          Element root, Map properties,
                                          HashMap hElementProperties)
  {
    // no element properties are prepared for thematic maps
  }

  @Override
  protected BindingUiContext createBindingUiContext(ADFDesignTimeContext dtContext,
                                                    CreationContext creationContext,
                                                    ModelProvider modelProvider,
                                                    Node insertionSubtreeRoot,
                                                    Element root, Map properties)
  {
    // Starts from the base context. Each extra entry is put only when its argument is non-null, so
    // a null argument never overwrites an existing value under that key with null.
    BindingUiContext hBindingUiContext = super.createBindingUiContext(dtContext, creationContext, modelProvider,
                                                                      insertionSubtreeRoot,
                                                                      root, properties);
    if(modelProvider != null)
      hBindingUiContext.put("Model_Provider", modelProvider);

    if(creationContext != null)
      hBindingUiContext.put("Creation Context", creationContext);

     // The insertion subtree root is stored here in addition to the entries the tree viewer
     // provider adds.
     if(insertionSubtreeRoot != null)
      hBindingUiContext.put("InsertionSubtreeRoot", insertionSubtreeRoot);

     if(properties != null)
      hBindingUiContext.put("Properties", properties);

    return hBindingUiContext;
  }

  @Override
  public void displayBindingUI(final BindingUiContext hBindingUIContext)
  {
    // The context must already hold the design time context under this key; if it is missing, the
    // next line throws NullPointerException.
    ADFDesignTimeContext dtContext =
      (ADFDesignTimeContext)hBindingUIContext.get("ADFDesignTimeContext");
    // Finds the page definition or creates one, so the transaction below always has a page
    // definition to run against.
    PageDefinition pageDefinition = dtContext.findOrCreatePageDefinition();
    Task populateBinding = new Task()
    {
      public void run()
      {
        // The editor is built and shown inside the task, so its commit happens within the page
        // definition's transaction.
        JUDTObjectEditor editor = createBindingEditor(hBindingUIContext);
        boolean ok =
          editor.showEditorInDialog(Ide.getMainWindow(), "Create Thematic Map"); //TODO - put in resource bundle


        // A dismissed dialog cancels the creation; only a confirmed dialog commits the editor.
        if (!ok)
        {
          ADFBindingUtils.cancelCreateOrBind();
        }
        else
        {
          ((ThematicMapEditor)editor).commit();
        }
      }
    };

    try
    {
      pageDefinition.getTransactionManager().runTaskUnderTransaction("populate dvt binding",
                                                                     populateBinding);
    }
    catch (CancelCreationException e)
    {
      // The cancellation is rethrown unchanged so callers still see that creation was cancelled.
      throw e;
    }
  }


  public JUDTObjectEditor createBindingEditor(BindingUiContext hBindingUIContext)
  {
    JUDTObjectEditor bindingEditor =
                        DvtEditorFactory.getInstance().getEditorForBinding(hBindingUIContext);
    // The cast assumes the factory returns a ThematicMapEditor for this context; any other editor
    // type throws ClassCastException here.
    ThematicMapEditor hierEditor = (ThematicMapEditor)bindingEditor;
    // The editor receives the same context object that the factory used to choose it.
    hierEditor.setBindingUiContext(hBindingUIContext);

    return bindingEditor;
  }
}
