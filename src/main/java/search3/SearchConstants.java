/*
 * Returns the resource ids for the default search icon attribute and the suggestion limit.
 */
package search3;

import app.android.resource.AttrIds;
import app.android.resource.MessageIds;

public final class SearchConstants {
    public static int getSearchCode() {
        return AttrIds.searchIcon;
    }

    public static int getSuggestionLimit() {
        return MessageIds.suggestionLimit;
    }
}
