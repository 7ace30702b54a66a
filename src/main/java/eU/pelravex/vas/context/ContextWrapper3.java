/*
 * Adapts a ContextProvider3 to ContextProvider2, asking the provider for its holder on every
 * getAppContext call.
 */
package eu.pelravex.vas.context;

public class ContextWrapper3 implements ContextProvider2
{

	private ContextProvider3 provider;

	public ContextWrapper3( ContextProvider3 provider )
	{
		super();
		this.provider = provider;
	}

	@Override
	public AppContext getAppContext()
	{
		return provider.getContextHolder().getAppContext();
	}

}
