/*
 * Dagger factory that builds a new WebEngineDataStore on each get, taking a CacheStore from the
 * provider every time. create wraps a provider, while newInstance builds the store directly from a
 * given CacheStore.
 */
package app.webengine.data

import app.cache2.CacheStore

class WebEngineDataStoreFactory(
    private val dataRepositoryProvider: javax.inject.Provider<CacheStore>,
) : dagger.internal.Factory<WebEngineDataStore> {
    override fun `get`(): WebEngineDataStore {
        val returned = newInstance(dataRepositoryProvider.`get`())
        return returned
    }

    companion object {
        @JvmStatic
        public fun create(dataRepositoryProvider: javax.inject.Provider<CacheStore>): WebEngineDataStoreFactory =
            WebEngineDataStoreFactory(dataRepositoryProvider)

        @JvmStatic
        public fun newInstance(dataRepository: CacheStore): WebEngineDataStore =
            WebEngineDataStore(dataRepository)
    }
}
