/*
 * Filters results by their status code, shared through one INSTANCE.
 */
package eu.pelravex.vas.query;

import java.net.HttpURLConnection;

import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.operations.network.StatusCodeResult;

public class RetryPolicy implements EventFilter<StatusCodeResult> {


    public static final RetryPolicy INSTANCE = new RetryPolicy();

    @Override
    public boolean accepts(StatusCodeResult result) {
        int responseCode = result.getStatusCode();
        // The checks run in order and stop early: a code of 0 or below fails before
        // NonForbiddenErrorFilter is asked, and 401 is checked last. For example, 500 passes only
        // if that filter accepts it.
        return responseCode > 0 && NonForbiddenErrorFilter.INSTANCE.accepts(result) && responseCode != HttpURLConnection.HTTP_UNAUTHORIZED /* 401 */;
    }
}
