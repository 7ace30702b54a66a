/*
 * Turns a search's result count into the mode that says whether results are shown.
 */
package unnamed;

import pl.britero.britero24.ui.searchmenu.SearchResultMode;

/**
 * Whether a search found anything to show.
 */
public final class SearchResultFactory {

	private SearchResultFactory() {
	}

	public static SearchResultMode fromResultCount(int resultsCount, String query) {
		// Only the count decides: 1 or more gives RESULTS_AVAILABLE, zero or a negative count
		// RESULTS_UNAVAILABLE.
		return resultsCount > 0 ? SearchResultMode.RESULTS_AVAILABLE : SearchResultMode.RESULTS_UNAVAILABLE;
	}
}
