/*
 * Creates a ContextData for an AppContext; LazyContextHolder uses it as its last fallback.
 */
package eu.pelravex.vas.context;

/**
 * Fabryka kontekstu.
 */
public interface ContextFactory
{

	ContextData createContext( AppContext context );
}
