/*
 * Static helpers for the DVT binding editors at design time. They open the editor dialog chosen
 * for a binding UI context and build its title, create gantt and map DOM elements in the faces
 * namespace, and convert between map theme tag names, theme type strings and DvtEditor binding
 * type constants. They also register the DVT binding factory and runtime libraries. The three
 * editor entry points each fetch an editor from DvtEditorFactory and pass the context in with
 * setBindingUiContext. Only cubic hierarchy editors then get a title from getBindingTitle.
 * Registration methods come in pairs, one per design-time context type, and each pair ends in a
 * private overload.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.utils;

import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.jdev.JDevDesignTimeContext;
import oracle.adfdt.model.ModelDesignTimeContext;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.dvt.objects.CtrlGauge;
import oracle.adfdt.model.dvt.objects.CtrlGraph;
import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.dvt.util.CtrlUtils;
import oracle.adfdt.model.dvt.util.ResourceUtils;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.Factory;
import oracle.adfdtinternal.dvt.datapresdt.DataPresConstants;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.dvt.datapresdt.resource.DataPresResourceBundle;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditorFactory;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.TVEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.ThematicMapEditor;
import oracle.adfdtinternal.model.ide.jdev.JdevDesignTimeContext;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTObjectEditor;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JProjectLibraries;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

// Utility class for common functionality used by the binding editors.
public class DvtBindingUtils {

    /**
     * Every member is static, so the class is used without instances; the protected constructor
     * still allows subclasses.
     */
    protected DvtBindingUtils() {
    }

    /**
     * Returns the dialog result from showEditorInDialog, or false when the factory yields no
     * editor or an editor that is not a cubic hierarchy, TV or thematic map editor. The binding is
     * read from the context under the "Control_Binding" key.
     */
    public static boolean launchBindingEditor(final BindingUiContext hBindingUIContext){
        ControlBinding binding = (ControlBinding)hBindingUIContext.get("Control_Binding");
        JUDTObjectEditor bindingEditor = DvtEditorFactory.getInstance().getEditorForBinding(hBindingUIContext);
        if (bindingEditor != null && (CubicHierEditor.class.isAssignableFrom(bindingEditor.getClass()) || TVEditor.class.isAssignableFrom(bindingEditor.getClass()) || ThematicMapEditor.class.isAssignableFrom(bindingEditor.getClass()))) {

            // For the scheduling and resource utilization gantt types, the binding must be a
            // CtrlGantt, or the casts fail. The boolean setter is called first, then the gantt
            // type name is set.
            if(hBindingUIContext.getBindingType() == DvtEditor.BINDING_TYPE_SCHEDULING_GANTT){
                ((CtrlGantt)binding).setGanttType(false);
                ((CtrlGantt)binding).setGanttType("schedulingGantt");
            } else if (hBindingUIContext.getBindingType() == DvtEditor.BINDING_TYPE_RESOURCE_UTILIZATION_GANTT){
                ((CtrlGantt)binding).setGanttType(false);
                ((CtrlGantt)binding).setGanttType("resourceUtilizationGantt");
            }

            // A cubic hierarchy editor gets the context before its edit/create flag is read, and
            // that flag picks the edit or create wording in getBindingTitle. This branch returns,
            // so the code below handles only TV and thematic map editors.
            if (CubicHierEditor.class.isAssignableFrom(bindingEditor.getClass())) {
                CubicHierEditor hierEditor = (CubicHierEditor)bindingEditor;
                hierEditor.setBindingUiContext(hBindingUIContext);
                //set the title of the dialog based off of the binding type
                boolean bIsEditBinding = hierEditor.isEditBinding();
                final String title = getBindingTitle(binding, bIsEditBinding, hBindingUIContext);
                return bindingEditor.showEditorInDialog(Ide.getMainWindow(), title);
            }

            // TV and thematic map editors get the context but no computed title; both open with
            // the same literal title.
            if (TVEditor.class.isAssignableFrom(bindingEditor.getClass())){
                TVEditor tve =(TVEditor)bindingEditor;
                tve.setBindingUiContext(hBindingUIContext);
            }
            else if (ThematicMapEditor.class.isAssignableFrom(bindingEditor.getClass())){
                ThematicMapEditor tme =(ThematicMapEditor)bindingEditor;
                tme.setBindingUiContext(hBindingUIContext);
            }
            return bindingEditor.showEditorInDialog(Ide.getMainWindow(),"Hierarchy Viewer");
        }

        return false;
    }

    /**
     * Shows the message under the control definition's custom dialog title. After the dialog
     * returns, it always throws a PropertyVetoException carrying the same message, so a caller
     * inside a vetoable change handler rejects the change.
     */
    public static void showErrorDialog(CubicHierEditor editor, final String errorMsg)throws PropertyVetoException{

        String title  =  editor.getControlDef().getCustomDialogTitle();
        editor.showErrorDialog(title, errorMsg);
        throw new PropertyVetoException(errorMsg, null);
    }

    /**
     * Resolves the editor the same way launchBindingEditor does but opens no dialog. Returns null
     * unless the editor is a cubic hierarchy editor.
     */
    public static String createTitle(final BindingUiContext hBindingUIContext){
        ControlBinding binding = (ControlBinding)hBindingUIContext.get("Control_Binding");
        JUDTObjectEditor bindingEditor = DvtEditorFactory.getInstance().getEditorForBinding(hBindingUIContext);
        if (bindingEditor == null || !CubicHierEditor.class.isAssignableFrom(bindingEditor.getClass())) {
             //editor is missing or not a cubic hierarchy editor; no title is produced
             return null;
        }

        Object bindingTypeValue = hBindingUIContext.get("BindingType");
        int nBindingType = -1;
        if (bindingTypeValue != null && Integer.class.isAssignableFrom(bindingTypeValue.getClass()))
            nBindingType = (Integer)bindingTypeValue;

        // The context is attached before isEditBinding is read, the same order that
        // launchBindingEditor uses.
        CubicHierEditor hierEditor = (CubicHierEditor)bindingEditor;
        hierEditor.setBindingUiContext(hBindingUIContext);
        boolean bIsEditBinding = hierEditor.isEditBinding();
        return getBindingTitle(binding, bIsEditBinding, hBindingUIContext);
    }

    /**
     * Returns the factory's editor. Only a cubic hierarchy editor receives the context here; TV,
     * thematic map and other editors come back without it, and null passes through as null.
     */
    public static JUDTObjectEditor createBindingEditor(final BindingUiContext hBindingUIContext){
        JUDTObjectEditor bindingEditor = DvtEditorFactory.getInstance().getEditorForBinding(hBindingUIContext);
        if (bindingEditor == null || !CubicHierEditor.class.isAssignableFrom(bindingEditor.getClass())) {
             //editor is missing or not a cubic hierarchy editor; it is returned as is
             return bindingEditor;
        }

        Object bindingTypeValue = hBindingUIContext.get("BindingType");
        int nBindingType = -1;
        if (bindingTypeValue != null && Integer.class.isAssignableFrom(bindingTypeValue.getClass()))
            nBindingType = (Integer)bindingTypeValue;

        CubicHierEditor hierEditor = (CubicHierEditor)bindingEditor;
        hierEditor.setBindingUiContext(hBindingUIContext);
        return bindingEditor;
    }

    /**
     * Chooses a dialog title by binding class. Bindings that CtrlUtils does not treat as DVT
     * bindings use their plain custom title. Otherwise the branches are tested in order, so the
     * graph check wins for any CtrlGraph.
     */
    protected static String getBindingTitle(ControlBinding binding, boolean bIsEditBinding, BindingUiContext hBindingUiContext){

        if(!CtrlUtils.isDvtBinding(binding))
            return binding.getCustomDialogTitle();

        if(CtrlGraph.class.isAssignableFrom(binding.getClass()))
        {
            // Every CtrlGraph binding takes its title from GraphBindingUtils, which also receives
            // the context.
            return GraphBindingUtils.getGraphDialogTitle(binding, bIsEditBinding, hBindingUiContext);
        }
        else if(CtrlGraph.class.isAssignableFrom(binding.getClass()) 
                && DvtEditor.BINDING_TYPE_MIXED_FREQ == hBindingUiContext.getBindingType())
        {
            return ResourceUtils.getGraphMixedFrequencyTitle(bIsEditBinding);
        }
        else if(CtrlGauge.class.isAssignableFrom(binding.getClass()))
        {
            String gaugeType = null;
            String ledStyle = null;

            // With a null context, both names stay null and the method falls back to the binding's
            // own create or edit title below.
            if(hBindingUiContext != null){

                //Check first for hBindingUI
                Element root = (Element) hBindingUiContext.get("RootNode");
                // A root element in the context takes priority over the binding's attributes.
                // Under the DOM standard, getAttributeNS returns an empty string when an attribute
                // is absent.
                if(root != null){
                    //Gauge type is based off root node
                	gaugeType = root.getAttributeNS(null, "gaugeType");
                	ledStyle = root.getAttributeNS(null, "ledStyle");
                }
                else{
                    //Gauge type is based off the 'type' attribute
                    gaugeType = binding.getAttribute("type");
                    //LED Style is based off the 'ledStyle' attribute
                    ledStyle = binding.getAttribute("ledStyle");
                }
            }

   	    // Names are stored on the context only when non-empty, so an empty DOM value or a null
   	    // binding attribute leaves earlier values in place.
   	    if(gaugeType != null && gaugeType.length() > 0)
   	    	hBindingUiContext.setGaugeTypeName(gaugeType);
   	    if(ledStyle != null && ledStyle.length() > 0)
   	    	hBindingUiContext.setGaugeLEDStyleName(ledStyle);

   	 //set the dialog's title
            if(gaugeType == null || gaugeType.length() == 0)
                return ((CtrlCubicHier)binding).getCustomDialogTitle(bIsEditBinding);

            
   	    // The gauge type becomes a resource key with a "_title" suffix, so a type value X looks up
   	    // "X_title". That localized text fills the {0} placeholder of the edit or create gauge
   	    // pattern.
   	    gaugeType = DataPresResourceBundle.get(gaugeType + "_title");
   	    final String title = bIsEditBinding ? "EDIT_GAUGE_TITLE" : "CREATE_GAUGE_TITLE";
   	    return MessageFormat.format(DataPresResourceBundle.get(title),new String[]{gaugeType});
        }
        else if(CtrlMapTheme.class.isAssignableFrom(binding.getClass()))
        {
    	    // The binding type is turned into a theme tag name first; unrecognised types produce
    	    // the bar theme title.
    	    return ResourceUtils.getMapThemeTitle(bIsEditBinding, getThemeName(hBindingUiContext.getBindingType()));
        }
        else if(CtrlCubicHier.class.isAssignableFrom(binding.getClass()))
        {
            // Other cubic hierarchy bindings build their own title from the edit/create flag.
            return ((CtrlCubicHier)binding).getCustomDialogTitle(bIsEditBinding);
        }
        else 
        {
            return binding.getCustomDialogTitle();
        }

    }

    /**
     * Builds a map element in the faces namespace with an id from generateUniqueIdForView("map"),
     * then copies every hProps entry as a no-namespace attribute. Keys and values must be Strings
     * or the casts fail. An "id" key in hProps replaces the generated id, because setAttributeNS
     * overwrites an existing attribute.
     */
    public static Element createMapElement(ADFDesignTimeContext dtContext, Document document, Hashtable hProps){
        Element mapElement = document.createElementNS("http://xmlns.oracle.com/dss/adf/faces", "map");
        mapElement.setAttributeNS(null, "id", dtContext.generateUniqueIdForView("map"));
        Enumeration eKeys = hProps.keys();
        while(eKeys.hasMoreElements())
        {
            String key = (String)eKeys.nextElement();
            String value = (String)hProps.get(key);
            mapElement.setAttributeNS(null, key, value);
        }
        return mapElement;
    }

    /**
     * The end date depends on the element's local name: "projectGantt" ends 90 days after today,
     * and any other name ends 2 days after today. The value attribute starts empty and the row
     * variable is named "row".
     */
    public static Element createGanttElement(Document document, String nodeName){
        Element ganttElement = null;
        ganttElement = document.createElementNS("http://xmlns.oracle.com/dss/adf/faces", nodeName);
        ganttElement.setAttributeNS(null, "startTime", getStartDate());
        ganttElement.setAttributeNS(null, "endTime", getEndDate(ganttElement.getLocalName()));
        ganttElement.setAttributeNS(null, "var", "row");
        ganttElement.setAttributeNS(null, "value", "");
        return ganttElement;
    }

    /**
     * Picks the tag from the flag: schedulingGantt gets a 2-day span and projectGantt a 90-day
     * span, through getEndDate.
     */
    public static Element createGanttElement(Document document, boolean isSchedulingGantt){
        Element ganttElement = null;

        if(isSchedulingGantt){
            ganttElement = document.createElementNS("http://xmlns.oracle.com/dss/adf/faces", "schedulingGantt");
        }
        else{
            ganttElement = document.createElementNS("http://xmlns.oracle.com/dss/adf/faces", "projectGantt");
        }

        ganttElement.setAttributeNS(null, "startTime", getStartDate());
        ganttElement.setAttributeNS(null, "endTime", getEndDate(ganttElement.getLocalName()));
        ganttElement.setAttributeNS(null, "var", "row");
        ganttElement.setAttributeNS(null, "value", "");
        return ganttElement;
    }



    /**
     * Formats today in the default time zone as year-month-day. The year is not padded, and month
     * and day get a leading zero below 10, so month 3 and day 5 become "-03-05".
     */
    private static String getStartDate(){
        String date = null;
        Calendar today   = Calendar.getInstance();
        date = new Integer(today.get(Calendar.YEAR)).toString();

        // Calendar.MONTH is zero-based
        int month = today.get(Calendar.MONTH) + 1;
        if(month < 10){
            date = date + "-" + "0" + month;
        }
        else{
            date = date + "-" + month;
        }

        int day   = today.get(Calendar.DATE);
        if(day < 10){
            date = date + "-" + "0" + day;
        }
        else{
            date = date + "-" + day;
        }

        return date;
    }

    /**
     * Calendar.add carries across month and year ends, so adding 2 days to the 30th of a 31-day
     * month gives day 1 of the next month. The formatting then matches getStartDate.
     */
    private static String getEndDate(String rootString){
        String date = null;
        Calendar today   = Calendar.getInstance();
        if(rootString.equals("projectGantt")){
            today.add(Calendar.DATE, 90);
        }
        else{
            today.add(Calendar.DATE, 2);
        }

        date = new Integer(today.get(Calendar.YEAR)).toString();
        // Calendar.MONTH is zero-based
        int month = today.get(Calendar.MONTH) + 1;
        if(month < 10){
            date = date + "-" + "0" + month;
        }
        else{
            date = date + "-" + month;
        }

        int day   = today.get(Calendar.DATE);
        if(day < 10){
            date = date + "-" + "0" + day;
        }
        else{
            date = date + "-" + day;
        }

        return date;
    }

    /**
     * Both the local name and the faces namespace must match. A node created without namespace
     * support has a null local name and returns false.
     */
    public static boolean isMapNode(Node node){
        return "map".equals(node.getLocalName()) &&
                "http://xmlns.oracle.com/dss/adf/faces".equals(node.getNamespaceURI());
    }

    /**
     * Checks the namespace first, then tests the same five tag names held in themeTagNames.
     */
    public static boolean isMapThemeNode(Node node){
        if("http://xmlns.oracle.com/dss/adf/faces".equals(node.getNamespaceURI())){
            String theme = node.getLocalName();
            return (DvtBindingUtils.MAP_BAR_THEME.equals(theme) || DvtBindingUtils.MAP_COLOR_THEME.equals(theme) ||
                    DvtBindingUtils.MAP_PIE_THEME.equals(theme) || DvtBindingUtils.MAP_POINT_THEME.equals(theme) || PREDEFINED_THEME.equals(theme));
        }
        return false;
    }

    /**
     * The bar graph type and every unlisted type map to the bar theme. The predefined theme type
     * has its own tag name.
     */
    public static String getThemeName(int bindingType){
        switch(bindingType){
        case DvtEditor.BINDING_TYPE_MAP_THEME_COLOR:
            return MAP_COLOR_THEME;
        case DvtEditor.BINDING_TYPE_MAP_THEME_PIE_GRAPH:
            return MAP_PIE_THEME;
        case DvtEditor.BINDING_TYPE_MAP_THEME_POINT:
            return MAP_POINT_THEME;
        case DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME:
            return PREDEFINED_THEME;
        case DvtEditor.BINDING_TYPE_MAP_THEME_BAR_GRAPH:
        default:
            return MAP_BAR_THEME;
        }
    }

    /**
     * There is no predefined theme case, so that type falls through to "barChart" along with
     * unknown types.
     */
    public static String getThemeTypeName(int bindingType){
        switch(bindingType){
        case DvtEditor.BINDING_TYPE_MAP_THEME_COLOR:
            return "color";
        case DvtEditor.BINDING_TYPE_MAP_THEME_PIE_GRAPH:
            return "pieChart";
        case DvtEditor.BINDING_TYPE_MAP_THEME_POINT:
            return "point";
        case DvtEditor.BINDING_TYPE_MAP_THEME_BAR_GRAPH:
        default:
            return "barChart";
        }
    }

    /**
     * Inverse of getThemeTypeName for the four chart strings. Null and unknown strings give the
     * bar graph type.
     */
    public static int getBindingTypeFromThemeType(String themeType){
        if("barChart".equals(themeType))
            return DvtEditor.BINDING_TYPE_MAP_THEME_BAR_GRAPH;
        else if("color".equals(themeType))
            return DvtEditor.BINDING_TYPE_MAP_THEME_COLOR;
        else if("pieChart".equals(themeType))
            return DvtEditor.BINDING_TYPE_MAP_THEME_PIE_GRAPH;
        else if("point".equals(themeType))
            return DvtEditor.BINDING_TYPE_MAP_THEME_POINT;
        else
            return DvtEditor.BINDING_TYPE_MAP_THEME_BAR_GRAPH;
    }

    /**
     * Inverse of getThemeName: each of the five tag names maps back to its binding type, and null
     * or unknown names give the bar graph type.
     */
    public static int getThemeBindingType(String themeName){
        if(DvtBindingUtils.MAP_BAR_THEME.equals(themeName))
            return DvtEditor.BINDING_TYPE_MAP_THEME_BAR_GRAPH;
        else if(DvtBindingUtils.MAP_COLOR_THEME.equals(themeName))
            return DvtEditor.BINDING_TYPE_MAP_THEME_COLOR;
        else if(DvtBindingUtils.MAP_PIE_THEME.equals(themeName))
            return DvtEditor.BINDING_TYPE_MAP_THEME_PIE_GRAPH;
        else if(DvtBindingUtils.MAP_POINT_THEME.equals(themeName))
            return DvtEditor.BINDING_TYPE_MAP_THEME_POINT;
        else if(PREDEFINED_THEME.equals(themeName)){
            return DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME;
        }
        else
            return DvtEditor.BINDING_TYPE_MAP_THEME_BAR_GRAPH;
    }

    /**
     * Returns a localized label for each of the five theme tags, and an empty string instead of
     * null for anything else.
     */
    public static String getThemeDisplayType(String themeName){
        if(DvtBindingUtils.MAP_BAR_THEME.equals(themeName)){
            return DvtBindingResources.getResource("MAP_BAR_THEME_DISPLAY_TYPE");
        }
        else if(DvtBindingUtils.MAP_COLOR_THEME.equals(themeName)){
            return DvtBindingResources.getResource("MAP_COLOR_THEME_DISPLAY_TYPE");
        }
        else if(DvtBindingUtils.MAP_PIE_THEME.equals(themeName)){
            return DvtBindingResources.getResource("MAP_PIE_THEME_DISPLAY_TYPE");
        }
        else if(DvtBindingUtils.MAP_POINT_THEME.equals(themeName)){
            return DvtBindingResources.getResource("MAP_POINT_THEME_DISPLAY_TYPE");
        }
        else if(PREDEFINED_THEME.equals(themeName)){
            return DvtBindingResources.getResource("MAP_PREDEFINED_THEME_DISPLAY_TYPE");
        }
        else
            return "";
    }

       
    /**
     * The ADF context creates the application when it is missing, so the private overload always
     * receives one from this path.
     */
    public static void registerBindingFactory(ADFDesignTimeContext dtContext){
        Application cpxApp = dtContext.findOrCreateApplication();
        registerBindingFactory(cpxApp);
    }

    /**
     * The model context only looks up its application; a null result is ignored by the private
     * overload.
     */
    public static void registerBindingFactory(ModelDesignTimeContext dtContext){
        Application cpxApp = dtContext.getApplication();
        registerBindingFactory(cpxApp);
    }

    /**
     * Ensures the application has a factory for the DVT namespace whose class is the faces binding
     * factory. If one already matches, nothing changes. An existing factory with another class
     * name has its class replaced; otherwise a new factory is created for the namespace. Either
     * way the factory is then passed to addFactory.
     */
    private static void registerBindingFactory(Application cpxApp){
        if(null == cpxApp) return;
        
        Factory factory = cpxApp.findFactory("http://xmlns.oracle.com/adfm/dvt");
        if(factory != null && "oracle.adfinternal.view.faces.dvt.model.binding.FacesBindingFactory".equals(factory.getClassName())){
            return;
        }
            
        if(null == factory){
            factory = cpxApp.createFactory();
            factory.setNameSpace("http://xmlns.oracle.com/adfm/dvt");
        }
            
        factory.setClassName("oracle.adfinternal.view.faces.dvt.model.binding.FacesBindingFactory");
        cpxApp.addFactory(factory);    
    }  
    
    /**
     * Only a JDevDesignTimeContext carries an IDE context here; any other ADF context is left
     * untouched.
     */
    public static void addBindingLibrary(ADFDesignTimeContext dtContext) {
        if (!JDevDesignTimeContext.class.isAssignableFrom(dtContext.getClass()))
            return;
        Context ideContext = ((JDevDesignTimeContext)dtContext).getIdeContext();
        addBindingLibrary(ideContext);
    }

    /**
     * Same as the ADF overload, but it checks for JdevDesignTimeContext, the model-side context
     * type.
     */
    public static void addBindingLibrary(ModelDesignTimeContext dtContext) {
        if (!JdevDesignTimeContext.class.isAssignableFrom(dtContext.getClass()))
            return;
        Context ideContext = ((JdevDesignTimeContext)dtContext).getIdeContext();
        addBindingLibrary(ideContext);
    }

    /**
     * Adds the DVT databinding runtime and JEWT libraries to the project taken from the IDE
     * context.
     */
    private static void addBindingLibrary(Context context) {
        Project project = context.getProject();
        JProjectLibraries jLibraries = JProjectLibraries.getInstance(project);
        jLibraries.addLibrary("ADF DVT Faces Databinding Runtime");
        jLibraries.addLibrary("Oracle JEWT");
    }

    /**
     * The theme tag names are the local names of the DataPresConstants theme keys, so they follow
     * those keys; the predefined theme name is a literal.
     */
    public static final String MAP_BAR_THEME   = DataPresConstants.DVT_FACES_MAP_BAR_GRAPH_THEME_KEY.getLocalName();
    public static final String MAP_COLOR_THEME = DataPresConstants.DVT_FACES_MAP_COLOR_THEME_KEY.getLocalName();
    public static final String MAP_PIE_THEME   = DataPresConstants.DVT_FACES_MAP_PIE_GRAPH_THEME_KEY.getLocalName();
    public static final String MAP_POINT_THEME = DataPresConstants.DVT_FACES_MAP_POINT_THEME_KEY.getLocalName();
    public static final String PREDEFINED_THEME = "predefinedTheme";
    /**
     * Lists all five theme tag names in the order bar, color, pie, point, predefined.
     */
    public static final String[] themeTagNames = {MAP_BAR_THEME, MAP_COLOR_THEME, MAP_PIE_THEME, MAP_POINT_THEME, PREDEFINED_THEME};

    
}
