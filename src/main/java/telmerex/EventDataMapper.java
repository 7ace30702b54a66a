/*
 * Adapts an operation that returns a list of PostalLocation into one that returns a
 * SuggestionResult of Wrapper items. start gives the query to the wrapped operation along with its
 * own handler. When results arrive, that handler wraps each location, pairs the list with the
 * query's caption and passes it to the caller's handler, together with the same operation handle
 * and query.
 */
package telmerex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import eu.pelravex.vas.location3.PostalLocation;

import operation.binding.Operation;
import operation.binding.OperationHandle;

import eu.pelravex.operations.event.QueryEventHandler;

import suggest.SuggestionResult;

public class EventDataMapper implements Operation<LocationKey, SuggestionResult<Wrapper<PostalLocation>>> {

	private final Operation<LocationKey, List<PostalLocation>> operation;

	public EventDataMapper(Operation<LocationKey, List<PostalLocation>> operation) {
		this.operation = operation;
	}

	/**
	 * Keeps the input order; an empty list gives an empty result.
	 */
	private Collection<? extends Wrapper<PostalLocation>> mapItems(List<PostalLocation> locations) {
		List<Wrapper<PostalLocation>> result = new ArrayList<Wrapper<PostalLocation>>();
		for(PostalLocation item: locations) {
			result.add(new Wrapper<PostalLocation>(item));
		}
		return result;
	}

	@Override
	public <Q extends LocationKey> OperationHandle start(final Q query,
	                                                     final QueryEventHandler<? super SuggestionResult<Wrapper<PostalLocation>>, ? super Q> handler) {
		return operation.start(query, new QueryEventHandler<List<PostalLocation>, Q>() {
			@Override
			public void handle(List<PostalLocation> suggestions, OperationHandle operationHandle, Q locationLocationKey) {
				// Copies into an ArrayList because SuggestionResult is built from this list.
				ArrayList<Wrapper<PostalLocation>> list = new ArrayList<Wrapper<PostalLocation>>(mapItems(suggestions));
				handler.handle(new SuggestionResult<Wrapper<PostalLocation>>(list, locationLocationKey.getCaption()), operationHandle, locationLocationKey);
			}
		});
	}
}
