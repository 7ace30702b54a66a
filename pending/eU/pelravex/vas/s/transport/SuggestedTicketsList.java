/*
 * Supplies a suggested-products list with the section title "SUGGESTED" and the default category
 * grouping from ProductFilters. Each requested id is used as its only part id.
 */
package eu.pelravex.vas.s.transport;

import app.collect.Converter;

import eu.pelravex.vas.category.DescribedCategory;
import eu.pelravex.vas.suggested2.ProductFilters;
import eu.pelravex.vas.suggested3.SuggestedProductsFragment;

import java.util.Collections;

public class SuggestedTicketsList extends SuggestedProductsFragment {
    @Override
    protected Iterable<String> getPartIds(String id) {
        // One id maps to exactly one part: for example, "abc" yields the list ["abc"].
        return Collections.singletonList(id);
    }

    @Override
    protected Converter<? super DescribedCategory, ? extends Integer> getGroupKeyFunction() {
        return ProductFilters.createDefaultMapper();
    }

    @Override
    protected String getSectionTitle() {
        return "SUGGESTED";
    }
}
