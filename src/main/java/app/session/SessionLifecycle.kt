package app.session

import io.reactivex.Completable

/**
 * [SessionLifecycle] controls the lifecycle of sessions.
 */
interface SessionLifecycle {
    fun startSession(): Completable

    fun stopSession(): Completable

    /**
     * Takes one flag; the other lifecycle operations have no parameters.
     */
    fun restartSession(forceNewSession: Boolean): Completable

    fun closeSession(): Completable
}
