package resourceids;

/**
 * Layout identifiers; values must match the app's generated resource ids.
 */
public final class LayoutIds {
	public static int layout1 = 2131429740;
	public static int layout2 = 2131432042;
}
