/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.metadata.creators.table.v2.TablePropertyFilter: which table properties an editor offers.
 */
package oracle.adfdtinternal.view.rich.metadata.creators.table.v2;

public class TablePropertyFilter
{
}
