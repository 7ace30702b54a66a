package suggest;

import java.util.List;

/**
 * Class representing result of the suggestion load operation.
 * It contains list of suggestions and the query (text with which suggestions should be matched)
 * 
 */
public class SuggestionResult<S>
{
	/**
	 * Either field may be null. The watcher drops results with a null query and does not pass a
	 * null list to the consumer.
	 */
	private List<? extends S> suggestions;
	private String query;

	public SuggestionResult(List<? extends S> suggestions, String query)
	{
		super();
		this.suggestions = suggestions;
		this.query = query;
	}

	/**
	 * Gets the query for which the suggestions were loaded.
	 * 
	 * @return the query
	 */
	public String getQuery()
	{
		return query;
	}

	/**
	 * Gets list of suggestions.
	 * 
	 * @return the suggestions
	 */
	public List<? extends S> getSuggestions()
	{
		return suggestions;
	}
}
