package quatanex

import app.ixlator.JallaRelConfig

/**
 * Web-engine configurations saved under an offer id (implemented by
 * zenvevel.webview.ZenveVelHybridWebEngineDataRepositoryImpl over WebEngineDataStore, where a
 * read takes the entry out). Null when nothing is saved under the id.
 */
interface ZenveVelHybridWebEngineDataRepository {
    fun getWebEngineData(id: String): JallaRelConfig?

    fun saveWebEngineData(id: String, webEngineData: JallaRelConfig)
}
