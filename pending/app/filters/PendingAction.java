/*
 * Condition that runs its wrapped Action each time it is checked while it holds a catalog
 * delivered through onFilterChanged, and reports whether it ran; onFilterCleared drops the catalog
 * so later checks return false.
 */
package app.filters;

import app.actions.Action;
import eu.pelravex.vas.availability.AvailabilityCatalog;
import search3.Condition;

/**
 *
 * Akcja oczekująca
 *
 */
class PendingAction implements Condition, FilterListener {

    private AvailabilityCatalog filter;
    private final Action action;

    PendingAction(Action action) {
        this.action = action;
    }

    @Override
    public boolean isSatisfied() {
        if (filter != null) {
            this.action.run();
            return true;
        }
        return false;
    }

    @Override
    public void onFilterCleared() {
        this.filter = null;
    }

    @Override
    public void onFilterChanged(AvailabilityCatalog filter) {
        this.filter = filter;
    }

}
