/*
 * Stand-in for the host IDE's oracle.bali.ewt.util.StringUtils: the mnemonic helpers: an ampersand in a label marks its mnemonic.
 */
package oracle.bali.ewt.util;

/** The toolkit's copy of the mnemonic helpers of oracle.bali.share.nls.StringUtils. */
public class StringUtils extends oracle.bali.share.nls.StringUtils
{
}
