package suggest;

/**
 * Interface defining API for the filter deciding whether suggestions
 * should be loaded for the current query (this can involve also faking the query to load suggestions or ignoring the changes in the query)
 * 
 */
public interface SuggestionPolicy
{
	/**
	 * Indicates if the query should force the refresh of suggestions (if the same query is made twice, the query
	 * should be loaded twice)
	 * 
	 * @return true if suggestions are shown even for an unchanged query
	 */
	public boolean isForceUpdate();

	/**
	 * Allows to normalize the query for execution.
	 * 
	 * @param query
	 *            the typed text
	 * @return String to be used as query (not necessarily the same as query)
	 */
	public String normalize(String query);

	/**
	 * Checks whether the given query should be processed
	 * 
	 * @param query
	 *            the normalized query
	 * @return true if suggestions should be loaded for the query
	 */
	public boolean accepts(String query);

}
