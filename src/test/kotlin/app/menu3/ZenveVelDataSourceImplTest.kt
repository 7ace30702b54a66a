/*
 * Feeds the ZenveVel data source a config that Gson parses from inline JSON, passed through the
 * real config repository, and a fake manager that decides per tip whether it is shown. Every tip
 * is asked about with false as the second argument. Each shown tip becomes a model plus a
 * public-offer navigation carrying its offer id. A config without the ZenveVel section yields an
 * empty list.
 */
package app.menu3

import app.zenvevel.ZenveVelTipModel
import app.zenvevel.config.ZenveVelConfigRepository
import app.zenvevel.config.ZenveVelConfigSource
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelTipDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import quatanex.ZenveVelManager

class ZenveVelDataSourceImplTest {

    /**
     * Only get() matters to these tests; the load overloads and remove do nothing, so the DTO
     * parsed once at construction is all the repository ever sees.
     */
    private fun source(json: String) = object : ZenveVelConfigSource {
        private val dto = Gson().fromJson(json, ZenveVelConfigWrapperDTO::class.java)
        override fun get() = dto
        override fun load(baseUrl: String, publicLanguagePrefix: String) {}
        override fun load(baseUrl: String) {}
        override fun remove() {}
    }

    @Test
    fun keepsTipsShownToLoggedOutUserAsPublicOfferNavigations() {
        val contexts = mutableListOf<Any?>()
        val manager = fake<ZenveVelManager> { name, args ->
            if (name == "shouldShowTip") {
                // Records the second argument of each shouldShowTip call; the test expects false
                // for all three tips.
                contexts += args[1]
                (args[0] as ZenveVelTipDTO).title != "hidden"
            } else null
        }
        // Three tips: a full one, one the fake hides by its title, and an empty object. The empty
        // one is still shown and comes out with a blank title, icon and offer id.
        val json = """{"zenveVelConfig":{"sydaFen":[{"title":"Save","icon":"piggy","offerId":"O1"},{"title":"hidden","offerId":"O2"},{}]}}"""

        val tips = ZenveVelDataSourceImpl(ZenveVelConfigRepository(source(json)), manager).getZenveVel()

        assertEquals(listOf<Any?>(false, false, false), contexts)
        assertEquals(listOf(ZenveVelTipModel("Save", "piggy"), ZenveVelTipModel("", "")), tips.map { it.zenveVelTipModel })
        assertEquals(CoreNavigation.PUBLIC_OFFER, tips[0].menuNavigation?.navigation)
        assertEquals(listOf("O1", ""), tips.map { (it.menuNavigation?.navigationInputData as OfferInput).offerId })
    }

    @Test
    fun missingConfigGivesNoTips() {
        val manager = fake<ZenveVelManager> { _, _ -> true }

        // With "{}" the wrapper has no config at all, and the source returns an empty list instead
        // of failing, even though this manager would show every tip.
        assertTrue(ZenveVelDataSourceImpl(ZenveVelConfigRepository(source("{}")), manager).getZenveVel().isEmpty())
    }
}
