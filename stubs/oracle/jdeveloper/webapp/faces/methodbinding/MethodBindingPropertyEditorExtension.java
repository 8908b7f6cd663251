/*
 * Stand-in for the host IDE's oracle.jdeveloper.webapp.faces.methodbinding.MethodBindingPropertyEditorExtension:
 * one way of editing a faces method binding attribute (a tab of the method binding editor).
 */
package oracle.jdeveloper.webapp.faces.methodbinding;

import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

import javax.swing.JComponent;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;

import org.w3c.dom.Element;

/** The editor makes a new instance of each registered extension for each edit. */
public abstract class MethodBindingPropertyEditorExtension
{
  /** @return an id unique among the extensions */
  public abstract Object getID();

  /** @return whether this extension edits the element's method binding */
  public abstract boolean supportsContext(JDevXmlContext jdevXmlContext, Element element,
                                          MethodBinding methodBinding, boolean isAction);

  /** @return the label of the extension's tab */
  public abstract String getLabel();

  public abstract JComponent createGUI(JDevXmlContext jdevXmlContext, Element element,
                                       String expressionString, MethodBinding methodBinding);

  /** Listens for changes of the value that the extension's GUI edits. */
  public abstract void addPropertyChangeListener(PropertyChangeListener listener);

  /** @return how much this extension should be the one selected for the expression; 0 for not */
  public abstract int getShouldBeSelectedWeight(String expressionString);

  /** Called when this extension is the one selected for the expression. */
  public abstract void select(String expressionString);

  /** @return the expression to set; @throws PropertyVetoException when the GUI holds no valid one */
  public abstract String getValue() throws PropertyVetoException;

  /** Called once the GUI is in the editor. */
  public abstract void guiInitialized();

  public abstract void setEnabled(boolean enabled);
}
