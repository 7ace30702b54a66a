/*
 * Binds a result-type operation from HelloOperations to a listener. Results are screened by a
 * status filter, and failures are converted to ValsaRexException by ResultErrorMapper. This is the
 * same pattern HelloActionCreator uses, but with a filter instead of AcceptAllFilter.
 */
package valsarex.hello;

import operation.binding.ErrorListener;
import operation.binding.Operation;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.operations.event.OperationBinder;
import eu.pelravex.vas.query.ConsumerHandler;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.NestedEventAdapter;
import eu.pelravex.vas.query.NonForbiddenErrorFilter;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException;

public final class HelloEventFactory {

    /**
     * Returns a new anonymous filter on each call, delegating to isAcceptable.
     */
    private static EventFilter<? super HelloOperationResult> acceptanceFilter() {
        return new EventFilter<HelloOperationResult>() {
            @Override
            public boolean accepts(HelloOperationResult event) {
                return isAcceptable(event);
            }
        };
    }

    /**
     * A status of 0 or below passes at once; exception and business-error holders carry 0.
     * Positive codes pass only if NonForbiddenErrorFilter accepts the event. For example, status 0
     * is accepted, while 403 depends on that filter.
     */
    private static boolean isAcceptable(HelloOperationResult event) {
        return event.getStatusCode() <= 0 || NonForbiddenErrorFilter.INSTANCE.accepts(event);
    }

    public static <R extends ItemCollectionHolder> Operation<ServiceOperation, R>
    createResultEvent(HelloOperations helloOperations, ErrorListener<? super ValsaRexException> listener,
                      Class<R> clazz) {
        // The caller's class picks which typed binder is taken from the shared operation source.
        final operation.binding.OperationBinder<ServiceOperation, R, HelloOperationResult> baseOperation = helloOperations.getOperations().resultOf(clazz);
        return new OperationBinder<>(baseOperation, acceptanceFilter(),
                new NestedEventAdapter<>(new ConsumerHandler<>(listener), ResultErrorMapper.instance));
    }
}
