/*
 * Dagger-style factory for ZenveVelHybridWebEngineDataRepositoryImpl holding a Provider for its
 * WebEngineDataStore. create only wraps the provider, and get resolves it and forwards the
 * instance to newInstance, which calls the constructor.
 */
package zenvevel.webview

import dagger.internal.Factory
import javax.inject.Provider
import app.zenvevel.state.WebEngineDataStore

public class ZenveVelHybridWebEngineDataRepositoryImplFactory(
    private val zenveVelHybridWebEngineDataDataSource: Provider<WebEngineDataStore>,
) : Factory<ZenveVelHybridWebEngineDataRepositoryImpl> {
    /**
     * The provider is queried on every call and a new repository is built each time, so sharing
     * depends on the provider's own scoping.
     */
    override fun `get`(): ZenveVelHybridWebEngineDataRepositoryImpl =
        newInstance(zenveVelHybridWebEngineDataDataSource.`get`())

    public companion object {
        @JvmStatic
        public fun create(zenveVelHybridWebEngineDataDataSource: Provider<WebEngineDataStore>):
                ZenveVelHybridWebEngineDataRepositoryImplFactory =
            ZenveVelHybridWebEngineDataRepositoryImplFactory(zenveVelHybridWebEngineDataDataSource)

        @JvmStatic
        public fun newInstance(zenveVelHybridWebEngineDataDataSource: WebEngineDataStore):
                ZenveVelHybridWebEngineDataRepositoryImpl =
            ZenveVelHybridWebEngineDataRepositoryImpl(zenveVelHybridWebEngineDataDataSource)
    }
}
