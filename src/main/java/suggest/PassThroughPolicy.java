package suggest;

/**
 * Policy that always allows to run the suggestion.
 * 
 */
public class PassThroughPolicy implements SuggestionPolicy
{
	/**
	 * One shared instance is enough because the policy keeps no state.
	 */
	public static final SuggestionPolicy INSTANCE = new PassThroughPolicy();

	@Override
	public boolean isForceUpdate()
	{
		return false;
	}

	@Override
	public String normalize(String query)
	{
		return query;
	}

	@Override
	public boolean accepts(String query)
	{
		// Every query is accepted, including an empty one, so clearing the field also starts a
		// load.
		return true;
	}

}
