/*
 * One contract that joins the empty, reject, refresh and error callbacks with accessors for a
 * default handler and for success and failure query event handlers.
 */
package order;

import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.ServiceOperation;

public interface CombinedHandlers extends EmptyHandler, RejectHandler<Object>, Refreshable, ErrorHandler<ItemCollectionHolder> {
    Handler2<Object> getDefaultHandler();

    QueryEventHandler<? super FailureType, ? super ServiceOperation> getSuccessEvents();

    QueryEventHandler<FailureType, ServiceOperation> getFailureEvents();
}
