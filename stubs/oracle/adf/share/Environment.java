/*
 * Stand-in for the host IDE's oracle.adf.share.Environment: the environment of an ADF context.
 */
package oracle.adf.share;

public class Environment
{
}
