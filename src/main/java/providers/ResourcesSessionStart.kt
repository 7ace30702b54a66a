/*
 * Merges restart, start, close and stop, subscribing to all four at once, so their order in the
 * array does not set the order they run in. The first three run on the io scheduler and stop on
 * the subscribing thread.
 */
package providers

import app.session.SessionLifecycle
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class ResourcesSessionStart(private val sessionResourcesProvider: SessionLifecycle): SessionStart{
    override fun prepare(isNewSession: Boolean): Completable {
        return Completable.mergeArray(
            sessionResourcesProvider.restartSession(isNewSession).subscribeOn(Schedulers.io()),
            sessionResourcesProvider.startSession().subscribeOn(Schedulers.io()),
            sessionResourcesProvider.closeSession().subscribeOn(Schedulers.io()),
            sessionResourcesProvider.stopSession()
        )
    }
}
