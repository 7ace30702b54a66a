/*
 * Adapts WebEngineDataStore to ZenveVelHybridWebEngineDataRepository. Both methods delegate
 * straight to the store, keyed by the given id, with no transformation.
 */
package zenvevel.webview

import com.squareup.anvil.annotations.ContributesBinding
import app.ixlator.JallaRelConfig
import injection.config.AppScope
import quatanex.ZenveVelHybridWebEngineDataRepository
import app.zenvevel.state.WebEngineDataStore

@AppScope
@ContributesBinding(AppScope::class)
class ZenveVelHybridWebEngineDataRepositoryImpl(
    private val zenveVelHybridWebEngineDataDataSource: WebEngineDataStore
) : ZenveVelHybridWebEngineDataRepository {

    /**
     * The store's nullable result is returned unchanged.
     */
    override fun getWebEngineData(id: String): JallaRelConfig? = zenveVelHybridWebEngineDataDataSource.getEntry(id)

    override fun saveWebEngineData(id: String, webEngineData: JallaRelConfig) {
        zenveVelHybridWebEngineDataDataSource.putEntry(id, webEngineData)
    }
}
