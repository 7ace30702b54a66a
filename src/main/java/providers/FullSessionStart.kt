/*
 * Prepares a session by subscribing to restart, stop and close at the same time. Completes when
 * all three finish and fails on the first error. Restart and close run on the io scheduler, and
 * stop runs on the subscribing thread.
 */
package providers

import app.session.SessionLifecycle
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class FullSessionStart(private val sessionResourcesProvider: SessionLifecycle): SessionStart{
    override fun prepare(isNewSession: Boolean): Completable {
        return Completable.mergeArray(
            sessionResourcesProvider.restartSession(isNewSession).subscribeOn(Schedulers.io()),
            sessionResourcesProvider.stopSession(),
            sessionResourcesProvider.closeSession().subscribeOn(Schedulers.io())
        )
    }
}
