/*
 * Helpers reporting whether a Flags value, or the flags of a HasFlags object, has either flag set.
 */
package eu.pelravex.vas.amount;

public class FlagUtils {
	public static boolean anyFlag(Flags flags) {
		return either(flags.isParametrized(), flags.isVarianted());
	}
	
    public static boolean anyFlagOf(HasFlags hasFlags) {
    	final Flags flags = hasFlags.getFlags();
        return anyFlag(flags);
    }
    
    public static boolean either(boolean parametrize, boolean variant) {
    	return parametrize || variant;
    }
}
