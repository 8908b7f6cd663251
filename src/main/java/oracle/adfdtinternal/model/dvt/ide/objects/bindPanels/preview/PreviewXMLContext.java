/*
 * Serves in-memory page definition and CPX text as named resources through a naming context. The
 * setters store resource names and contents. `lookup` compares the requested name with a path
 * built from each stored name, returns a byte stream of the matching content, and passes any other
 * name to the inherited lookup. Every lookup builds the page definition path, and any non-matching
 * lookup also builds the CPX path, so both names must be set before lookups begin.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.preview;

import java.io.ByteArrayInputStream;
import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.jbo.mom.xml.XMLContextImpl;

/**
 *  XML Context
 */
public class PreviewXMLContext extends XMLContextImpl
{
    String _pageDef = null;  // represents currently edited pdf content
    String _cPX = null;
    String  _pageDefName = null; // page definition name
    String _cPXName = null;
    String _packageName = null;
    
    public void setPackageName(String name) {
     _packageName = name;   
    }
    
    
    public PreviewXMLContext() {
        super(new Hashtable());
    }
    
    public void setPageDefName(String name) {
        _pageDefName = name;
    }    
    
    public void setCpxName(String name) {
        _cPXName = name;
    }

    public void setPageDefContent(String str)
    {
        _pageDef = str;        
    }
         
    public void setCPXContent(String str)
    {
        _cPX = str;        
    }
     
    protected String getCpxName() {
        return "/"+_cPXName.replace('.','/')+".cpx";
    }
    
    
    /*
     * returns the resource name of the page definition
     */    
    protected String getPdfName() {
        // Dots become slashes around a leading slash and suffix, so a name `a.b.Page` yields
        // `/a/b/Page.xml`; a null name makes this throw NullPointerException.
        return "/"+_pageDefName.replace('.','/')+".xml";
    }    

    
      public Object lookup(String name) throws NamingException 
      {
          if (getPdfName().equals(name))
            return new ByteArrayInputStream(_pageDef.getBytes());
          else if (getCpxName().equals(name))
            return new ByteArrayInputStream(_cPX.getBytes());              
          else
            return super.lookup(name);
      } 
     
}
