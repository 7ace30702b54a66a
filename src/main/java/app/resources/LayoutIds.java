package app.resources;

/**
 * The only field is public, static and not final. Any code can replace it, and every reader then
 * gets the new value.
 */
public final class LayoutIds {
	public static int layouta = 2130969556;
}
