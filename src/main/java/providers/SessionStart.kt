/*
 * Prepares a session through a single Completable, with the variant chosen by the implementation.
 */
package providers

import io.reactivex.Completable

interface SessionStart{
    fun prepare(isNewSession: Boolean): Completable
}
