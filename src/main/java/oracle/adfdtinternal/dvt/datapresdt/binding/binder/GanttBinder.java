/*
 * Binds a Gantt component. The GanttModelProvider populates the bindings first, then
 * applyProperties writes the value expression and a default startTime/endTime window onto the root
 * element. Both dates come from the current system calendar as year-month-day strings joined by
 * dashes. The end date lies 90 days ahead for a projectGantt root and 2 days ahead for any other
 * local name.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.binder;

import java.util.Calendar;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdtinternal.dvt.datapresdt.dnd.GanttModelProvider;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GanttBinder extends DvtBaseBinder {
    public GanttBinder() {
        super();
    }

    public void bind(ADFDesignTimeContext dtContext,
                     CreationContext creationContext,
                     ModelProvider modelProvider,
                     Node insertionSubtreeRoot, Element root, Map properties) {
        GanttModelProvider gmp = ((GanttModelProvider)modelProvider);

        gmp.populateBinding(dtContext, creationContext, modelProvider, insertionSubtreeRoot, root,
                            properties);
        // Runs only after populateBinding has finished, so the attributes are written on a root
        // whose bindings are already in place.
        applyProperties(dtContext, creationContext, modelProvider, insertionSubtreeRoot, root,
                        properties);
    }
    protected void applyProperties(ADFDesignTimeContext dtContext,
                                   CreationContext creationContext,
                                   ModelProvider modelProvider,
                                   Node insertionSubtreeRoot, Element root,
                                   Map properties){
        GanttModelProvider gmp = ((GanttModelProvider)modelProvider);
        String strBindingExpr = gmp.getValueExpression();
        // value is set only when the provider has an expression, but startTime and endTime are
        // always overwritten.
        if (strBindingExpr != null)
            root.setAttributeNS(null, "value", strBindingExpr);
        root.setAttributeNS(null, "startTime", getStartDate(root.getLocalName()));
        root.setAttributeNS(null, "endTime", getEndDate(root.getLocalName()));
    }
        /**
         * The argument is ignored. Calendar months are zero-based, hence the +1, and month and day
         * are padded to two digits: MONTH 2 and day 5 give "-03-05" after the year.
         */
        public String getStartDate(String rootString) {
            String date=null;
            Calendar today = Calendar.getInstance();
            date=new Integer(today.get(Calendar.YEAR)).toString();
                  int month=today.get(Calendar.MONTH)+1;
                  if (month<10){
                         date=date+"-"+"0"+month;
                     }else{
                             date= date+"-"+month;
                         }
                     int day=today.get(Calendar.DAY_OF_MONTH);

                     if (day<10){
                            date=date+"-"+"0"+day;
                        }else{
                                date=date+"-"+day;
                            }

            return date;
        }
        public String getEndDate(String rootString) {
            String date=null;
            Calendar today = Calendar.getInstance();
            // rootString must be non-null or equals throws. Calendar.add normalises the fields, so
            // adding 2 days to the last day of a month rolls into the next month, and the next
            // year if needed.
            if (rootString.equals("projectGantt")){
                today.add(Calendar.DATE, 90);
                }else{
                        today.add(Calendar.DATE, 2);
                    }
            date=new Integer(today.get(Calendar.YEAR)).toString();
                  int month=today.get(Calendar.MONTH)+1;
                  if (month<10){
                         date=date+"-"+"0"+month;
                     }else{
                             date= date+"-"+month;
                         }
                     int day=today.get(Calendar.DAY_OF_MONTH);

                     if (day<10){
                            date=date+"-"+"0"+day;
                        }else{
                                date=date+"-"+day;
                            }
            return date;
        }
        /**
         * Prints the year, the zero-based month and the day to standard output and returns
         * nothing.
         */
        public void getCurrentDate(){
            Calendar today = Calendar.getInstance();
            System.out.println(today.get(Calendar.YEAR));
            System.out.println(today.get(Calendar.MONTH));
            System.out.println(today.get(Calendar.DAY_OF_MONTH));
            }
    
}
