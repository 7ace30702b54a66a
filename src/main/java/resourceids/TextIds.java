package resourceids;

/**
 * Text resource identifier; it must match the generated resource id.
 */
public final class TextIds {
	public static int text1 = 2131624409;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int fragmentLayout = com.calnono.one.pl.app.R.layout.fragment_layout;
	// (end of the names added for the importers)
}
