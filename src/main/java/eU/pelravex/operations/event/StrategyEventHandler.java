/*
 * Chooses a handler for each event through the inherited getStrategyOrDefault and passes it the
 * same event, handle and query. The constructor's handler is passed to the registry's constructor.
 */
package eu.pelravex.operations.event;

import app.collect.StrategyRegistry;
import operation.binding.OperationHandle;

public class StrategyEventHandler<Event, Query> extends StrategyRegistry<Event, QueryEventHandler<? super Event, ? super Query>>
	implements QueryEventHandler<Event, Query> {

	public StrategyEventHandler(QueryEventHandler<? super Event, ? super Query> defaultHandler) {
		super(defaultHandler);
	}

	@Override
	public void handle(Event event, OperationHandle context, Query query) {
		QueryEventHandler<? super Event, ? super Query> strategy = getStrategyOrDefault(event);
		strategy.handle(event, context, query);
	}
}
