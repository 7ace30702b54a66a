/*
 * Dagger factory for SwipeRefreshLockStore. get resolves the CacheStore provider and builds a new
 * store on each call. create and newInstance are the static entry points for the provider-based
 * and direct forms.
 */
package app.refreshlock

import annotations.MethodMarker
import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class SwipeRefreshLockStoreFactory constructor(
    private val dataRepository: Provider<CacheStore>
) : Factory<SwipeRefreshLockStore> {

    override fun get(): SwipeRefreshLockStore = newInstance(dataRepository.get())

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(dataRepository: Provider<CacheStore>): SwipeRefreshLockStoreFactory {
            return SwipeRefreshLockStoreFactory(dataRepository)
        }

        @JvmStatic
        @MethodMarker
        fun newInstance(dataRepository: CacheStore): SwipeRefreshLockStore {
            return SwipeRefreshLockStore(dataRepository)
        }
    }
}
