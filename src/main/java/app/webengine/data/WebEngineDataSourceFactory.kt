/*
 * Dagger factory that builds a new WebEngineDataSourceImpl on each get, taking a
 * WebEngineDataStore from the provider every time. create wraps a provider, while newInstance
 * builds the object directly from a given store.
 */
package app.webengine.data

class WebEngineDataSourceFactory(
    private val dataSourceProvider: javax.inject.Provider<WebEngineDataStore>,
) : dagger.internal.Factory<WebEngineDataSourceImpl> {
    override fun `get`(): WebEngineDataSourceImpl {
        val returned = newInstance(dataSourceProvider.`get`())
        return returned
    }

    companion object {
        @JvmStatic
        public fun create(dataSourceProvider: javax.inject.Provider<WebEngineDataStore>): WebEngineDataSourceFactory =
            WebEngineDataSourceFactory(dataSourceProvider)

        @JvmStatic
        public fun newInstance(dataSource: WebEngineDataStore): WebEngineDataSourceImpl =
            WebEngineDataSourceImpl(dataSource)
    }
}
