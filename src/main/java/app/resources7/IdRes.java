/*
 * Maps readable names to fixed integer identifiers held in public static fields.
 */
package app.resources7;

public final class IdRes
{
	public static int titleView = 2131429501;
	public static int contentView = 2131431124;
	public static int footerView = 2131431125;
}
