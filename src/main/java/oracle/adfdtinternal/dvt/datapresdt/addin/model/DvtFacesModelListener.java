/*
 * Watches XML model edits and, when the attributes of a "series" element change and the prior
 * values include borderColor, writes borderTransparent="false" on that element in a model
 * transaction. Undo and redo events are skipped. So are events whose change root is outside the
 * faces namespace, events with no change details, and events whose context lacks the faces
 * grammar. The element being handled is kept in the node field so the anonymous transaction task
 * can reach it through the outer instance.
 */
package oracle.adfdtinternal.dvt.datapresdt.addin.model;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.bali.xml.model.task.FixedNameTransactionTask;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DvtFacesModelListener extends XmlModelAdapter
{
  public void modelChanged(XmlModelEvent modelevent)
  {
      // Undo and redo replays are ignored, so replaying an edit never triggers the
      // borderTransparent write.
      if (modelevent.isInUndoOrRedo()) {
          return;
      }

      if (modelevent.isDomAttributeChanged()) {
          Node node = modelevent.getChangeRoot();
          if (node == null) {
              return;
          }
          if (_FACES_NS.equals(node.getNamespaceURI())) {
              NodeChangeDetails details = modelevent.getNodeChangeDetails();

              // Without details there are no changed nodes or prior attribute values to inspect.
              if (details == null || NodeChangeDetails.NO_DETAILS_AVAILABLE.equals(details)) {
                  return;
              }

              AbstractModel contextModel = modelevent.getModel();
              JDevXmlContext xmlContext = (JDevXmlContext)contextModel.getContext();
              // Skip documents whose context has no grammar for the faces namespace.
              if (!XMLUtils.containsGrammarForNamespace(xmlContext, _FACES_NS)) {
                  return;
              }

              Set changedNodes = details.getChangedNodes();
              Iterator iter = changedNodes.iterator();
              while (iter.hasNext()) {
                  Object obj = iter.next();
                  if (obj instanceof Element) {
                      // Stored in the field because the anonymous task below reads it through the
                      // outer instance. The field is overwritten for each matching element.
                      this.node = (Element)obj;
                      if ("series".equals(this.node.getLocalName())) {

                          Map<QualifiedName, String> priorAttrValues = 
                                  details.getPriorAttributeValues(this.node);
                          // The prior-value keys name the attributes that changed on this element,
                          // so borderColor here means its colour was edited.
                          for (QualifiedName qn: priorAttrValues.keySet()) {
                              String prop = qn.getName();
                              if ("borderColor".equals(prop)) {
                                  new FixedNameTransactionTask("Setting borderTransparent") {
                                      protected void performTask(AbstractModel contextModel) throws XmlCommitException {
                                          // Uses the null namespace, so the plain
                                          // borderTransparent attribute is the one set.
                                          DvtFacesModelListener.this.node.setAttributeNS(null, "borderTransparent", "false"); // No I18N
                                      }
                                  }.run(contextModel);
                              }
                          }
                      }
                  }
              }
          }
      }
  }

  private static final String _FACES_NS = "http://xmlns.oracle.com/dss/adf/faces"; // No I18N
  /**
   * Shared between modelChanged and the transaction task it creates; holds the last series element
   * handled.
   */
  Element node = null;
}
