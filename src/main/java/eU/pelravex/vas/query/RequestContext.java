/*
 * Gives requests their shared dependencies: operations per result type, parameters, event streams
 * and error queries, along with restorable state.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.functional.StateRestorable;

import operation.binding.OperationProvider;

public interface RequestContext extends StateRestorable, ParamConsumer<CompositeContract, Object> {
    OperationProvider<ServiceOperation, ItemCollectionHolder> getListeners();

    ParamSource params();

    RequestEvents getEvents();

    QueryFactory2 getErrors();
}
