/*
 * Turns a category's tag into a group resource id by prefix-matching the text, and filters
 * category lists by a text.
 */
package eu.pelravex.vas.suggested2;

import app.res.AttrIds;
import app.collect.Converter;
import app.collections3.CollectionFunctions;
import app.events.filter.Predicates;

import com.dorrebex.android.toolkit.Match;

import eu.pelravex.vas.category.BaseCategory;
import eu.pelravex.vas.category.Category;
import eu.pelravex.vas.category.DescribedCategory;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.EventFilters;

import java.util.List;

public final class ProductFilters {

    /**
     * Each call returns a new Match, so the rules that createCategoryMapper adds never reach the
     * default mapper.
     */
    private static Match<String, Integer> createTransportMatch() {
        Match<String, Integer> idMatch = new Match<>();
        idMatch.when(Predicates.startsWithText("TRANSPORT TICKETS")).then(AttrIds.transportTickets);
        return idMatch;
    }

    /**
     * Only the transport rule applies here: a tag such as "TRANSPORT TICKETS CITY" gives
     * AttrIds.transportTickets.
     */
    public static Converter<? super DescribedCategory, ? extends Integer> createDefaultMapper() {
        return Functions.wrap(BaseCategory::getCategoryTag)
                        .andThen(Functions.matchFunction(createTransportMatch()));
    }

    /**
     * Starts from the transport rule and adds prefixes, so "TAXI NIGHT" gives AttrIds.taxi and
     * "PARKINGS ZONE" gives AttrIds.parkings.
     */
    public static Converter<? super DescribedCategory, ? extends Integer> createCategoryMapper() {
        Match<String, Integer> idMatch = createTransportMatch();
        idMatch.when(Predicates.startsWithText("PARKINGS")).then(AttrIds.parkings);
        idMatch.when(Predicates.startsWithText("TAXI")).then(AttrIds.taxi);
        idMatch.when(Predicates.startsWithText("AUTOPAY")).then(AttrIds.autopay);
        return Functions.wrap(BaseCategory::getCategoryTag)
                        .andThen(Functions.matchFunction(idMatch));
    }

    public static Converter<? super List<Category>, Category> filterBy(CharSequence filter) {
        // The text filter comes from EventFilters and is applied to each element of the given
        // list.
        return CollectionFunctions.filterIterable(EventFilters.charSequenceFilter(filter));
    }

    public static Converter<Category, Category> mapItems(CharSequence filter) {
        // Reads the category's items and passes them through the same text filter.
        return Functions.wrap(Category::getItems6).andThen(filterBy(filter));
    }
}
