/*
 * Builds a read-only, one-column table panel of bucket metrics for a DataMap. A build, run by
 * createThresholdPanel (which the DataMap constructors call) or by updateThresholdPanel, has four
 * steps. It makes a combo column from the member names through getComboModel, finds the
 * nodeDefinition carrying the TimeBuckets value, loads an AttrItem from that element's first
 * child, and wraps column and item in a summary panel stored in m_bucketMetricsPanel. The JPanel
 * itself is never filled; callers take the built table from getPanel. Members and attribute
 * definitions must be set before a build to reach the combo column.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.ResourceUtilizationGanttCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class BucketMetricsPanel extends JPanel {
  /**
   * Table panel from the latest build; null until a build manages to create one.
   */
  private JPanel m_bucketMetricsPanel = null;
  /**
   * Names offered by the combo column; null gives an empty combo.
   */
  private String[] m_bucketMetricsMembers = null;
  /**
   * Attribute definitions handed to the combo column; a null value is replaced by a one-slot array
   * at build time.
   */
  private Object[] m_bucketMetricsAttrDefs = null;

  static StructureDefinition sdef = null;

  public BucketMetricsPanel() {
  }

  public BucketMetricsPanel(DataMap dataMap) {
    createThresholdPanel(dataMap);
  }

  /**
   * Members are stored before the build so the combo model lists them. Attribute definitions are
   * still null here, so the column gets a one-slot array.
   */
  public BucketMetricsPanel(DataMap dataMap, String[] members) {
    this.m_bucketMetricsMembers = members;
    createThresholdPanel(dataMap);
  }

  public JPanel getPanel() {
    return m_bucketMetricsPanel;
  }

  public void setPanel(JPanel bucketMetricsPanel) {
    m_bucketMetricsPanel = bucketMetricsPanel;
  }

  public String[] getMembers() {
    return m_bucketMetricsMembers;
  }

  public void setMembers(String[] bucketMetricsMembers) {
    this.m_bucketMetricsMembers = bucketMetricsMembers;
  }

  public Object[] getAttrDefs() {
    return m_bucketMetricsAttrDefs;
  }

  public void setAttrDefs(Object[] bucketMetricsAttrDefs) {
    this.m_bucketMetricsAttrDefs = bucketMetricsAttrDefs;
  }


  /**
   * Every step catches and prints its own exceptions, so a failure falls back instead of aborting
   * the build. A failed model becomes an empty DefaultComboBoxModel. A failed DataMap lookup swaps
   * in a column with no model or definitions and leaves attrItem null. With a null dataMap the
   * lookup is skipped and attrItem stays null.
   */
  public void createThresholdPanel(DataMap dataMap) {
    Node n = null;
    List<ColumnDefinition> columns = new ArrayList<ColumnDefinition>();
    ColumnDefinition thresholds = null;
    AttrItem attrItem = null;
    ComboBoxModel model = null;
    Object[] attrDefs = null;

    try {
      model = getComboModel();
    } catch (Exception e) {
      e.printStackTrace();
      model = new DefaultComboBoxModel();
    }
    try {
      attrDefs = m_bucketMetricsAttrDefs;
    } catch (Exception e) {
      e.printStackTrace();
      attrDefs = new Object[1];
    }
    thresholds = new ComboColumnDefinition(model, attrDefs);
    try {
      if (model != null) {
          // avoid an empty attribute definition array
          if (null == attrDefs) {
            attrDefs = new Object[1];
          }
        thresholds = new ComboColumnDefinition(model, attrDefs);
      }
    } catch (Exception e) {
      e.printStackTrace();

    }
    try {

      if (dataMap != null) {
        NodeList list = dataMap.getElementsByTagName("nodeDefinition");
        Node node = null;
        Node m = null;
        NamedNodeMap nnm;
        // Scans every attribute of every nodeDefinition element; node keeps the last element with
        // any attribute valued TimeBuckets, so later matches override earlier ones.
        for (int i = 0; i < list.getLength(); i++) {
          m = list.item(i);
          nnm = m.getAttributes();
          for (int j = 0; j < nnm.getLength(); j++) {
            n = nnm.item(j);
            if (n.getNodeValue().equals("TimeBuckets")) {
              node = m;
            }
          }
        }
        // With no match node is still null, and the exception raised here ends in the empty-column
        // fallback below. The first child must also be an Element for the cast to pass.
        node = node.getFirstChild();
        attrItem = dataMap.createAttrItemObject();
        attrItem.initializeFromElement(dataMap.getTransactionManager(), (Element)node);
      }
    } catch (Exception e) {
	   e.printStackTrace();
	   thresholds = new ComboColumnDefinition(null, null);
    }
    // The single column has no header name and edits the attribute named Value.
    thresholds.setColumnName(null);
    thresholds.setAttributeName("Value");
    columns.add(thresholds);

    ResourceUtilizationGanttCollection m_thresholdCollection =
      new ResourceUtilizationGanttCollection(columns, attrItem);
    // Summary text is the columns label resource with its mnemonic marker removed.
    DvtTableDecorator decor = new DvtTableDecorator(columns) {
        public String getSummaryDescription() {
            return StringUtils.stripMnemonic(DvtBindingResources.getResource("GANTT_TABLE_COLUMNS_ATTR_LABEL"));
        }
    };
    try {
      m_bucketMetricsPanel = new DvtCollectionSummaryPanel(m_thresholdCollection, decor);

    } catch (Exception e) {
      e.printStackTrace();

    }
    // The finished table is shown disabled.
    GuiUtils.setEnabled(m_bucketMetricsPanel, false);
  }

  /**
   * Same build as createThresholdPanel, except the new panel is not disabled. If creating the
   * summary panel throws, the previous panel is kept.
   */
  public void updateThresholdPanel(DataMap dataMap) {
      Node n = null;
      List<ColumnDefinition> columns = new ArrayList<ColumnDefinition>();
      ColumnDefinition thresholds = null;
      AttrItem attrItem = null;
      ComboBoxModel model = null;
      Object[] attrDefs = null;

      try {
        model = getComboModel();
      } catch (Exception e) {
        e.printStackTrace();
        model = new DefaultComboBoxModel();
      }
      try {
        attrDefs = m_bucketMetricsAttrDefs;
      } catch (Exception e) {
        e.printStackTrace();
        attrDefs = new Object[1];
      }
      thresholds = new ComboColumnDefinition(model, attrDefs);
      try {
        if (model != null) {
            // avoid an empty attribute definition array
            if (null == attrDefs) {
              attrDefs = new Object[1];
            }
          thresholds = new ComboColumnDefinition(model, attrDefs);
        }
      } catch (Exception e) {
          e.printStackTrace();
      }
      try {

        if (dataMap != null) {
          NodeList list = dataMap.getElementsByTagName("nodeDefinition");
          Node node = null;
          Node m = null;
          NamedNodeMap nnm;
          for (int i = 0; i < list.getLength(); i++) {
            m = list.item(i);
            nnm = m.getAttributes();
            for (int j = 0; j < nnm.getLength(); j++) {
              n = nnm.item(j);
              if (n.getNodeValue().equals("TimeBuckets")) {
                node = m;
              }
            }
          }
          node = node.getFirstChild();
          attrItem = dataMap.createAttrItemObject();
          attrItem.initializeFromElement(dataMap.getTransactionManager(), (Element)node);
        }
      } catch (Exception e) {
          e.printStackTrace();
          thresholds = new ComboColumnDefinition(null, null);
      }
      thresholds.setColumnName(null);
      thresholds.setAttributeName("Value");
      columns.add(thresholds);

      ResourceUtilizationGanttCollection m_thresholdCollection =
        new ResourceUtilizationGanttCollection(columns, attrItem);
      DvtTableDecorator decor = new DvtTableDecorator(columns) {
          public String getSummaryDescription() {
              return StringUtils.stripMnemonic(DvtBindingResources.getResource("GANTT_TABLE_COLUMNS_ATTR_LABEL"));
          }
      };
      try {
        m_bucketMetricsPanel = new DvtCollectionSummaryPanel(m_thresholdCollection, decor);

      } catch (Exception e) {
        e.printStackTrace();

      }
    }

  /**
   * Wraps the current members, or nothing when they are null, in a fresh model. A non-empty array
   * starts with its first member selected.
   */
  private ComboBoxModel getComboModel() {
    DefaultComboBoxModel _comboModel = null;
    final String[] members = m_bucketMetricsMembers;
    if ( null == members )
    {
      _comboModel = new DefaultComboBoxModel();
    }
    else
    {
      _comboModel = new DefaultComboBoxModel( members );
    }
    return _comboModel;
  }

}
