package suggest;

/**
 * Policy that allows to run the suggestion only when the input is non empty (contains something).
 * 
 */
public class NonEmptyPolicy implements SuggestionPolicy
{
	/**
	 * One shared instance is enough because the policy keeps no state.
	 */
	public static final SuggestionPolicy INSTANCE = new NonEmptyPolicy();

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
		// Only the empty string is rejected; text made only of spaces still triggers a load.
		return !query.isEmpty();
	}

}
