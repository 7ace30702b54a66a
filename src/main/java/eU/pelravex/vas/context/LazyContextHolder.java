/*
 * Resolves the ContextData for one AppContext on first request and caches it for later calls.
 */
package eu.pelravex.vas.context;

import app.collect.Converter;

public class LazyContextHolder implements ContextProvider3
{
	private ContextFactory contextFactory;
	private ContextManager contextManager;
	private AppContext context;
	private ContextData resolved;
	private Converter<? super AppContext, ? extends ContextData> initializer;

	public LazyContextHolder( ContextFactory contextFactory,
			ContextManager contextManager, AppContext context,
			Converter<? super AppContext, ? extends ContextData> initializer )
	{
		super();
		this.contextFactory = contextFactory;
		this.contextManager = contextManager;
		this.context = context;
		this.initializer = initializer;
	}

	@Override
	public ContextData getContextHolder()
	{
		if( resolved == null )
		{
			// A holder already in the manager wins. Otherwise the initializer is tried, and only a
			// non-null result from it is registered. A holder made by the factory is cached here
			// but never stored in the manager. If the factory also returns null, the next call
			// tries again.
			if( !contextManager.isInitialized( context ) )
			{
				resolved = initializer.convert( context );
				if( resolved == null )
				{
					resolved = contextFactory.createContext( context );
				}
				else
				{
					contextManager.setContext( resolved );
				}
			}
			else
			{
				resolved = contextManager.getContext( context );
			}
		}
		return resolved;
	}

}
