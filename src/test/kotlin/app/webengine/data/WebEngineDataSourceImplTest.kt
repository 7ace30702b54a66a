/*
 * Builds the web-engine data source through its factory over a data store backed by an in-memory
 * MapCacheStore, and checks that each stored web view action is handed out once per key.
 */
package app.webengine.data

import app.cache2.MapCacheStore
import app.lanvodex.OfferAction2.WebViewAction
import com.calnono.one.lanvodex.domain.model.types.HttpMethodType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WebEngineDataSourceImplTest {

    private fun action(url: String) = WebViewAction(
        "title", url, "close", "", HttpMethodType.GET, emptyMap(), emptyMap(), null, null, HttpMethodType.GET
    )

    @Test
    fun aStoredActionIsHandedOutOnceAndOthersStay() {
        val cache = WebEngineDataSourceFactory.newInstance(WebEngineDataStoreFactory.newInstance(MapCacheStore()))
        cache.put("a", action("https://a"))
        cache.put("b", action("https://b"))

        assertEquals("https://a", cache.get("a")?.openUrl)
        // A second get for the same key gives null, so the first get removes the action, while the
        // action stored under "b" stays available.
        assertNull(cache.get("a"))
        assertEquals("https://b", cache.get("b")?.openUrl)
    }
}
