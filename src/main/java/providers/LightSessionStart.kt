/*
 * Prepares a session by merging only stop and close; isNewSession is ignored. Close runs on the io
 * scheduler and stop on the subscribing thread, and the result completes once both finish.
 */
package providers

import app.session.SessionLifecycle
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class LightSessionStart(private val resourcesProvider: SessionLifecycle): SessionStart{
    override fun prepare(isNewSession: Boolean): Completable {
        return Completable.mergeArray(
            resourcesProvider.stopSession(),
            resourcesProvider.closeSession().subscribeOn(Schedulers.io())
        )
    }
}
