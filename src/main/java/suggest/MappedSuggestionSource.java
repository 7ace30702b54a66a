package suggest;

import java.util.List;

import app.collect.Converter;

/**
 * Converter mapping the T source to the {@link SuggestionResult}.
 * It is using T to determine query used for the suggestions and
 * to get a list of suggestions.
 * 
 */
public class MappedSuggestionSource<T, Suggestion> implements Converter<T, SuggestionResult<Suggestion>>
{
	/**
	 * Both functions read the same source object.
	 */
	private Converter<? super T, ? extends List<? extends Suggestion>> suggestionsFunction;
	/**
	 * The query must equal the text the suggestions were loaded for, because the watcher compares
	 * it with the last displayed query.
	 */
	private Converter<? super T, ? extends String> queryFunction;

	public MappedSuggestionSource(Converter<? super T, ? extends List<? extends Suggestion>> suggestionsFunction,
			Converter<? super T, ? extends String> queryFunction)
	{
		super();
		this.suggestionsFunction = suggestionsFunction;
		this.queryFunction = queryFunction;
	}

	@Override
	public SuggestionResult<Suggestion> convert(T source)
	{
		// Java evaluates arguments left to right, so the suggestions function runs before the
		// query function.
		return new SuggestionResult<Suggestion>(suggestionsFunction.convert(source), queryFunction.convert(source));
	}
}
