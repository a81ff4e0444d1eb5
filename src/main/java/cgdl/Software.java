/*
 * Holds the version, used in the log file name, and the tool name.
 */
package cgdl;

public class Software
{
	final public static String VERSION="0.4.1";
	final public static String TOOLNAME="ChemCam Lab Tool";
}
