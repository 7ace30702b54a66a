/*
 * Supplies a ContextData holder; LazyContextHolder resolves one and caches it.
 */
package eu.pelravex.vas.context;

public interface ContextProvider3
{

	ContextData getContextHolder();
}
