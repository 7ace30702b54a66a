/*
 * Receives the filter values and tags that FilterIntentHandler.onResult decodes from the selection
 * result.
 */
package filters;

import java.util.Map;

public interface FiltersListener {

    void onFiltersSelected(Map<String, Object> parameters, Map<String, String> tags);

}
