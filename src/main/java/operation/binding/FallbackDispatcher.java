/*
 * Checks each query before dispatching it. When the error mapper returns a non-null error, the
 * listener receives onError at once and the delegate never sees the query. Only dispatch is
 * checked this way, while dispatchLater and unregister go straight to the delegate through the
 * parent class.
 */
package operation.binding;

/**
 * Checks whether given query can be processed at all before dispatching it
 */
public class FallbackDispatcher<Q,Error> extends ForwardingDispatcher<Q,Error> {    //decorator pattern
    private ErrorMapper<? super Q, ? extends Error> errorChecker;

    public FallbackDispatcher(Dispatcher<? super Q, ? extends Error> dispatcher, ErrorMapper<? super Q, ? extends Error> errorChecker) {
        super(dispatcher);
        this.errorChecker = errorChecker;
    }

    @Override
    public <T> void dispatch(Q query, Class<T> type, ResultErrorListener<? super T, ? super Error> listener) {
        Error possibleError = errorChecker.map(query);
        if(possibleError!=null){
            listener.onError(possibleError);
        } else{
            super.dispatch(query,type,listener);
        }

    }
}
