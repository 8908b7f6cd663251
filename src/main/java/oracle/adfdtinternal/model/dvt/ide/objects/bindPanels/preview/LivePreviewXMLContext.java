/*
 * Wraps another XMLContext so that two fixed string names resolve to in-memory text instead of
 * stored metadata, while every other call goes unchanged to the wrapped context. Callers store the
 * page definition and cpx XML with setPageDef and setCPX. A later lookup of the matching reserved
 * name returns a fresh stream over that text. Only the String form of lookup is intercepted;
 * lookup(Name), getMetaDataStream and all binding, listing and environment operations go straight
 * to the delegate.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.preview;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.jbo.mom.xml.XMLContext;

public class LivePreviewXMLContext implements XMLContext
{      
    /**
     * The wrapped context receives every call that lookup(String) does not match; besides it, the
     * instance holds only the two stored texts.
     */
    public LivePreviewXMLContext(XMLContext del)
    {
      _delegate = del;
    }
    
    
    public void setPageDef( String pageDef)
    {
      _pageDef = pageDef;
    }
    
    public void setCPX( String cpx)
    {
      _cPX = cpx;
    }
    
    /**
     * Names are compared exactly: with the constants below, the page definition answers to
     * dvtLivePreview.dvtPdf and the cpx to dvtLivePreview.dvtCpx.cpx, so only the cpx name carries
     * an extension. Each match builds a new ByteArrayInputStream, so every lookup reads from the
     * start of the text, and String.getBytes() encodes it in the platform default charset. The
     * matching setter must have been called first, since the stored string is dereferenced.
     */
    public Object lookup(String name) throws NamingException {

      if ((PREVIEW_PACKAGE + "." + PREVIEW_PAGE_DEF).equals(name)) {
          
          return new ByteArrayInputStream(_pageDef.getBytes());
      } else if ((PREVIEW_PACKAGE + "." + PREVIEW_CPX + ".cpx").equals(name)) {
          
          return new ByteArrayInputStream(_cPX.getBytes());
      } else {
          
          return _delegate.lookup(name);
      }
    }

    public InputStream getMetaDataStream(String name) {
        
        return _delegate.getMetaDataStream(name);
    }
    
    /**
     * Unlike the String overload, a Name argument is never checked against the reserved preview
     * names.
     */
    public Object lookup(Name name) throws NamingException 
    {
        return _delegate.lookup(name);
    }

    public void bind(Name name, Object obj) throws NamingException {

        _delegate.bind(name, obj);
    }

    public void bind(String name, Object obj) throws NamingException {

        _delegate.bind(name, obj);
    }

    public void rebind(Name name, Object obj) throws NamingException {

        _delegate.rebind(name, obj);
    }

    public void rebind(String name, Object obj) throws NamingException {

        _delegate.rebind(name, obj);
    }

    public void unbind(Name name) throws NamingException {
        _delegate.unbind(name);
    }

    public void unbind(String name) throws NamingException {

        _delegate.unbind(name);
    }

    public void rename(Name oldName, Name newName) throws NamingException {

        _delegate.rename(oldName, newName);
    }

    public void rename(String oldName, String newName) throws NamingException {

        _delegate.rename(oldName, newName);
    }

    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {

      return _delegate.list(name);

    }

    public NamingEnumeration<NameClassPair> list(String name) throws NamingException {

      return _delegate.list(name);
    }

    public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {

      return _delegate.listBindings(name);
    }

    public NamingEnumeration<Binding> listBindings(String name) throws NamingException {

      return _delegate.listBindings(name);
    }

    public void destroySubcontext(Name name) throws NamingException {

        _delegate.destroySubcontext(name);
    }

    public void destroySubcontext(String name) throws NamingException {

        _delegate.destroySubcontext(name);
    }

    public Context createSubcontext(Name name) throws NamingException {

      return _delegate.createSubcontext(name);
    }

    public Context createSubcontext(String name) throws NamingException {

      return _delegate.createSubcontext(name);
    }

    public Object lookupLink(Name name) throws NamingException {

      return _delegate.lookupLink(name);
    }

    public Object lookupLink(String name) throws NamingException {

      return _delegate.lookupLink(name);
    }

    public NameParser getNameParser(Name name) throws NamingException {

      return _delegate.getNameParser(name);
    }

    public NameParser getNameParser(String name) throws NamingException {

      return _delegate.getNameParser(name);
    }

    public Name composeName(Name name, Name prefix) throws NamingException {

      return _delegate.composeName(name, prefix);
    }

    public String composeName(String name, String prefix) throws NamingException {

      return _delegate.composeName(name, prefix);
    }

    public Object addToEnvironment(String propName, Object propVal) throws NamingException {

      return _delegate.addToEnvironment(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) throws NamingException {

      return _delegate.removeFromEnvironment(propName);
    }

    public Hashtable<?, ?> getEnvironment() throws NamingException {

      return _delegate.getEnvironment();
    }

    public void close() throws NamingException {

        _delegate.close();
    }

    public String getNameInNamespace() throws NamingException {
        return _delegate.getNameInNamespace();
    }

  String _pageDef = null;
  String _cPX = null;
  XMLContext _delegate;
  /**
   * These three values compose the reserved lookup names, so changing one changes which names
   * lookup(String) serves from memory.
   */
  public static String PREVIEW_PAGE_DEF = "dvtPdf";
  public static String PREVIEW_CPX = "dvtCpx";   
  public static String PREVIEW_PACKAGE = "dvtLivePreview";
}
