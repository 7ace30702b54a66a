/*
 * Combines suggestion supply and query notification in one callback type.
 */
package search3;

public interface SearchCallbacks extends SuggestionProvider, QueryListener {
}
