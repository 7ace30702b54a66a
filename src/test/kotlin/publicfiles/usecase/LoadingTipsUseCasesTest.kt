/*
 * Builds each use case on a hand-written source that serves a fixed DTO and ignores every load, so
 * no network or file is touched. timer() gives AppConfigRepositoryImpl a default config that holds
 * at most the timer entry. tips() parses the given JSON into the wrapper DTO for
 * ZenveVelConfigRepository. Offers come from a fake ZenveVelManager that only answers
 * getOfferByCode.
 */
package publicfiles.usecase

import androidx.test.core.app.ApplicationProvider
import app.config3.DeviceInfo
import app.zenvevel.config.ZenveVelConfigRepository
import app.zenvevel.config.ZenveVelConfigSource
import com.calnono.flame.testing.fake
import com.calnono.one.publicfiles.app.config.AppConfigDataSource
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quatanex.ZenveVelManager

/**
 * The loading screen's tips from the public files: the tip timer is the app config's whole number of seconds, 0 when
 * the node is missing or not a whole number; the home tips come in their sections, each tip with the offer its offer id
 * names (none when the offer is unknown), and no tips at all without a tips file.
 */
@RunWith(RobolectricTestRunner::class)
class LoadingTipsUseCasesTest {

    private fun timer(value: String?): Int {
        val config = AppConfigRepositoryImpl(object : AppConfigDataSource {
            // A null value leaves defaultConfig empty, which models the missing node; any other
            // string is stored as text, so "1.5" reaches the repository unparsed.
            override fun get() = AppConfigDTO(defaultConfig = listOfNotNull(value?.let { "timerLoadingTips" to it }).toMap())
            override fun load(baseUrl: String, publicLanguagePrefix: String) = Unit
            override fun load(baseUrl: String) = Unit
            override fun remove() = Unit
        }, Gson(), DeviceInfo(ApplicationProvider.getApplicationContext()))
        // The use case is run straight away and okResult is read directly, so the test expects an
        // ok result even when the value is missing or not whole.
        return GetTimerLoadingTipsUseCase(config).setRequestValues(null).run().okResult.timerLoadingTips
    }

    private fun tips(json: String?): GetZenveVelTipsUseCase.OkOutput {
        val source = object : ZenveVelConfigSource {
            // Parsed once when the source is built; a null json makes get() return null, which is
            // the no-tips-file case.
            private val dto = json?.let { Gson().fromJson(it, ZenveVelConfigWrapperDTO::class.java) }
            override fun get() = dto
            override fun load(baseUrl: String, publicLanguagePrefix: String) {}
            override fun load(baseUrl: String) {}
            override fun remove() {}
        }
        // check fails the test on any other method. Only codes starting with O give an offer: O1
        // and O2 do, X9 gives null.
        val offers = fake<ZenveVelManager> { name, args ->
            check(name == "getOfferByCode")
            (args[0] as String?)?.takeIf { it.startsWith("O") }?.let { OfferDTO(it) }
        }
        return GetZenveVelTipsUseCase(ZenveVelConfigRepository(source), offers).setRequestValues(Unit).run().okResult
    }

    @Test
    fun theTipTimerIsTheConfiguredWholeNumberOfSeconds() {
        assertEquals(listOf(7, 0, 0), listOf(timer("7"), timer("1.5"), timer(null)))
    }

    @Test
    fun homeTipsComeInTheirSectionsWithTheOffersTheyName() {
        val loaded = tips("""{"homeTips":[{"title":"Save","content":[{"title":"Deposit","offerId":"O1"},{"title":"Fund","offerId":"X9"}]},
            {"title":"Pay","content":[{"title":"Blik","offerId":"O2"}]}]}""")

        assertEquals(listOf("Save", "Pay"), loaded.tips.map { it.sectionTitle })
        // Fund names X9, which the fake offer lookup rejects, so the tip is kept but its offer id
        // is expected to be null.
        assertEquals(listOf(listOf("Deposit" to "O1", "Fund" to null), listOf("Blik" to "O2")),
            loaded.tips.map { section -> section.sectionTips.map { it.title to it.offer?.offerDTO?.id } })
        assertEquals(emptyList<Any>(), tips(null).tips)
    }
}
