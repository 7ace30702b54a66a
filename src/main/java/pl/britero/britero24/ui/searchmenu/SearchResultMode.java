/*
 * Two states telling whether search results can be shown.
 */
package pl.britero.britero24.ui.searchmenu;

public enum SearchResultMode {

    RESULTS_UNAVAILABLE,

    RESULTS_AVAILABLE,

}
