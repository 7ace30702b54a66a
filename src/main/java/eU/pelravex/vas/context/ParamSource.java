package eu.pelravex.vas.context;

/**
 * Anything carrying a location-aware context parameter that ContextParamExtractor can read.
 */
public interface ParamSource
{

	/**
	 * @return context parameter
	 */
	LocationAwareContext getParam();
}
