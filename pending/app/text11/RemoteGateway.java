/*
 * Forwards a token and query to ApiGateway. submitRequest calls deleteItem and fetchResponse calls
 * fetchDetails, returning the delegate's Rx types unchanged.
 */
package app.text11;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class RemoteGateway {
    private final ApiGateway delegate;

    public RemoteGateway(ApiGateway delegate) { this.delegate = delegate; }

    public Completable submitRequest(String token, DeleteQuery query) {
        return delegate.deleteItem(token, query);
    }

    public Single<DetailResult> fetchResponse(String token, DetailQuery query) {
        return delegate.fetchDetails(token, query);
    }
}
