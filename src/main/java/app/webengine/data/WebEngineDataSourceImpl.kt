package app.webengine.data

import app.offers2.WebViewActionCache
import app.lanvodex.OfferAction2.WebViewAction
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound as the WebViewActionCache in injection.config.AppScope. Because get consumes the entry, each put can be read
 * only once.
 */
@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
class WebEngineDataSourceImpl(
    private val dataSource: WebEngineDataStore,
) : WebViewActionCache {

    override fun put(id: String, webViewAction: WebViewAction) {
        dataSource.putEntry(id,  webViewAction)
    }

    override fun get(id: String): WebViewAction? {
        return dataSource.getEntry(id)
    }

}
