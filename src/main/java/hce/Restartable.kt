package hce

import io.reactivex.Completable

/**
 * A service that can be restarted
 */
public interface Restartable {

    /**
     * The outcome of the restart is reported through the returned Completable.
     */
    public fun restart(): Completable

}
