/*
 * Factory contract for an OperationBinder that turns a LocationKey into a list of PostalLocation.
 * It is given a provider of ServiceRequest operations and an event source of query events that
 * carry a NetworkOperationListener.
 */
package telmerex;

import java.util.List;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.location3.PostalLocation;
import eu.pelravex.vas.query.NetworkOperationListener;
import eu.pelravex.vas.query.ServiceRequest;

import operation.binding.OperationBinder;
import operation.binding.OperationProvider;

import eu.pelravex.operations.event.QueryEvent;

public interface VasOperationFactory {

	OperationBinder<LocationKey, List<PostalLocation>, NetworkOperationListener> createOperation(OperationProvider<ServiceRequest, Object> operationProvider, EventSource<? extends QueryEvent<ServiceRequest, ? extends NetworkOperationListener>> eventSource);
}
