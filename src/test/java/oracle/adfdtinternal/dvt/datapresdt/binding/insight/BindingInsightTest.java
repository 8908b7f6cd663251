/*
 * Builds page definitions whose bindings sit in the DVT binding namespace, then asks
 * BindingsInsight.getProperties for the EL completions after a typed prefix. Each assertion
 * compares the string form of the returned list, so it checks the order of the entries as well as
 * which entries are offered. Every test goes through pageDef, which starts the add-ins before it
 * parses, and each insight call gets a fresh IDE context.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.insight;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.model.ide.insight.BindingsInsight;
import oracle.ide.Context;
import oracle.ide.Ide;

import org.junit.Test;
import org.xml.sax.InputSource;

/** EL insight on DVT bindings: the host asks the provider that the binding metadata names. */
public class BindingInsightTest
{
  /**
   * The properties offered ahead of each binding's own entries, left open so that a test can
   * append its models and the closing bracket, e.g. RANGE + "gaugeModel]".
   */
  private static final String RANGE = "[rangeSize, rangeStart, estimatedRowCount, currentRow, name, ";

  @Test
  public void graphOffersItsModelWithItsAttributesAndTheFilterBarModel() throws Exception
  {
    PageDefinition pageDef = pageDef("<graph id='g1'><graphDataMap><series><item value='Sales'/></series>" +
                                     "<groups><item value='Year'/></groups></graphDataMap></graph>");
    assertEquals(RANGE + "graphModel, pivotFilterBarModel]", insight(pageDef, "#{bindings.g1."));
    // The graph model's entries are the data-map items in document order: the series item Sales,
    // then the groups item Year.
    assertEquals("[Sales, Year]", insight(pageDef, "#{bindings.g1.graphModel."));
    // The partial name "input" after an item narrows the list to the one entry it starts.
    assertEquals("[inputValue]", insight(pageDef, "#{bindings.g1.graphModel.Sales.input"));
  }

  @Test
  public void eachDvtBindingOffersItsModel() throws Exception
  {
    // Three bindings in one page definition, each reached through its id.
    PageDefinition pageDef = pageDef("<gauge id='ga'/><pivotTable id='pt'/><mapTheme id='mt'/>");
    assertEquals(RANGE + "gaugeModel]", insight(pageDef, "#{bindings.ga."));
    assertEquals(RANGE + "pivotTableModel, pivotFilterBarModel]", insight(pageDef, "#{bindings.pt."));
    assertEquals(RANGE + "geoMapModel]", insight(pageDef, "#{bindings.mt."));
  }

  @Test
  public void ganttModelFollowsTheTypeOfTheFirstNodeDefinition() throws Exception
  {
    PageDefinition pageDef = pageDef(
      "<gantt id='s'>\n <ganttDataMap>\n  <nodeDefinition DefName='m.Res' type='Resources'/>\n" +
      " </ganttDataMap>\n</gantt>" +
      "<gantt id='p'>\n <ganttDataMap>\n  <nodeDefinition DefName='m.Task' type='Tasks'/>\n" +
      "  <nodeDefinition DefName='m.Res' type='Resources'/>\n </ganttDataMap>\n</gantt>");
    // s's only node definition is of type Resources, so "sched" matches schedulingGanttModel.
    assertEquals("[schedulingGanttModel]", insight(pageDef, "#{bindings.s.sched"));
    // p's first node definition is Tasks and the Resources one comes second, so the project model
    // is offered.
    assertEquals("[projectGanttModel]", insight(pageDef, "#{bindings.p.pro"));
  }

  private static String insight(PageDefinition pageDef, String typed) throws Exception
  {
    return BindingsInsight.getProperties(Context.newIdeContext(), pageDef, typed).toString();
  }

  /** A page definition whose bindings (in the DVT binding namespace) are the given elements. */
  private static PageDefinition pageDef(String bindings) throws Exception
  {
    Ide.startAddins(true);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    // The inner bindings element redeclares the default namespace, so unprefixed binding elements
    // land in the DVT binding namespace rather than uimodel.
    String xml = "<pageDefinition xmlns='http://xmlns.oracle.com/adfm/uimodel' id='pPageDef'>" +
                 "<bindings xmlns='http://xmlns.oracle.com/adfm/dvt'>" + bindings + "</bindings></pageDefinition>";
    return PageDefinition.getPageDefinition(factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))));
  }
}
