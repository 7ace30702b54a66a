/*
 * Access to service requests: loadText gives an action that delivers a String or a DownloadResult
 * error, getErrors exposes request error events, and start provides operations for ServiceRequest
 * queries.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.vas.staticcache.DownloadResult;
import eu.pelravex.vas.functional.StateRestorable;

import operation.binding.ErrorListener;
import operation.binding.OperationProvider;
import operation.binding.ResultListener;

public interface ServiceProvider extends StateRestorable {
    ValueAction<String> loadText(ResultListener<? super String> listener, ErrorListener<? super DownloadResult> errorListener);

    EventSource<QueryEvent<ServiceRequest, Exception>> getErrors();

    OperationProvider<ServiceRequest, Object> start();
}
