/*
 * Provides one shared converter that turns an item holder into a display-name string.
 */
package valsarex.hello;

import app.collect.Converter;
import app.collections3.CollectionFunctions;
import app.events.filter.Predicates;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.matchers.HasDisplayName;
import eu.pelravex.vas.matchers.Mappers;

public final class SessionStringMappers {

    /**
     * Takes the holder's getItems2 collection, keeps only the items that are HasDisplayName
     * instances, casts them, and passes the result to the display-name mapper. Items of any other
     * type are dropped before mapping.
     */
    private static final Converter<ItemCollectionHolder, String> sessionStringMapper = Functions.wrap(ItemCollectionHolder::getItems2)
            .andThen(CollectionFunctions.filterIterable(Predicates.instanceOf(HasDisplayName.class)))
            .andThen(Functions.castTo(HasDisplayName.class))
            .andThen(Mappers.displayNameMapper());

    public static Converter<ItemCollectionHolder, String> getSessionStringMapper() {
        return sessionStringMapper;
    }
}
