/*
 * Keeps one ContextData per AppContext, keyed by the context's last code, plus a separate slot for
 * the holder whose AppContext is null, the root. setContext routes each holder to that slot or to
 * the map. getContext throws IllegalStateException unless isInitialized is true for the same
 * context, and the exception message lists the known keys.
 */
package eu.pelravex.vas.context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContextManager implements ContextTransformer
{
	private Map<String, ContextData> contexts = new HashMap<>( 3 );
	// holder for the null (root) context
	private ContextData rootContext;

	private void putContext( ContextData contextHolder )
	{
		// The holder is stored under getContextId while lookups use getLastCode, so it is found
		// only when both give the same string. A second holder with the same id replaces the
		// first.
		contexts.put( contextHolder.getContextId(), contextHolder );
	}

	private boolean hasContext( AppContext context )
	{
		return contexts.containsKey( context.getLastCode() );
	}

	@Override
	public AppContext transform( AppContext input )
	{
		// Returns the input unchanged, null included.
		return input == null ? null : input;
	}

	public ContextData getContext( AppContext context )
	{
		if( !isInitialized( context ) )
			throw new IllegalStateException(
					"Context manager was asked for not initialized context. This shouldn't happen. Asked context id: "
							+ context + ", has contexts "
							+ new ArrayList<>( contexts.keySet() ).toString() );
		if( context == null )
		{
			return rootContext;
		}
		else
		{
			return contexts.get( context.getLastCode() );
		}
	}

	public void setContext( ContextData context )
	{
		if( context.getAppContext() == null )
		{
			rootContext = context;
		}
		else
		{
			putContext( context );
		}
	}

	public boolean isInitialized( AppContext context )
	{
		if( context == null )
		{
			return rootContext != null;
		}
		else
		{
			return hasContext( context );
		}
	}
}
