/*
 * Holds one non-final static string, a label ending in a pipe separator.
 */
package remote.ops;

public final class LogTags {


    public static String lormeLorTag ="REMOTE MANAGEMENT |";
}
