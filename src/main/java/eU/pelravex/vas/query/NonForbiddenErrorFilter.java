/*
 * Filters status-code results and is shared through INSTANCE.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.operations.network.StatusCodeResult;

public class NonForbiddenErrorFilter implements EventFilter<StatusCodeResult> {

    public static final NonForbiddenErrorFilter INSTANCE = new NonForbiddenErrorFilter();

    // Accepts any positive status code except 403 (Forbidden)
    @Override
    public boolean accepts(StatusCodeResult value) {
        int statusCode = value.getStatusCode();
        // For example, 200 and 500 pass, while 0, -1 and 403 do not.
        return (statusCode > 0 && statusCode != 403);
    }
}
