/*
 * A bindable view creator that is also told when location summaries have been loaded.
 */
package app.ui.binding;

import app.view2.BindableViewCreator;

import eu.pelravex.vas.location7.LocationSummary;

import java.util.List;

public interface SuggestionListener<T> extends BindableViewCreator<T> {

    void onSuggestionsLoaded(List<? extends LocationSummary> value);
}
