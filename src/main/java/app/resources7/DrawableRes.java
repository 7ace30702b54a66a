/*
 * Maps readable names to fixed integer identifiers held in public static fields. Callers read
 * these values directly by name.
 */
package app.resources7;

public final class DrawableRes
{
	public static int logoIcon = 2131232704;
	public static int bannerImage = 2131233058;
	public static int arrowIcon = 2131233066;
	public static int cardBackground = 2131233850;
	public static int cardShadow = 2131233851;
	public static int dialogIcon = 2131234139;
	public static int menuIcon = 2131234152;
	public static int toolbarIcon = 2131234667;
	public static int splashImage = 2131234668;
}
