/*
 * Exposes an event propagator of category lists; SuggestedProductsFragment chains each received
 * product list into it.
 */
package eu.pelravex.vas.suggested2;

import com.dorrebex.android.logic.event.EventPropagator;

import eu.pelravex.vas.category.Category;

import java.util.List;

public interface ProductListSource {
    EventPropagator<List<Category>> observeProducts();
}
