/*
 * Gives AppContextCreator an EmbAppContext built from a header and two statuses, EmbAppInfo and
 * EmbAppSettings, parsed with plain Gson. The context then accepts the app context TICKETS/CINEMA.
 * Fakes record each step: the resolver checks it was handed the stored navigator and records the
 * shop it resolves for. The tag mapper records each tag list and the listener records each
 * ContextData. A single create call is then checked field by field.
 */
package eu.pelravex.vas.embapp2

import android.util.SparseIntArray
import com.calnono.flame.testing.fake
import com.dorrebex.android.base.interfaces.ValueAction
import com.google.gson.Gson
import eu.pelravex.vas.context.ContextData
import eu.pelravex.vas.context.ShopSettings
import eu.pelravex.vas.context.SimpleContext
import eu.pelravex.vas.entity.QueryResult
import eu.pelravex.vas.entity.ResponseHeader
import eu.pelravex.vas.navigation.ResolverStrategy
import eu.pelravex.vas.navigation.ScreenNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.RoundingMode

/**
 * A loaded embedded app becomes the marketplace's context: the shop runs in the app's first currency with the
 * rounding its settings name, its navigator is resolved for that shop, its tags are mapped, the splash texts and
 * name are the app's, and the listener hears of the context before the caller gets it.
 */
@RunWith(RobolectricTestRunner::class)
class AppContextCreatorTest {

    @Test
    fun aLoadedAppBecomesTheShopContext() {
        val gson = Gson()
        val info = gson.fromJson("""{"name":"Tickets","splash":"Welcome","splashLandscape":"Hello",
            "currencies":[{"code":"EUR"},{"code":"PLN"}]}""", EmbAppInfo::class.java)
        val settings = gson.fromJson("""{"settings":[{"code":"prices_rounding_mode","value":"2"},
            {"code":"emb_app_tags","value":"cinema promo"}]}""", EmbAppSettings::class.java)
        val loaded = EmbAppContext().apply {
            setHeader(ResponseHeader(0))
            addStatus(QueryResult("EmbAppInfo", 0, null, info))
            addStatus(QueryResult("EmbAppSettings", 0, null, settings))
            // The codes end in CINEMA, which is the value later expected as contextId.
            accept(SimpleContext("TICKETS", listOf("TICKETS", "CINEMA")))
        }
        val stored = fake<ScreenNavigator>()
        val resolved = fake<ScreenNavigator>()
        val resolvedFor = mutableListOf<ShopSettings>()
        val mappedTags = mutableListOf<List<String>>()
        val heard = mutableListOf<ContextData>()
        // Arguments in order: resolver strategy, default navigator, tag mapper, then listener.
        val creator = AppContextCreator(
            ResolverStrategy { default, shop -> assertSame(stored, default); resolvedFor += shop; resolved },
            stored,
            { tags: List<String> -> mappedTags += tags; SparseIntArray() },
            ValueAction<ContextData> { heard += it })

        val data = creator.create(loaded)

        val shop = data.settings
        // The shop is named after the first currency, EUR, and not PLN.
        assertEquals("EUR", shop.name)
        // The rounding setting "2" gives HALF_UP, the same mapping ShopSettingsTest expects.
        assertEquals(RoundingMode.HALF_UP, shop.pricesRoundingMode)
        // The navigator was resolved once, for exactly the shop built here, and that result became
        // data.options.
        assertEquals(listOf(shop), resolvedFor)
        assertSame(resolved, data.options)
        // The space-separated tag value is split into two tags before it is mapped.
        assertEquals(listOf(listOf("cinema", "promo")), mappedTags)
        assertEquals("Welcome", shop.primaryText)
        assertEquals("Hello", shop.secondaryText)
        assertEquals("Tickets", data.name)
        // contextId is the last code of the accepted app context.
        assertEquals("CINEMA", data.contextId)
        // The listener received this exact ContextData once.
        assertEquals(listOf(data), heard)
    }
}
