package app.webengine.data

import app.offers2.WebViewActionCache
import app.lanvodex.OfferAction2.WebViewAction
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound as the WebViewActionCache in L20.b_2. Because get consumes the entry, each put can be read
 * only once.
 */
@L20.b_2
@ContributesBinding(L20.b_2::class)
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
