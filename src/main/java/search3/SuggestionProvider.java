/*
 * Supplies the strings shown as search suggestions; null or empty means none.
 */
package search3;

import java.util.List;

public interface SuggestionProvider {
    List<String> getSuggestions();
}
