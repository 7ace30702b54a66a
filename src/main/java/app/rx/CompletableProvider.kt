/*
 * Exposes a single Completable to whoever holds the provider.
 */
package app.rx

import io.reactivex.Completable

interface CompletableProvider {
    val completable: Completable
}
