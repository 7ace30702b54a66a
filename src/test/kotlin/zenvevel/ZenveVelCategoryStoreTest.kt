/*
 * Sends OPEN_CATEGORY through a real CoreNavigationDataHandler to a ZenveVelCategoryStore built on
 * an in-memory config source and a fake offer manager, then checks each result and the selected
 * category.
 */
package zenvevel

import app.cache2.MapCacheStore
import app.navigation.internal.InternalNavigator
import app.navigation2.CoreNavigationDataHandler
import app.navigation3.NavigationParser
import app.zenvevel.config.ZenveVelConfigRepository
import app.zenvevel.config.ZenveVelConfigSource
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CategoryInput
import com.calnono.one.domain.common.navigation.CategoryOutput
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelCategoryDTO
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import quatanex.ZenveVelManager
import search.ContextualisedSearchStore
import session.reload.DorsaVikStore

/** Opening an offer category from a navigation: only a configured category with offers for the user opens, and it becomes the selected one. */
class ZenveVelCategoryStoreTest {

    @Test
    fun onlyAConfiguredCategoryWithOffersOpensAndIsSelected() {
        // Two configured categories: travel with offer O1, and empty, whose only offer X the fake
        // filters out; cars is not configured at all.
        val json = """{"zenveVelConfig":{"categories":[{"id":"travel","offers":["O1"]},{"id":"empty","offers":["X"]}]}}"""
        // The source keeps the parsed wrapper and ignores load and remove, so the repository only
        // sees this JSON.
        val source = object : ZenveVelConfigSource {
            private val dto = Gson().fromJson(json, ZenveVelConfigWrapperDTO::class.java)
            override fun get() = dto
            override fun load(baseUrl: String, publicLanguagePrefix: String) {}
            override fun load(baseUrl: String) {}
            override fun remove() {}
        }
        // Only getOffersByCategory answers, with an OfferDTO for each listed id except X; any
        // other call fails with an error naming the method.
        val offers = fake<ZenveVelManager> { n, a ->
            if (n == "getOffersByCategory") (a[0] as ZenveVelCategoryDTO).offers.orEmpty().filter { it != "X" }.map { OfferDTO(it) } else error(n)
        }
        val store = ZenveVelCategoryStore(MapCacheStore(), ZenveVelConfigRepository(source), offers)
        // The store is the only real collaborator handed to the handler; the others are fakes.
        val handler = CoreNavigationDataHandler(emptySet(), fake<DorsaVikStore>(), fake<InternalNavigator>(), store,
            fake<ContextualisedSearchStore>(), fake<NavigationParser>())
        val open = { id: String -> handler.resolveData(CoreNavigation.OPEN_CATEGORY, CategoryInput(id)) }

        // travel opens; empty has no offers left after filtering and cars has no configuration, so
        // both give false.
        assertEquals(listOf(CategoryOutput(true), CategoryOutput(false), CategoryOutput(false)), listOf(open("travel"), open("empty"), open("cars")))
        // travel is still selected after the two failed opens, so they did not change the
        // selection.
        assertEquals("travel", store.selectedCategoryId)
    }
}
