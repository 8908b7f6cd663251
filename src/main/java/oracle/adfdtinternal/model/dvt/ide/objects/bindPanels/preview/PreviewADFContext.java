/*
 * Supplies a minimal ADFContext for preview runs: it loads no Environment, reports context type 1
 * and keeps view scope in a small in-memory HashMap.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.preview;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.share.ADFContext;
import oracle.adf.share.Environment;
import oracle.adf.share.HashMapScopeAdapter;

public class PreviewADFContext extends ADFContext
{
  HashMapScopeAdapter _viewScope = new HashMapScopeAdapter("viewScope", new HashMap(4));
  
  protected Environment loadEnvironment() 
  {
    return null;
  }
  
  public int getContextType()
  {
    return 1;
  }
  
  public Map<String,Object> getViewScope()
  {
    return _viewScope;
  }
}
