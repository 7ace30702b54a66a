/*
 * Holds a single resource id as a public static int that is not final, so code can reassign it at
 * runtime.
 */
package resources3;

public final class StringIds {
    public static int stringIdA = 2131624337;
}
