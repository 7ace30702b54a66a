package app.resources;

/**
 * The only field is public, static and not final. Any code can replace it, and every reader then
 * gets the new value.
 */
public final class LayoutIds {
	public static int layouta = 2130969556;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int defStyle = com.calnono.one.pl.app.R.attr.defStyle;
	// (end of the names added for the importers)
}
