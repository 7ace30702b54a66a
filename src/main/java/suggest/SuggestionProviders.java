package suggest;

import app.collections3.CollectionFunctions;

import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.HasCaption;
import eu.pelravex.vas.matchers.Mappers;

import app.collect.Converter;

import java.util.List;

/**
 * Class containing a helper method to create a Converter to map the source
 * to the {@link SuggestionResult} (class representing the result of the suggestion queries).
 * The source object needs to contain a list of suggestions and a caption used as the query of the suggestions.
 * 
 */
public final class SuggestionProviders
{
	/**
	 * The raw constructor call leaves the generic types unchecked. The caller must pass a mapper
	 * whose output elements really are H.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T extends DataCollection<S> & HasCaption, H, S> Converter<T, SuggestionResult<H>> create(Converter<? super List<S>, ? extends List<? extends H>> mapper)
	{
		// The suggestions come from the collection items passed through mapper, and the query
		// comes from the caption. That is why T must be both a DataCollection and HasCaption.
		return new MappedSuggestionSource(Functions.compose(CollectionFunctions.<S>collectionData(), mapper), Mappers.captionMapper());
	}
}
