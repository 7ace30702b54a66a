/*
 * Result listener that hands each delivered ContextData to ContextManager.setContext, which stores
 * it as the root or under its context id.
 */
package eu.pelravex.vas.context;

import operation.binding.ResultListener;

public class ContextResultCallback implements ResultListener<ContextData>
{
	private ContextManager manager;

	public ContextResultCallback( ContextManager manager )
	{
		super();
		this.manager = manager;
	}

	public void onResult( ContextData result )
	{
		manager.setContext( result );
	}

}
