/*
 * Holds two named integer identifiers in public static fields for callers to read.
 */
package app.resources7;

public final class StringRes
{
	public static int appName = 2131624170;
	public static int appSlogan = 2131624368;
}
