/*
 * Base for creating actions that run one request and report its outcome to a ResultErrorListener.
 * createAction binds the owner's status events, a handler that maps failures through errorMapper
 * to the listener, and the owner's operation for resultType into one operation. It then passes
 * that operation to the subclass's build with a name derived from the class and request id.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.vas.action2.WindowActionCreator;

import app.collect.Converter;
import operation.binding.Operation;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;

public abstract class RequestBuilder<P, T, R extends ItemCollectionHolder, Err> implements WindowActionCreator<P, T, Err> {
    private RequestContext owner;
    private Class<R> resultType;
    private final Converter<? super FailureType, ? extends Err> errorMapper;

    protected RequestBuilder(RequestContext owner, Class<R> resultType, Converter<? super FailureType, ? extends Err> errorMapper) {
        this.owner = owner;
        this.resultType = resultType;
        this.errorMapper = errorMapper;
    }

    private EventSource<QueryEvent<ServiceOperation, FailureType>> statusEvents() {
        EventSource<QueryEvent<ServiceOperation, FailureType>> events = this.owner.getEvents().successEvents();
        return events;
    }

    private String requestName(int requestId) {
        // The id is appended to the class name with no separator; for a subclass a.B and requestId
        // 3 the name is a.B3.
        return this.getClass().getName() + requestId;
    }

    public ValueAction<? super P> createAction(ResultErrorListener<? super T, ? super Err> listener, int requestId) {
        // The same listener goes to the failure handler and to build, so results and mapped errors
        // reach one listener.
        ValueAction<? super P> result = this.build(EventBinder.bindEvents(this.statusEvents(), new ConsumerHandler<>(new NestedConsumer<>(listener, this.errorMapper)), this.owner.getListeners().provide(this.resultType)), this.owner, this.requestName(requestId), listener);
        return result;
    }

    protected abstract ValueAction<? super P> build(Operation<ServiceOperation, R> operation, RequestContext owner, String name, ResultListener<? super T> listener);

    protected RequestContext getOwner() {
        return this.owner;
    }
}
