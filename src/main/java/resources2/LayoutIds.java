package resources2;

/**
 * Id constants.
 * 
 */
public final class LayoutIds
{

	/**
	 * Public static but not final, so code using this field reads the current value at run time
	 * instead of a copy inlined by the compiler.
	 */
	public static int layoutA = 2131233510;

}
