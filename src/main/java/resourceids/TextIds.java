package resourceids;

/**
 * Text resource identifier; it must match the generated resource id.
 */
public final class TextIds {
	public static int text1 = 2131624409;
}
