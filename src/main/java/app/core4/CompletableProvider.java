/*
 * Contract for reading and replacing a Completable held by the implementer.
 */
package app.core4;

import io.reactivex.Completable;

public interface CompletableProvider {
    Completable getCompletable();

    void setCompletable(Completable value);
}
