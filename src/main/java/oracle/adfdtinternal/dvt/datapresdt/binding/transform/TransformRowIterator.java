package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlValueBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

/**
 *  This class implements the ability to iterate and retrieve values from 
 *  a Transform data source.
 */
public class TransformRowIterator {

    /**
     * JUCtrlValueBinding object used internally to fetch rows
     */
    protected JUCtrlValueBinding m_valueBinding                 = null;

    /**
     * current row index
     */
    protected long               m_lRowIndex                    = 0;

    /**
     * the currently loaded Row object
     */
    protected Row                m_curRowObject                 = null;
    
    protected TransformDefinition    m_td                       = null;

    /**
     * Creates an instance of TransformRowIterator
     *
     */
    public TransformRowIterator(TransformDefinition td) {
        m_td = td;
    }

    /**
     * Returns true if there are more rows
     */
    public boolean hasMoreRows() {
        return m_lRowIndex < getIteratorBinding().getRowSetIterator()
                .getRowCountInRange();
    }

    /**
     * Fetches the next Row object.
     */
    public boolean nextRow() {
        // The index counts rows already consumed, so before the first call it is 0 and the first
        // row read is range index 0; after the call it points one past the current row.
        Row curRowObject = getIteratorBinding().getRowAtRangeIndex((int)m_lRowIndex);

        try {
            // store the data for the previous row, also when no row follows it
            if (m_curRowObject != null && !(this instanceof MixedFrequencyTransformRowIterator)) {
                storeData();
            }
        } catch (Exception e) {
            // Checked exceptions from storeData are rethrown unchecked so nextRow keeps its plain
            // boolean signature.
            throw new RuntimeException (e.getMessage(), e); 
        }
        
        // Running past the last row in range resets the iterator to its start, so the next nextRow
        // call begins again at row 0.
        if (null == curRowObject) {
            // Reset index and current row
            m_curRowObject = null;
            m_lRowIndex = 0;
            return false;
        }
        
        m_curRowObject = curRowObject;
        m_lRowIndex++;
        return true;
    }

    /**
     * closes this Row iterator instance
     */
    public void close() {
        m_lRowIndex = 0;
    }

    /**
     * Returns null when no row is current, when the column names no layer, or when the layer is
     * not a MemberLayer.
     */
    public RowMember getMember(String column) {
        BaseLayer layer = m_td.getLayer(column);
        if (null != m_curRowObject && null != layer &&
            MemberLayer.class.isAssignableFrom(layer.getClass())) {
            // Get the metadata map for the layer
            MemberLayer memLayer = (MemberLayer)layer;
            
            // Only mappings whose attribute names resolve to exactly one attribute def end up in
            // the map, so the RowMember may hold fewer than two keys.
            HashMap hAttrDefsMap = getAttributeDefsMap(new DefinitionToRealMetadataMapping[] {
                // map layer-name to value
                new DefinitionToRealMetadataMapping("layerName", 
                                                    "value"),
                // map layer-label to label
                new DefinitionToRealMetadataMapping("layerLabel", 
                                                    "label")
            }, memLayer.getMetadataMap());
            // The index passed here is already one past the current row, because nextRow
            // increments it after loading the row.
            RowReference rowRef =
                new RowReference(m_valueBinding, (int)m_lRowIndex, m_curRowObject);
            return new RowMember(hAttrDefsMap, rowRef);
        }
        return null;        
    }

    /**
     * Writes one cache entry per data item for the current row. The key combines the data layer's
     * member with the current member of every other layout layer.
     */
    protected void storeData() throws Exception {
        DataMember[] dataItems = m_td.getDataItems();
        if (dataItems == null) {
            return;
        }
        String[][] layout = m_td.getLayout();
        
        QDR      qdr = null;
        
        DataCell cellValue = null;
        for (int m = 0; m < dataItems.length; m++) {
            qdr = new QDR(m_td.getDataLayer());
            // getCell and getMember read the row held in m_curRowObject, so this must run before
            // nextRow replaces it.
            cellValue = getCell((String)dataItems[m].getValue());
        
            qdr.addDimMemberPair(m_td.getDataLayer(), (String)dataItems[m].getValue());
            for (int e = 0; e < layout.length; e++) {
                if (layout[e] != null) {
                    for (int l = 0; l < layout[e].length; l++) {
                        // The data layer is skipped here because its pair was added above from the
                        // data item itself.
                        if (!layout[e][l].equals(m_td.getDataLayer())) {
                            // Throws NullPointerException if a layout entry names a column that
                            // getMember cannot resolve to a member layer.
                            qdr.addDimMemberPair(layout[e][l], new QDRMember(0, getMember(layout[e][l]).getValue()));
                        }
                    }
                }
            }
            
            ((Hashtable)m_td.m_dataCache).put(qdr, cellValue);
        }
        
    }
    
    /**
     * Returns null when no row is current or when the column names no data member.
     */
    public DataCell getCell(String column) {
        DataMember dm = m_td.getDataMember(column);
        if (null != m_curRowObject && null != dm) {
            HashMap hAttrDefsMap = getAttributeDefsMap(new DefinitionToRealMetadataMapping[] {
                    new DefinitionToRealMetadataMapping("value", 
                                                        "dataValue")
                }, dm.getMetadataMap());
            
            RowReference rowRef =
                new RowReference(m_valueBinding, (int)m_lRowIndex, m_curRowObject);
            return new RowDataCell(hAttrDefsMap, rowRef);
        }
        return null;        
    }

    /**
     * Sets the control value binding used to fetch rows.
     * @param valueBinding The value binding.
     */
    public void   setControlValueBinding(JUCtrlValueBinding valueBinding)
    {
        m_valueBinding = valueBinding;
    }

    /**
     * Returns the iterator binding.
     */
    protected JUIteratorBinding   getIteratorBinding()
    {
        // Fails with NullPointerException until setControlValueBinding has been called.
        return m_valueBinding.getIteratorBinding();
    }

    /**
     * This method is used to create a map of Definition Metadata keys to
     * the corresponding defs/attributes retrieved from the iterator binding
     *
     * @param arMetadataMapping The metadata mappings to be used.
     * @param hNameToAttributeMap The metadata map in which key=>attrib name
     *
     * @return The defs/attrib map.
     */
    protected HashMap getAttributeDefsMap(DefinitionToRealMetadataMapping[]
                                                             arMetadataMapping,
                                          HashMap hNameToAttributeMap)
    {
        // Keys are the real names from the mappings, and values are AttributeDef objects. An empty
        // input gives an empty map.
        HashMap hAttrDefsMap = new HashMap();

        // loop through each metadata mapping to build the attribute defs map
        for (int i = 0; i < arMetadataMapping.length; i++)
        {
            DefinitionToRealMetadataMapping curMapping = arMetadataMapping[i];
            
            // Get the attribute name for the current mapping
            String strCurAttrName =
                (String)hNameToAttributeMap.get(curMapping.getDefinitionName());

            // A definition name missing from the layer's metadata map is skipped, not reported.
            if (strCurAttrName != null)
            {
                // get the attribute defs with this name
                AttributeDef arAttrDefs[] =
                    getIteratorBinding().getAttributeDefs(new String[]
                                                          { strCurAttrName });

                // add it to the map if there is only one
                if (1 == arAttrDefs.length)
                {
                    hAttrDefsMap.put(curMapping.getRealName(), arAttrDefs[0]);
                }
            }
        }

        return hAttrDefsMap;
    }

    /**
     * The definition metadata names must be mapped to the real metadata
     * keys. For example, the keywords "layerName" and "layerLabel" in the
     * metadata map of a layer are mapped to the "value" and "label" keys.
     * This inner class is just a bean to hold the mapping.
     */
    public class DefinitionToRealMetadataMapping
    {
        // Definition name
        protected String m_strDefName  = null;

        // The real corresponding name
        protected String m_strRealName = null;

        /**
         * Creates an instance of DefinitionToRealMetadataMapping.
         *
         * @param strDefName The definition name.
         * @param strRealName The real name that this mapps to
         */
        public DefinitionToRealMetadataMapping(String strDefName,
                                               String strRealName)
        {
            m_strDefName = strDefName;
            m_strRealName = strRealName;
        }

        /**
         * Returns the definition name
         */
        public String getDefinitionName()
        {
            return m_strDefName;
        }

        /**
         * Returns the real name
         */
        public String getRealName()
        {
            return m_strRealName;
        }
    }    
}
