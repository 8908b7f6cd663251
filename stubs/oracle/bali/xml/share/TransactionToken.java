/*
 * Stand-in for the host IDE's oracle.bali.xml.share.TransactionToken: only the members that the add-in calls.
 */
package oracle.bali.xml.share;

public class TransactionToken
{
}
