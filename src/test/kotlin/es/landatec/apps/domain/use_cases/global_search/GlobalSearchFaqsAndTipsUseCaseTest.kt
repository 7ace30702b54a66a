/*
 * Runs the idle-content use case over a real app config repository, FAQ repository and tips
 * repository, each backed by an in-memory source, together with a fake offer manager. The run
 * helper takes the phone number so the same setup can be built with the config key and without it.
 * The client's global position provides the person type and code that the offer lookup is keyed
 * on. The use case is given null request values and run once, and each field of its result is then
 * checked.
 */
package es.landatec.apps.domain.use_cases.global_search

import androidx.test.core.app.ApplicationProvider
import app.cards.repository.BooleanFlagService
import app.cards.repository.CardRepository
import app.cards.repository.GlobalPositionRepository
import app.cards.repository.PortfolioRepository
import app.cards.repository.TransferRepository
import app.faqs.FaqsRepository
import app.faqs.FaqsSource
import app.zenvevel.config.ZenveVelConfigRepository
import app.zenvevel.config.ZenveVelConfigSource
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.publicfiles.app.config.AppConfigDataSource
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import com.calnono.one.publicfiles.faqs.model.FaqDTO
import com.calnono.one.publicfiles.faqs.model.FaqsWrapperDTO
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelTipDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import com.calnono.one.sanlibrary.v3.common.dto.UserDataDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANOkResponse
import com.google.gson.Gson
import app.config3.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quatanex.ZenveVelManager
import zenveRo.BsanManagers

/** The global search's idle content: the duplicate-movements phone, the search FAQs, the shown home and interest tips, and the locations with an offer for the client. */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchFaqsAndTipsUseCaseTest {

    /**
     * There are two home-tip groups: the first holds "Save" (offer O1) and "hidden" (O2), the
     * second "Pay" (offer X). The single interest tip is "Rates" (O3).
     */
    private val tipsJson = """{"homeTips":[{"content":[{"title":"Save","offerId":"O1"},{"title":"hidden","offerId":"O2"}]},{"content":[{"title":"Pay","offerId":"X"}]}],
        "zenveVelConfig":{"interestTips":[{"title":"Rates","offerId":"O3"}]}}"""

    private fun run(phone: String?): GlobalSearchFaqsAndTipsUseCase.GlobalSearchData {
        val appConfig = AppConfigRepositoryImpl(object : AppConfigDataSource {
            // A null phone gives an empty defaultConfig map, so the key is missing rather than
            // present with a null value.
            override fun get() = AppConfigDTO(defaultConfig = listOfNotNull(phone?.let { "duplicatedMovementsPhoneNumber" to it }).toMap())
            override fun load(baseUrl: String, publicLanguagePrefix: String) = Unit
            override fun load(baseUrl: String) = Unit
            override fun remove() = Unit
        }, Gson(), DeviceInfo(ApplicationProvider.getApplicationContext()))
        // Only the "globalSearch" list is expected among the global FAQs; the "generic" entry is
        // there to show it is not mixed in.
        val faqs = FaqsWrapperDTO().apply {
            put("globalSearch", listOf(FaqDTO("1", "Lost card?", "Block it")))
            put("generic", listOf(FaqDTO("2", "Other", "Other")))
        }
        val tips = object : ZenveVelConfigSource {
            // Gson parses the JSON once per source, and get hands back that same DTO on every
            // call.
            private val dto = Gson().fromJson(tipsJson, ZenveVelConfigWrapperDTO::class.java)
            override fun get() = dto
            override fun load(baseUrl: String, publicLanguagePrefix: String) {}
            override fun load(baseUrl: String) {}
            override fun remove() {}
        }
        // shouldShowTip is false only for the title "hidden", getOfferByCode has no offer for code
        // X, and findOffer returns an offer only for "F123" at GS_CLAIM. Any other method throws.
        val offers = fake<ZenveVelManager> { n, a ->
            when (n) {
                "shouldShowTip" -> (a[0] as ZenveVelTipDTO).title != "hidden"
                "getOfferByCode" -> (a[0] as String).takeIf { it != "X" }?.let { OfferDTO(it) }
                "findOffer" -> if (a[0] == "F123" && a[1] == Location.GLOBAL_SEARCH.GS_CLAIM) OfferDTO("claim") else null
                else -> error(n)
            }
        }
        // The fake matches "F123", which is person type F followed by person code 123.
        val position = GlobalPositionDTO().apply { userDataDTO = UserDataDTO().apply { setClientPersonType("F"); setClientPersonCode("123") } }
        val managers = BsanManagers(fake<GlobalPositionRepository> { n, _ -> if (n == "getGlobalPosition") BSANOkResponse(position) else error(n) },
            fake<CardRepository>(), fake<PortfolioRepository>(), fake<TransferRepository>(), fake<BooleanFlagService>())
        // setRequestValues(null): this use case runs with no input.
        return GlobalSearchFaqsAndTipsUseCase(appConfig, FaqsRepository(fake<FaqsSource> { n, _ -> if (n == "get") faqs else error(n) }),
            ZenveVelConfigRepository(tips), offers, managers).setRequestValues(null).run().okResult
    }

    @Test
    fun idleSearchContentKeepsShownTipsAndOfferedLocations() {
        val data = run("900 100 200")

        assertEquals("900 100 200", data.duplicateMovementsPhone)
        assertEquals(listOf("Lost card?"), data.globalFaqs.map { it.faqDTO.question })
        // The result keeps "Save" and "Pay" but drops "hidden", whose shouldShowTip is false;
        // "Pay" stays even though its offer code X has no offer.
        assertEquals(listOf("Save", "Pay"), data.defaultHomeTips.map { it.title })
        assertEquals(listOf("Rates"), data.defaultInterestTips.map { it.title })
        // Of all the locations, only GS_CLAIM gets an offer from findOffer, so the list holds just
        // its value.
        assertEquals(listOf(Location.GLOBAL_SEARCH.GS_CLAIM.value), data.locations)
        // When the key is missing, the phone comes back as an empty string, not null.
        assertEquals("", run(null).duplicateMovementsPhone)
    }
}
