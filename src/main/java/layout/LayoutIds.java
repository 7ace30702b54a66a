package layout;

/**
 * Non-final field, so the value is read at run time rather than inlined.
 */
public final class LayoutIds {

	public static int layoutId = 2130969534;
}
