package eu.pelravex.vas.common;

/**
 * An object which should be able to change own properties on base of flag value.
 */
public interface ParamsModifier<Params> {

	/**
	 * Returns the params to use for the given flag value.
	 */
	Params withFlag(boolean flag, Params container);

}
