package app.resources;

/**
 * These fields are not final, so they are not compile-time constants. Callers read the current
 * value each time, and none of them can serve as a switch case label.
 */
public final class DrawableIds {
	/**
	 * drawablea through drawabled run 2131165445 to 2131165448, one apart. drawablee jumps to
	 * 2131165464, so stepping by one from any field does not reach the next field.
	 */
	public static int drawablea = 2131165445;
	public static int drawableb = 2131165446;
	public static int drawablec = 2131165447;
	public static int drawabled = 2131165448;
	public static int drawablee = 2131165464;
	public static int drawablef = 2131165469;
	public static int drawableg = 2131165470;
	public static int drawableh = 2131165471;
	public static int drawablei = 2131165472;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int clusterSize = com.calnono.one.pl.app.R.dimen.cluster_size;
	// (end of the names added for the importers)
}
