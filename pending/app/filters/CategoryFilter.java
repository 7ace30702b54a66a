/*
 * Sort-mode option rule that exposes the items of the last AvailabilityCatalog it received and
 * writes the chosen id into the shared SearchParams. The dispatcher hands it the catalog through
 * onFilterChanged and drops it on onFilterCleared, so getOptions and getItems rely on a catalog
 * having been delivered. Choosing an option triggers a list refresh.
 */
package app.filters;

import options.OptionItem;
import app.options.OptionItemsSource;
import app.options.OptionSource;
import eu.pelravex.vas.availability.AvailabilityCatalog;
import eu.pelravex.vas.availability.AvailabilityFilter;

import java.util.List;

/**
 *
 * Komponent filtra wyboru trybu sortowania produktów
 *
 */
public class CategoryFilter extends RefreshingFilter implements OptionSource, OptionItemsSource, FilterListener {

    private AvailabilityCatalog filter;

    /**
     * @param params     referencja na komponent ustawiający parametry filtrowania
     * @param refreshable komponent wykonujący odświeżenie parametrów
     */
    public CategoryFilter(ParamsProvider<? extends SearchParams> params, Refreshable refreshable) {
        super(params, refreshable);
    }

    @Override
    public boolean matchesFilter(AvailabilityCatalog filter) {
        return filter.isLoaded();
    }

    @Override
    public boolean matchesParams(SearchParams params) {
        // Params count as set once a non-zero sort mode id is stored.
        return params.getSortModeId().longValue() != 0L;
    }

    @Override
    public boolean matchesHeader(AvailabilityFilter header) {
        // Always false, so FilterDispatcher neither runs this rule's action in applyPending nor
        // counts it in hasPendingUpdates, since both require a header match.
        return false;
    }

    @Override
    public void select(long optionId) {
        getCurrentParams().setSortModeId(optionId);
        notifyChanged();
    }

    @Override
    public OptionItem getOptions() {
        Long selected = getCurrentParams().getSortModeId();
        // With no sort mode chosen, the catalog's first item serves as the current selection.
        if (selected == null) {
            return filter.getFirstItem();
        } else {
            return filter.getItemById(selected);
        }
    }

    @Override
    public void onFilterCleared() {
        filter = null;
    }

    @Override
    public List<? extends OptionItem> getItems() {
        return filter.getItems();
    }


    @Override
    public void onFilterChanged(AvailabilityCatalog filter) {
        this.filter = filter;
    }
}
