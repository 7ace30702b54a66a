/*
 * Runs the full GlobalSearchUseCase so that only the FAQ wrapper can shape its result. The other
 * sources are fakes that answer one named method with an empty value and throw the method name for
 * any other call, so an unexpected call fails the test instead of passing unseen. The tips source
 * holds nothing, and the keywords repository is built over fakes that return null for everything.
 */
package es.landatec.apps.domain.use_cases.global_search

import app.assets.AssetFileReader
import app.cards.repository.BooleanFlagService
import app.cards.repository.CardRepository
import app.cards.repository.GlobalPositionRepository
import app.cards.repository.PortfolioRepository
import app.cards.repository.TransferRepository
import app.faqs.FaqsRepository
import app.faqs.FaqsSource
import app.repository.AppRepository
import app.searchkeywords.SearchKeywordsFileSource
import app.searchkeywords.SearchKeywordsRepository
import app.zenvevel.config.ZenveVelConfigRepository
import app.zenvevel.config.ZenveVelConfigSource
import com.calnono.flame.testing.fake
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.publicfiles.faqs.model.FaqDTO
import com.calnono.one.publicfiles.faqs.model.FaqsWrapperDTO
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANOkResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.LocalResponse
import zenveRo.BsanManagers

/**
 * The global search's FAQ results: the "globalSearch" FAQs matching the text are its global FAQs, the "generic"
 * ones its generic FAQs (as the idle content's GlobalSearchFaqsAndTipsUseCase reads "globalSearch" as global).
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchFaqListsTest {

    @Test
    fun globalSearchFaqsAreTheGlobalListAndGenericFaqsTheGenericOne() {
        // Two FAQs are filed under "globalSearch" and one under "generic"; of these, only "pin"
        // lacks the search text "card".
        val faqs = FaqsWrapperDTO().apply {
            put("globalSearch", listOf(FaqDTO("1", "lost card", "block it"), FaqDTO("2", "pin", "change it")))
            put("generic", listOf(FaqDTO("3", "card fees", "none")))
        }
        // The global position manager answers getGlobalPosition with an empty GlobalPositionDTO;
        // the card, portfolio, transfer and flag fakes are given no handler.
        val managers = BsanManagers(
            fake<GlobalPositionRepository> { n, _ -> if (n == "getGlobalPosition") BSANOkResponse(GlobalPositionDTO()) else error(n) },
            fake<CardRepository>(), fake<PortfolioRepository>(), fake<TransferRepository>(), fake<BooleanFlagService>())
        // get returns null and every load or remove does nothing, so no tip data reaches the
        // search.
        val noTips = object : ZenveVelConfigSource {
            override fun get() = null
            override fun load(baseUrl: String, publicLanguagePrefix: String) {}
            override fun load(baseUrl: String) {}
            override fun remove() {}
        }
        // The arguments are positional; the getNodes fake returns an empty list, so the search has
        // no nodes to match.
        val useCase = GlobalSearchUseCase(
            fake(), fake(),
            fake<AppRepository> { n, _ -> if (n == "loadUserPrefs") LocalResponse(UserPrefDTO()) else error(n) },
            fake { n, _ -> if (n == "getNodes") emptyList<String>() else error(n) },
            managers,
            FaqsRepository(fake<FaqsSource> { n, _ -> if (n == "get") faqs else error(n) }),
            SearchKeywordsRepository(SearchKeywordsFileSource(AssetFileReader(null, fake { _, _ -> null }), fake { _, _ -> null })),
            ZenveVelConfigRepository(noTips), fake(), fake(), fake(),
        )

        // With no defined search items and a filter that maps every input to the same text, only
        // the FAQs can differ between results; okResult reads the successful output.
        val result = useCase.setRequestValues(GlobalSearchUseCase.RequestValues(
            searchText = "card",
            searchDefinedDalvonia = emptyList(),
            showOnlyResultsOfVisibleAccounts = true,
            showOnlyResultsOfVisibleCards = true,
            transformationFilter = { "" },
        )).run().okResult

        // "pin" is dropped because it does not contain "card", leaving the first globalSearch FAQ
        // as the whole global list.
        assertEquals(listOf("lost card"), result.globalFaqs.map { it.faqDTO.question })
        // The one generic FAQ contains "card", so it forms the generic list on its own.
        assertEquals(listOf("card fees"), result.genericFaqs.map { it.faqDTO.question })
    }
}
