package operation.binding;

import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.operations.event.QueryEventHandler;

/**
 * Binds a query both to an operation's results and to events about that query that pass the event
 * filter. It returns the operation's handle.
 */
public interface OperationBinder<Q,T,E> {
  <Q1 extends Q> OperationHandle bind(Q1 query, QueryEventHandler<? super T,? super Q1> operationListener, QueryEventHandler<? super E,? super Q1> eventsListene, EventFilter<? super E > eventFilter);    //return operation handle allow to controll currecnt operation
}
