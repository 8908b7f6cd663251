/*
 * Abstract base for rows in the collection tables. It holds the column definitions, the element
 * the row belongs to, an optional owning DvtCollection and a wizard flag. Subclasses supply
 * per-column values through getValue and setValue, which DvtTableDecorator calls to show and store
 * cells. The Item operations for cloning, syncing, grouping, ungrouping and choices return null or
 * do nothing here.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.view.ui.collection.Item;

public abstract class DvtRow extends Item
{
  protected BaseElementObject m_parentElement;
  /**
   * False unless a constructor or setUseWizard sets it; both shorter constructors pass false.
   */
  private boolean m_bUseWizard = false; 
  private List<ColumnDefinition> _columns;
  private DvtCollection m_collection;
  
  /**
   * Delegates with no collection, which in turn delegates with the wizard flag false.
   */
  public DvtRow(final List<ColumnDefinition> columns,
                final BaseElementObject parentElement)
  {
    this(columns, parentElement, null);
  }
  
  public DvtRow(final List<ColumnDefinition> columns,
                final BaseElementObject parentElement,
                DvtCollection collection)
  {
    this(columns, parentElement, collection, false);
  }
  public DvtRow(final List<ColumnDefinition> columns, final BaseElementObject parentElement, 
                DvtCollection collection, final boolean bUseWizard)
  {
    setUseWizard(bUseWizard);
    
    // The list is kept as passed, not copied, so the caller's later changes show up here.
    _columns = columns;
    
    m_parentElement = parentElement;
    m_collection = collection;
  }

  public List<ColumnDefinition> getColumnDefinitions()
  {
    return _columns;
  }

  public BaseElementObject getParentElement()
  {
    return m_parentElement;
  }
  
  public void setParentElement(BaseElementObject elem)
  {
    m_parentElement = elem;
  }
  
  /**
   * A null column list counts as zero columns.
   */
  public int getColumnCount()
  {
    if (_columns != null)
      return _columns.size();
    
    return 0;
  }
  
  /**
   * Index i is the position in the column definitions; DvtTableDecorator calls this to show each
   * cell.
   */
  public abstract Object getValue(int i);
  
  /**
   * Receives the value from a table edit, through DvtTableDecorator.setRowValue.
   */
  public abstract void setValue(int i, Object value);
  
  public Item cloneItem()
  {
    return null;
  }

  public void sync(Item source)
  {

  }

  public ArrayList<Object> getChoices(int nColumn)
  {
    return null;
  }

  public Item group(Item[] item)
  {
    return null;
  }

  public void ungroup(Item item)
  {

  }

  public void setUseWizard(final boolean bUseWizard)
  {
    m_bUseWizard = bUseWizard;
  }

  public boolean isUseWizard()
  {
    return m_bUseWizard;
  }
    
  /**
   * Returns null for an index at or past the column count: with 3 columns, index 3 gives null.
   */
  protected ColumnDefinition getColumnDefinition(int index)
  {
    return index < getColumnCount() ? getColumnDefinitions().get(index) : null;
  }

  public DvtCollection getCollection()
  {
    return m_collection;
  }
}
