/*
 * Migrates a project's page definition files by restructuring DVT data maps: items typed threshold
 * under gaugeDataMap move into a new thresholds child, and items typed data under mapThemeDataMap
 * move into a new data child, each losing its type attribute. migrateNodes finds binding-container
 * XML files through the project indexes, and migrateElems reads each file's root element.
 * gaugeMigrate and geomapMigrate first run in search-only mode to decide whether anything changes,
 * then run again to apply the moves after a read-only file is checked out and a transaction is
 * open. A failing file is logged and the rest still run.
 */
package oracle.adfdtinternal.dvt.datapresdt.migration;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import javax.ide.log.LogManager;

import oracle.adfdt.model.log.LogUtil;
import oracle.adfdtinternal.model.ide.navigator.nodes.BaseXmlNode;
import oracle.adfdtinternal.model.ide.navigator.nodes.BindingContainerXmlNode;
import oracle.adfdtinternal.model.ide.settings.ADFMSettings;
import oracle.adfdtinternal.model.ide.xmled.ContextSetupHook;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.index.Index;
import oracle.ide.index.IndexManager;
import oracle.ide.index.QueryCriteria;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.model.PathsConfiguration;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DVTDataMapMigrator extends NodeMigratorHelper {
    /**
     * Shared instance returned by getInstance; the class keeps only static fields, so instances
     * hold no migration state.
     */
    private static final DVTDataMapMigrator m_instance = new DVTDataMapMigrator();
    /**
     * Matches every file with the .xml extension in both indexes; narrowing to binding-container
     * nodes happens afterwards in getNodes.
     */
    private static final QueryCriteria _XML_FILES_CRITERIA = new QueryCriteria();

    static {
        _XML_FILES_CRITERIA.put("file.extension", ".xml");
    }
    
    public DVTDataMapMigrator() {

    }

    public static DVTDataMapMigrator getInstance() {
        return m_instance;
    }

    /**
     * Only entries still marked pending whose node is a Project are migrated; one IDE context is
     * created here and reused, with its project and node overwritten for each file.
     */
    public void migrate(MigrationInfo[] infos, TraversableContext context) {
        final Context ideContext = Context.newIdeContext();
        for (MigrationInfo info : infos) {
            if (info.getMigrationStatus() == MigrationInfo.MIGRATION_PENDING) {
                Node node = info.getNode();
                if (node instanceof Project) {
                    Project project = (Project)node;
                    migrateNodes(ideContext, project);
                }
            }
        }
    }

    public void migrateNodes(Context ideContext, Project project) {
        if (project == null) {
            return;
        }
        // Only indexed XML files whose node is an instance of this class are collected; the
        // instanceof check below repeats that filter.
        Class nodeType = BindingContainerXmlNode.class;
        ideContext.setProject(project);
        ArrayList<Node> nodes = getNodes(project, nodeType);
        for (Node child : nodes) {
            if (child instanceof BindingContainerXmlNode) {
                // Any Throwable from one file is logged to the message page and the loop goes on
                // to the next file.
                try {
                    BaseXmlNode thisNode = (BaseXmlNode) child;
                    // The XML context is derived from the IDE context, so the node must be set on
                    // it first.
                    ideContext.setNode(thisNode);
                    XmlContext xmlCtx = BaseXmlNode.getXmlContext(ideContext);
                    Element pageDefElem = null;
                    // Null when the document cannot be read, in which case the file is skipped.
                    pageDefElem = getDocumentElement(xmlCtx);
                    if (pageDefElem != null) {
                        migrateElems(pageDefElem, xmlCtx);
                    }
                }
                catch (Throwable ex) {
                    LogManager.getLogManager().getMsgPage().log(ex);
                }
            }
        }
    }

    /**
     * Collects the existing XML nodes of the given type from the project's java and ADFM content sets.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<Node> getNodes(Project project, Class nodeType) {
        // Two indexes are queried, the Java content set and the ADFM content set, and their URLs
        // are appended to one list with no duplicate removal.
        ContentSet content = PathsConfiguration.getInstance(project).getJavaContentSet();
        Index index = IndexManager.getIndexManager().getIndex(project, content);

        ArrayList<Node> nodes = new ArrayList<Node>(2);

        ContentSet adfmContentSet = ADFMSettings.getInstance(project).getContentSet();
        Index adfmIndex = IndexManager.getIndexManager().getIndex(project, adfmContentSet);
        try {
            ArrayList<URL> urls = new ArrayList<URL>(1);

            // Each index is locked before its blocking query and unlocked and released in the
            // finally block; after an exception the nodes gathered so far are still returned.
            index.lock();
            URL[] results = index.blockingQuery(_XML_FILES_CRITERIA);
            if (results != null) {
                urls.addAll(Arrays.asList(results));
            }

            adfmIndex.lock();
            results = adfmIndex.blockingQuery(_XML_FILES_CRITERIA);
            if (results != null) {
                urls.addAll(Arrays.asList(results));
            }

            for (URL url : urls) {
                Node node = NodeFactory.findOrCreate(url);
                // Skip migration for those files that do not exist
                if (!node.isNew()) {
                    if (nodeType.isInstance(node)) {
                        nodes.add(node);
                    }
                }
            }           

            
        } catch (Exception ex) {
            LogManager.getLogManager().getMsgPage().log(ex);
        } finally {
            adfmIndex.unlock();
            adfmIndex.release();
            index.unlock();
            index.release();
        }

        return nodes;
    }


    /**
     * @param xmlCtx
     *
     * @return the document element, or null if it could not be read
     */
    private Element getDocumentElement(XmlContext xmlCtx) {
        Element pageDefElem = null;
        boolean newReadLock = false;
        try {
            // A read lock is taken only when no transaction is open, and only a lock taken here is
            // released; any exception makes the result null.
            if (!xmlCtx.getModel().isInTransaction()) {
                xmlCtx.getModel().acquireReadLock();
                newReadLock = true;
            }
            pageDefElem = xmlCtx.getModel().getDocument().getDocumentElement();
        } catch (Exception e) {
            pageDefElem = null;
        } finally {
            if (newReadLock) {
                xmlCtx.getModel().releaseReadLock();
            }
        }

        return pageDefElem;
    }


    /**
     * Uses the same lock rule as getDocumentElement; if the check throws, readOnly keeps its
     * initial true, so migrateElems would attempt a checkout.
     */
    private boolean isReadOnly(XmlContext context) {
        boolean newReadLock = false;
        boolean readOnly = true;
        try {
            if (!context.getModel().isInTransaction()) {
                context.getModel().acquireReadLock();
                newReadLock = true;
            }
            readOnly = context.getModel().isReadOnly();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (newReadLock) {
                context.getModel().releaseReadLock();
            }
        }
        return readOnly; 
    }

    /**
     * @param pagedefElement
     * @param xmlCtx
     */
    private void migrateElems(Element pagedefElement, XmlContext xmlCtx) {
        boolean newTrans = false;
        try {
            // Both lists come from search-only passes, so the document is not modified unless at
            // least one data map needs migrating.
            NodeList nodeList = pagedefElement.getElementsByTagNameNS("http://xmlns.oracle.com/adfm/dvt", "gaugeDataMap");
            ArrayList gaugeMigrationList = new ArrayList();
            // find gauge data map migration list
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element elem = (Element)nodeList.item(i);
                if (gaugeMigrate(elem, true, xmlCtx)) {
                    gaugeMigrationList.add(elem);
                }
            }
            nodeList = pagedefElement.getElementsByTagNameNS("http://xmlns.oracle.com/adfm/dvt", "mapThemeDataMap");
            // find map theme data map migration list
            ArrayList geomapMigrationList = new ArrayList();
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element elem = (Element)nodeList.item(i);
                if (geomapMigrate(elem, true, xmlCtx)) {
                    geomapMigrationList.add(elem);
                }
            }
            // nothing to migrate
            if (gaugeMigrationList.isEmpty() && geomapMigrationList.isEmpty()) {
                return;
            }
            // checkout the page definition file
            boolean pageDefReadOnly = isReadOnly(xmlCtx);
            if (pageDefReadOnly) {
                ContextSetupHook.checkoutFile(xmlCtx);
                pageDefReadOnly = isReadOnly(xmlCtx);
            }
            if (pageDefReadOnly) {
                // Create a log message for the user
                LogManager.getLogManager().getMsgPage().log(xmlCtx.getURL() + "Check Out Failed");
                return;
            }
            // migrate
            if (!xmlCtx.getModel().isInTransaction()) {
                xmlCtx.getModel().startTransaction("migrate:" + pagedefElement.getNodeName());
                newTrans = true;
            }
            // The second call with searchOnly false performs the moves; its return value is not
            // needed.
            for (int i = 0; i < gaugeMigrationList.size(); i++) {
                Element gaugeDataMap = (Element)gaugeMigrationList.get(i);
                gaugeMigrate(gaugeDataMap, false, xmlCtx);
            }
            for (int i = 0; i < geomapMigrationList.size(); i++) {
                Element geomapDataMap = (Element)geomapMigrationList.get(i);
                geomapMigrate(geomapDataMap, false, xmlCtx);
            }

            if (newTrans) {
                if (xmlCtx.getModel().isInTransaction()) {
                    xmlCtx.getModel().commitTransaction();
                }
            }
        } catch (Exception e) {
            // The rollback below runs only when this method started the transaction; an exception
            // before that point just logs and prints the trace.
            LogUtil.getLogger().throwing(getClass().getName(), "migrateElems", e);
            e.printStackTrace();
            if (newTrans) {
                xmlCtx.getModel().rollbackTransaction();
            }
        }
    }

    /**
     * Moves threshold items of a gauge data map into a "thresholds" element.
     * @param dataMap
     * @param searchOnly if true, only reports whether migration is needed
     * @param xmlCtx 
     * @return true if the data map has threshold items
     */
    private boolean gaugeMigrate(Element dataMap, boolean searchOnly, XmlContext xmlCtx) {
        // getElementsByTagName matches item elements at any depth under the data map, and each
        // one's type attribute is compared against threshold; an item without that attribute does
        // not match.
        NodeList children = dataMap.getElementsByTagName("item");
        ArrayList<Element> thresholds = new ArrayList<Element>();
        for (int i = 0; i < children.getLength(); i++) {
            Element item = (Element)children.item(i);
            String type = item.getAttribute("type");
            if ("threshold".equals(type)) {
                // In search mode the first threshold item ends the scan with true, before anything
                // is collected or changed.
                if(searchOnly) {
                    return true;
                }
                thresholds.add(item);
            }
        }
        // The items are gathered first and moved afterwards, so the tree is not altered while the
        // live NodeList is walked. Example: items A (threshold), B (other), C (threshold) leave B
        // in place and gain a trailing thresholds element holding A then C, both without a type
        // attribute.
        if(thresholds.size() > 0) {
            Document document = xmlCtx.getModel().getDocument();
            // Created from the model's document in the adfm dvt namespace, so the new container
            // belongs to the same document as the data map.
            Element eThresholds = document.createElementNS("http://xmlns.oracle.com/adfm/dvt", "thresholds");
            dataMap.appendChild(eThresholds);
            for(Element threshold : thresholds) {
                dataMap.removeChild(threshold);
                eThresholds.appendChild(threshold);
                threshold.removeAttribute("type");
            }
            return true;
        }        
        return false;
    }

    /**
     * Moves data items of a map theme data map into a "data" element.
     * @param dataMap
     * @param searchOnly if true, only reports whether migration is needed
     * @param xmlCtx 
     * @return true if the data map has data items
     */
    private boolean geomapMigrate(Element dataMap, boolean searchOnly, XmlContext xmlCtx) {
        // Follows the same steps as gaugeMigrate, with type data selecting the items and a new
        // data element as their container.
        NodeList children = dataMap.getElementsByTagName("item");
        ArrayList<Element> dataItems = new ArrayList<Element>();
        for (int i = 0; i < children.getLength(); i++) {
            Element item = (Element)children.item(i);
            String type = item.getAttribute("type");
            if ("data".equals(type)) {
                if(searchOnly) {
                    return true;
                }
                dataItems.add(item);
            }
        }
        if(dataItems.size() > 0) {
            Document document = xmlCtx.getModel().getDocument();
            Element eDataItems = document.createElementNS("http://xmlns.oracle.com/adfm/dvt", "data");
            dataMap.appendChild(eDataItems);
            for(Element dataItem : dataItems) {
                dataMap.removeChild(dataItem);
                eDataItems.appendChild(dataItem);
                dataItem.removeAttribute("type");
            }
            return true;
        }        
        return false; 
    }
}
