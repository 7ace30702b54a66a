/*
 * Picks a view creator and filler for a data item, caching creators that had to be built. convert
 * first checks its own match table. On a miss it asks the source table for a creator source,
 * builds the creator for this item, and registers it under the source's matcher. Later items that
 * match the same matcher then get that creator without rebuilding it.
 */
package eu.pelravex.vas.product;

import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import app.collect.Converter;

import view.creator.ViewCreatorSource;

public class ProductViewCreatorSelector<T>
    implements Converter<T, ViewCreatorAndFiller<? super T>> {

    private Match<T, ViewCreatorAndFiller<? super T>> viewCreatorMatches;
    private Match<T, ViewCreatorSource<T, ? super T>> fillerMatches;

    public ProductViewCreatorSelector(Match<T, ViewCreatorSource<T, ? super T>> source) {
        viewCreatorMatches = new Match<T, ViewCreatorAndFiller<? super T>>();
        fillerMatches = source;
    }

    @Override
    public ViewCreatorAndFiller<? super T> convert(T data) {
        ViewCreatorAndFiller<? super T> result;
        result = viewCreatorMatches.getResult(data);
        // A cached hit returns before the source table is consulted at all.
        if (result != null) {
            return result;
        }

        ViewCreatorSource<T, ? super T> creatorSource = fillerMatches.getResult(data);
        if (creatorSource != null) {
            result = creatorSource.create(data);

            // Also save the value because we had to do some work to get it
            viewCreatorMatches
                    .when(fillerMatches.getMatcher(data))
                    .then(result);

            return result;

        } else {
            // When neither table matches, the result is null and nothing is cached.
            return null;
        }
    }
}
