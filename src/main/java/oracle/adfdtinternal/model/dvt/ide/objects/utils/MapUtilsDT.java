/*
 * Stores and reads map configurations (an id plus a map viewer URL and a geocoder URL) for a
 * JDeveloper project in two places: as geomap elements under a dvt-faces-settings element in the
 * project's ADF settings XML, and as context parameters in the web application descriptor. The
 * public combined methods read the settings store first and fall back to the web parameters.
 * Adding writes to settings and then drops the web-parameter copy, and removing clears both
 * stores. Settings edits fetch the DOM under a read lock and then change it inside a model
 * transaction, rolling back when the model is read-only or the commit fails.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.utils;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.adf.share.dt.config.ADFSettingsFactory;
import oracle.adf.share.dt.config.ADFSettingsNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlReadOnlyException;
import oracle.dss.util.map.MapConfig;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MapUtilsDT
{
	public static final String DVT_FACES_ADFSETTINGS_NS = "http://xmlns.oracle.com/dss/adf/faces/settings";
	public static final String DVT_ROOT_NAME = "dvt-faces-settings";
	public static final String GEOMAP_LOCAL_NAME = "geomap";
	//Map attributes.
	public static final String GEOMAP_ID = "id";
	public static final String MAP_VIEW_URL = "mapViewerUrl";



	public static final String GEOCODER_URL = "geocoderUrl";

	/**
	 * The web copy is removed only when the new entry can be read back from settings, so a
	 * settings write that silently failed leaves the web parameters in place.
	 */
	public static void addMapConfig(Project project,  MapConfig mapConfig)
	{
		addSettingsMapConfig(project,mapConfig);
		if (getSettingsMapConfig(project,mapConfig.getId()) != null)
			removeWebMapConfig(project,mapConfig.getId());
	}

	/**
	 * Creates the settings file and the dvt root when they are absent; any exception is swallowed,
	 * so callers get no signal of failure.
	 */
	public static void addSettingsMapConfig(Project project, MapConfig mapConfig)
	{
		XmlModel model = setupADFSettings(project);
		if (model == null) return;
		try
		{
			Element dvtRoot = createDvtFacesSettings(model);
			if (dvtRoot == null)
				return;
			addGeomap(model, dvtRoot, mapConfig);
		}
		catch(Exception e){}
		return;
	}


	public static void removeMapConfig(Project project,  String mapConfigId)
	{
		removeSettingsMapConfig(project,mapConfigId);
		removeWebMapConfig(project,mapConfigId);

	}
	/**
	 * Nothing happens when there is no settings model or no dvt root.
	 */
	public static void removeSettingsMapConfig(Project project, String mapConfigId)
	{
		XmlModel model = findADFSettings(project);
		if (model == null) return;
		try
		{
			Element dvtRoot = findDvtFacesSettings(model);
			if (dvtRoot == null)
				return;
			removeGeomap(model, dvtRoot, mapConfigId);
		}
		catch(Exception e){}
		return;

	}
	/**
	 * Settings ids come first and web ids follow; an id present in both stores appears twice.
	 */
	public static Vector getMapConfigs(Project project){
		Vector mapconfigsV = new Vector();
		getSettingsMapConfigs(project, mapconfigsV);
		getWebMapConfigs(project, mapconfigsV);
		return mapconfigsV;
	}
	/**
	 * Returns null, leaving the vector untouched, when there is no model or no dvt root, rather
	 * than returning the passed vector.
	 */
	public static Vector getSettingsMapConfigs(Project project, Vector mapconfigsV){
		XmlModel model = findADFSettings(project);
		if (model == null) return null;
		Element dvtRoot = findDvtFacesSettings(model);
		if (dvtRoot == null)
			return null;
		return getGeomaps(dvtRoot,mapconfigsV);
	}
	/**
	 * A settings entry wins over a web entry with the same id.
	 */
	public static MapConfig getMapConfig(Project project,  String mapConfigId){
		MapConfig result = null;
		result = getSettingsMapConfig(project,mapConfigId);
		if(result == null) 
			result = getWebMapConfig(project,mapConfigId);
		
		return result;
	}
	public static MapConfig getSettingsMapConfig(Project project, String mapConfigId){
		XmlModel model = findADFSettings(project);
		if (model == null) return null;
		Element dvtRoot = findDvtFacesSettings(model);
		if (dvtRoot == null)
			return null;
		return getGeomap(dvtRoot,mapConfigId);
	}
	/**
	 * Wraps the project and settings node in a fresh IDE Context to obtain the XML model; a null
	 * node yields null.
	 */
	private static XmlModel getAdfSettingsModel(Project project, ADFSettingsNode node)
	{
		if (node != null)
		{
			Context context = new Context();
			context.setProject(project);
			context.setNode(node);

			JDevXmlContext xmlContext = ADFSettingsNode.getXmlContext(context);
			XmlModel model = xmlContext.getModel();
			return model;
		}

		return null;
	}

	/**
	 * Locates or creates the settings node; any failure, including in creation, returns null.
	 */
	private static XmlModel setupADFSettings(Project project)
	{
		try
		{
			ADFSettingsNode node = ADFSettingsFactory.findADFSettingsXml(project);
			if(node == null)
				node = ADFSettingsFactory.createADFSettingsXml(project);
			XmlModel model = getAdfSettingsModel(project, node);
			return model;
		}
		catch (Exception ex)
		{
			return null;
		}

	}

	/**
	 * Like setupADFSettings, this also creates the settings file when none is found.
	 */
	private static XmlModel findADFSettings(Project project)
	{
		try
		{
			ADFSettingsNode node = ADFSettingsFactory.findADFSettingsXml(project);
			if(node == null)
				node = ADFSettingsFactory.createADFSettingsXml(project);
			XmlModel model = getAdfSettingsModel(project, node);
			return model;
		}
		catch (Exception ex)
		{
			return null;
		}

	}

	/**
	 * Returns the first dvt-faces-settings element found anywhere below the document element; if
	 * none exists, it appends one to the document element inside a transaction.
	 */
	private static Element createDvtFacesSettings(XmlModel model) throws Exception
	{
		 String METHOD_NAME = "createDvtFacesSettings";

		 Element dvtRoot = null;

		Element elem = null;
		Document doc = null;
		Element parent = null;

		try
		{
			// The read lock covers only fetching the document and its root; the later search runs
			// outside it.
			model.getDomModel().acquireReadLock();
			try
			{
				doc = model.getDocument();
				parent = doc.getDocumentElement();
			}
			finally
			{
				model.getDomModel().releaseReadLock();
			}

			NodeList nodes = parent.getElementsByTagNameNS(DVT_FACES_ADFSETTINGS_NS, DVT_ROOT_NAME);
			if ((nodes != null) && (nodes.getLength() > 0))
			{
				dvtRoot = (Element) nodes.item(0);
			}
			else
			{
				model.startTransaction("create_dvt_faces_settings");

				elem = doc.createElementNS(DVT_FACES_ADFSETTINGS_NS, DVT_ROOT_NAME);
				// Declares the settings namespace as the element's default namespace.
				elem.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns", DVT_FACES_ADFSETTINGS_NS);
				dvtRoot = (Element) parent.appendChild(elem);

				model.commitTransaction();

			}

			return dvtRoot;
		}
		catch (XmlReadOnlyException xce)
		{
			model.rollbackTransaction();
			throw xce;
		}
		catch (XmlCommitException xce)
		{
			model.rollbackTransaction();
			throw xce;
		}
		finally
		{
		}
	}

	/**
	 * The read-only counterpart of createDvtFacesSettings: the same lookup, returning null instead
	 * of creating.
	 */
	private static Element findDvtFacesSettings(XmlModel model)
	 {
		 String METHOD_NAME = "findDvtFacesSettings";

		 Element dvtRoot = null;


		Document doc = null;
		Element parent = null;

		
			model.getDomModel().acquireReadLock();
			try
			{
				doc = model.getDocument();
				parent = doc.getDocumentElement();
			}
			finally
			{
				model.getDomModel().releaseReadLock();
			}

			NodeList nodes = parent.getElementsByTagNameNS(DVT_FACES_ADFSETTINGS_NS, DVT_ROOT_NAME);
			if ((nodes != null) && (nodes.getLength() > 0))
			{
				dvtRoot = (Element) nodes.item(0);
			}

			return dvtRoot;
	}

	/**
	 * Updates an existing geomap with a matching id, or appends a new one, then sets both URL
	 * attributes.
	 */
	private static void addGeomap(XmlModel model, Element dvtRoot, MapConfig mapConfig ) throws Exception
	 {
		String METHOD_NAME = "addGeomap";

		Element elem = null;
		Element child = null;
		Document doc = null;

		try
		{
			model.getDomModel().acquireReadLock();
			try
			{
				doc = model.getDocument();
			}
			finally
			{
				model.getDomModel().releaseReadLock();
			}

			// Geomap elements are looked up in any namespace and created with no namespace.
			NodeList kids = dvtRoot.getElementsByTagNameNS("*", GEOMAP_LOCAL_NAME);

			Element geoMapNode = null;
			int sz = kids.getLength();

			for (int i = 0; i < sz; i++)
			{
				Element node = (Element) kids.item(i);
				String id = node.getAttribute(GEOMAP_ID);
				if (mapConfig.getId().equals(id))
				{
					geoMapNode = node;
					break;
				}
			}

			// One transaction covers both creating the element and setting its attributes, so a
			// rollback undoes both.
			model.startTransaction("add_geomap_element");
			if (geoMapNode == null)
			{
				elem = doc.createElementNS(null, GEOMAP_LOCAL_NAME);
				geoMapNode = (Element) dvtRoot.appendChild(elem);
				geoMapNode.setAttribute(GEOMAP_ID, mapConfig.getId());
			}

			if (geoMapNode != null)
			{
				geoMapNode.setAttribute(MAP_VIEW_URL, mapConfig.getMapViewUrl());
				geoMapNode.setAttribute(GEOCODER_URL, mapConfig.getGeoCoderUrl());
			}
			model.commitTransaction();
		}
		catch (XmlReadOnlyException xce)
		{
			model.rollbackTransaction();
			throw xce;
		}
		catch (XmlCommitException xce)
		{
			model.rollbackTransaction();
			throw xce;
		}
		finally
		{
		}
	}

	/**
	 * Removes only the first geomap whose id matches, in its own transaction; no match leaves the
	 * model unchanged.
	 */
	private static void removeGeomap(XmlModel model, Element dvtRoot,  String mapConfigId  ) throws Exception
	 {
		String METHOD_NAME = "removeGeomap";


		
		try
		{

			NodeList kids = dvtRoot.getElementsByTagNameNS("*", GEOMAP_LOCAL_NAME);

			int sz = kids.getLength();

			for (int i = 0; i < sz; i++)
			{
				Element node = (Element) kids.item(i);
				String id = node.getAttribute(GEOMAP_ID);
				if (mapConfigId.equals(id))
				{
					model.startTransaction("remove_geomap_element");
					dvtRoot.removeChild(node);
					model.commitTransaction();
					break;
				}
			}
		}
		catch (XmlCommitException xce)
		{
			model.rollbackTransaction();
			throw xce;
		}
		finally
		{
		}
	}
	
	/**
	 * Unlike addGeomap, this matches by qualified name, so only unprefixed geomap elements are
	 * collected.
	 */
	private static Vector getGeomaps(Element dvtRoot, Vector mapconfigsV)
	{
		
		NodeList kids = dvtRoot.getElementsByTagName(GEOMAP_LOCAL_NAME);

		int sz = kids.getLength();

		for (int i = 0; i < sz; i++)
		{
			Element node = (Element) kids.item(i);
			String id = node.getAttribute(GEOMAP_ID);
			if(id != null)
				mapconfigsV.add(id);
		}
		
		return mapconfigsV ;
	}
	/**
	 * Stops at the first element whose id matches; the config is built only when the map viewer
	 * URL attribute is non-null, otherwise null is returned.
	 */
	private static MapConfig getGeomap(Element dvtRoot,  String mapConfigId )
	{ 
		MapConfig mapConfig = null;
		NodeList kids = dvtRoot.getElementsByTagName(GEOMAP_LOCAL_NAME);

		int sz = kids.getLength();

		for (int i = 0; i < sz; i++)
		{
			Element node = (Element) kids.item(i);
			String id = node.getAttribute(GEOMAP_ID);
			if(mapConfigId.equals(id)){
				String urlPara = node.getAttribute(MAP_VIEW_URL);
				String geoPara = node.getAttribute(GEOCODER_URL);
				if(urlPara != null){
					mapConfig = new MapConfig(mapConfigId);
					mapConfig.setMapViewUrl(urlPara);
					if (geoPara != null)
						mapConfig.setGeoCoderUrl(geoPara);
				}
					
				break;
			}
		}
		
		return mapConfig;
		
	}
	/**
	 * Rebuilds the comma-separated MAP_CONFIGS list without the id, e.g. "a,b,c" minus "b" becomes
	 * "a,c", then removes that id's two URL parameters and commits. Every exception is swallowed.
	 */
	public static void removeWebMapConfig(Project project ,  String mapConfigId)
	{
		try {
			WebAppNode webAppNode = WebAppNode.findOrCreateIn(project);
			WebApp webApp = webAppNode.getWebApp();
			
			Vector mapConfigsV = new Vector();
			getWebMapConfigs(project, mapConfigsV);
			// Only the first occurrence of the id is removed.
			mapConfigsV.removeElement(mapConfigId);
			String mapConfigs = null;
			for (int i=0; i < mapConfigsV.size(); i++){
				if(i==0)
					mapConfigs = (String) mapConfigsV.get(i);
				else
					mapConfigs = mapConfigs +"," + (String) mapConfigsV.get(i);
			}
			
			// When no ids remain, MAP_CONFIGS is removed.
			if(mapConfigs != null)
				webApp.addContextParam(MapConfig.MAP_CONFIGS,mapConfigs);
			else
				removeContextParamIfExists(webApp,MapConfig.MAP_CONFIGS);
			
			removeContextParamIfExists(webApp,MapConfig.getMapViewerUrlPara(mapConfigId));
			removeContextParamIfExists(webApp,MapConfig.getGeocoderUrlPara(mapConfigId));
			webAppNode.commit();
		} catch (Exception e) {
		}
	}
	/**
	 * Only touches parameters that already exist, setting their value to null.
	 */
	private static void removeContextParamIfExists(WebApp webApp, String param){
		if( webApp.findContextParam(param) !=  null){
			webApp.addContextParam(param,null);
		}
	}
	/**
	 * Splits MAP_CONFIGS on commas without trimming, so "a, b" yields "a" and " b". When the
	 * parameter is absent, the null Param throws inside the try and the vector is returned
	 * unchanged.
	 */
	public static Vector getWebMapConfigs( Project project,Vector mapconfigsV ){
		try {
			WebAppNode webAppNode = WebAppNode.findOrCreateIn (project);
			WebApp webApp = webAppNode.getWebApp();
			Param mapConfigsPara = webApp.findContextParam(MapConfig.MAP_CONFIGS);
			String mapconfigs = mapConfigsPara.getParamValue();
			StringTokenizer tokenizer = new StringTokenizer(mapconfigs,",");
			while(tokenizer.hasMoreTokens()){
				mapconfigsV.add(tokenizer.nextToken());
			}
		} catch (Exception e) {
			
		}
				
		return mapconfigsV;
	}
	/**
	 * The per-id parameter names come from MapConfig. A config is returned only when the map
	 * viewer parameter exists; the geocoder URL is optional.
	 */
	public static MapConfig getWebMapConfig( Project project, String mapConfigId){
		String mapURLPara = MapConfig.getMapViewerUrlPara(mapConfigId);
		String geoURLPara = MapConfig.getGeocoderUrlPara(mapConfigId);
		MapConfig mapconfig = null;
		try {
			// findOrCreateIn may create the descriptor node if the project lacks one.
			WebAppNode webAppNode = WebAppNode.findOrCreateIn (project);
			WebApp webApp = webAppNode.getWebApp();
			
			Param urlPara = webApp.findContextParam(mapURLPara);
			Param geoPara = webApp.findContextParam(geoURLPara);
			if(urlPara != null){
				mapconfig = new MapConfig(mapConfigId);
				mapconfig.setMapViewUrl(urlPara.getParamValue());
				if(geoPara != null)
					mapconfig.setGeoCoderUrl(geoPara.getParamValue());
			}
		} catch (Exception e) {
			
		}
				
		return mapconfig;
	}
	/**
	 * Tries mapConfig1, mapConfig2 and so on against ids from both stores, ignoring case: with
	 * existing ids mapConfig1 and MAPCONFIG2 it returns mapConfig3.
	 */
	public static String generateName(Project project){
		Vector existingMapConfigs = getMapConfigs(project);
		int count = 1;
		boolean foundName = false;
		while(!foundName){
			String newName = "mapConfig" + count;
			if(!exists(newName,existingMapConfigs))
				return newName;
			else
				count ++;
		}
		
		return "mapConfig";

	}
	private static boolean exists(String sValue, Vector values) {
		// A null vector counts as empty, so every name is treated as free.
		int size = (values == null) ? 0 : values.size();
		for (int i = 0; i < size; i++)
		    if (sValue.equalsIgnoreCase((String) values.get(i)))
		        return true;

		return false;
	}
	//Looks up the map viewer URL of a map config in the current IDE project.
	public static String getMapURLFromConfigId(String configId){
		// Resolves the project from a new IDE context rather than taking it as an argument; an
		// unknown id gives null.
		Project project = Context.newIdeContext().getProject();
		MapConfig mc = getMapConfig(project,configId);
		return mc == null ? null : mc.getMapViewUrl();
		
	}
}
