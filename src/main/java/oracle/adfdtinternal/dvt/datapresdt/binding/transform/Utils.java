/*
 * Prints a DataAccess cube as text to a PrintWriter through a lazily created shared instance, and
 * offers static helpers that sort Java class names into date, number and string kinds and convert
 * a value to one of those types with TypeFactory. dumpCubeResults writes the current members of
 * the page edge (2), then the column edge (0) through dumpEdgeCursor, then one line per row slice
 * of edge 1 with that row's layer labels and the "dataValue" of each column. calcSpan sets how far
 * dumpEdgeCursor steps along an edge at each layer.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import java.io.PrintWriter;
import java.util.Date;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.jbo.domain.TypeFactory;

public class Utils {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    protected static Utils m_utils = null;

    public static Utils getInstance() {
        if (null == m_utils) {
            m_utils = new Utils();
        }
        
        return m_utils;
    }
    
    /**
     * Any Throwable from the dump, including the out-of-range exceptions, is printed as a stack
     * trace to pw instead of reaching the caller. Member labels use the "value" metadata type.
     */
    public void dumpCubeResults(PrintWriter pw, DataAccess da) {
        try {
            dumpCubeResults(pw, da, "value");
        } catch (Throwable t) {
            t.printStackTrace(pw);
        }
    }
  
    protected void dumpCubeResults(PrintWriter pw, DataAccess da, String type)
                                                               throws ColumnOutOfRangeException,
                                                                      RowOutOfRangeException,
                                                                      LayerOutOfRangeException,
                                                                      SliceOutOfRangeException,
                                                                      EdgeOutOfRangeException {
        pw.println("---------------BaseDataAccesscrosstab body start---------------");
        if (da != null) {
            pw.println("Page values:");
            // The current slice of edge 2 selects which member of each page layer is printed.
            dumpCurrentIndex(pw, da, 2, da.getEdgeCurrentSlice(2), new MetadataMap(new String[] { type }));
            pw.println();
            pw.println("Column header:");
            int edge = 0;
            dumpEdgeCursor(pw, da, edge, type);
            pw.println();
            Object val = null;
            int rowExtent = da.getEdgeExtent(1);

            for (int row = 0; row < rowExtent; row++) {
                int layers = da.getLayerCount(1);
                for (int depth = 0; depth < layers; depth++) {
                    // A row label is printed only at the layer where that member starts. Other
                    // layers get "----- " so that the cells stay in columns. Cells that return
                    // null are printed as "NA,".
                    if (da.getMemberStartLayer(1, depth, row) == depth)
                        pw.print(da.getMemberMetadata(1, depth, row, type) +
                                 " | ");
                    else
                        pw.print("----- ");
                }
    
                int colExtent = da.getEdgeExtent(0);
                for (int column = 0; column < colExtent; column++) {
                    val = da.getValue(row, column, "dataValue");
                    if (val != null) {
                        pw.print(val.toString() + ",");
                    }
                    else {
                        pw.print("NA,");
                    }
                }
                pw.println();
            }
        }
        pw.println("----------------BaseDataAccesscrosstab body end----------------");
    }

    protected void dumpCurrentIndex(PrintWriter pw, DataAccess da, int edge,
                                    int index,
                                    MetadataMap map) throws LayerOutOfRangeException,
                                                       SliceOutOfRangeException,
                                                       EdgeOutOfRangeException {
        if (da != null) {
            int pageDimCount = da.getLayerCount(edge);
            // With no layers on the edge, this return also keeps -1 from being passed as a layer
            // to getMemberHPos.
            if (pageDimCount == 0) {
                return;
            }

            // The hierarchical position of the innermost layer at the current slice holds one
            // member index per layer, so context[page] is the member at layer page. When it is
            // null, only the layer names are printed.
            int[] context =
                da.getMemberHPos(edge, pageDimCount - 1, da.getEdgeCurrentSlice(edge));
            for (int page = 0; page < pageDimCount; page++) {
                pw.print(da.getLayerMetadata(edge, page, "dimDisplayName") +
                         ": ");

                if (context == null) {
                    pw.println();
                } else {
                    pw.println(da.getMemberMetadata(edge, context, page,
                                                   context[page],
                                                   map.getTypeAt(0)));
                }
            }
        }
    }

    public void dumpEdgeCursor(PrintWriter pw, DataAccess da, int edge,
                               String type) throws EdgeOutOfRangeException,
                                                   LayerOutOfRangeException,
                                                   SliceOutOfRangeException {
        pw.println("------------BaseDataAccessedge metadata start-----------");
        if (da != null) {
            int dimCount = da.getLayerCount(edge);
            int count = da.getEdgeExtent(edge);

            for (int depth = 0; depth < dimCount; depth++) {
                pw.println(da.getLayerMetadata(edge, depth, "dimDisplayName"));
                // The index advances by calcSpan, so an outer member that covers several slices is
                // printed once. For example, with two layers and an outer member of extent 3 at
                // index 0, depth 0 visits index 0 and then 3, while depth 1 visits 0, 1, 2 and 3.
                for (int index = 0; index < count;
                     index += calcSpan(da, edge, depth, index)) {

                    // " | " is printed where the member at this depth starts on the same slice as
                    // the member one layer out, which marks the start of a new outer group. It
                    // never appears at depth 0 or at index 0.
                    if ((depth > 0) && (index > 0)) {
                        int start1 = da.getMemberStartSlice(edge, depth - 1, index);
                        int start2 = da.getMemberStartSlice(edge, depth, index);

                        if (start1 == start2)
                            pw.print(" | ");
                    }


                    if (da.getMemberStartLayer(edge, depth, index) == depth)
                        pw.print(da.getMemberMetadata(edge, depth, index,
                                                     type) + ",");
                    else
                        pw.print("----- ");
                }
                pw.println();
            }
        }
        pw.println("-------------BaseDataAccessedge metadata end------------");
    }

    protected int calcSpan(DataAccess da, int edge, int depth,
                           int index) throws EdgeOutOfRangeException,
                                             LayerOutOfRangeException,
                                             SliceOutOfRangeException {
        // Members of the innermost layer always span one slice. Members of outer layers span their
        // extent as reported by getMemberExtent.
        if (depth == da.getLayerCount(edge) - 1) {
            return 1;
        } else {
            return da.getMemberExtent(edge, depth, index);
        }
    }
    
    /**
     * Matches the exact fully qualified class name, so a subclass of a listed type does not count.
     */
    public static boolean isDateType(String javaType) {
        return ("oracle.jbo.domain.Date".equals(javaType) || 
                "java.util.Date".equals(javaType) ||
                "oracle.jbo.domain.Timestamp".equals(javaType) || 
                "java.sql.Timestamp".equals(javaType) ||
                "java.sql.Date".equals(javaType));
    }

    public static boolean isNumberType(String javaType) {
        return ("java.lang.Number".equals(javaType) || 
                "java.lang.Integer".equals(javaType) ||
                "java.lang.Long".equals(javaType) || 
                "java.lang.Float".equals(javaType) ||
                "java.lang.Double".equals(javaType) ||
                "oracle.jbo.domain.Number".equals(javaType));
    }

    public static boolean isStringType(String javaType) {
        return "java.lang.String".equals(javaType);
    }

    /**
     * The runtime class name picks the target: date kinds become java.util.Date, number kinds
     * become Double, and String stays String. For example, a java.lang.Integer is turned into a
     * Double by TypeFactory. A null value, or a class on none of the lists such as
     * java.math.BigDecimal, returns null.
     */
    public static Object getJavaValue(Object value) {
        if (value != null) {
            String javaType = value.getClass().getName();
            Class javaClass = null;
            if (isDateType(javaType)) {
                javaClass = Date.class;
            }
            else if (isNumberType(javaType)) {
                javaClass = Double.class;
            }
            else if (isStringType(javaType)) {
                javaClass = String.class;
            }

            if (javaClass != null) {
                Object javaValue = TypeFactory.getInstance(javaClass, value);
                return javaValue;
            }
        }

        return null;
    }
}
