/*
 * Keyed store of web-view offer actions; get may return null.
 */
package app.offers2

import app.lanvodex.OfferAction2

interface WebViewActionCache {
    fun put(id: String, webViewAction: OfferAction2.WebViewAction)

    fun get(id: String): OfferAction2.WebViewAction?
}
