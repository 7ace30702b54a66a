/*
 * Declares a hook that takes a Completable and returns a wrapped Completable.
 */
package api.request2

import io.reactivex.Completable

public interface ApiCompletableWrapper {

    public fun wrapCompletable(action: Completable): Completable

}
