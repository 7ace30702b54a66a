/*
 * Holds one string resource id as a public, mutable static field.
 */
package layout;

public final class StringIds {

	public static int resourceId = 2131165547;
}
