/*
 * Builds a keywords repository from an in-memory fetcher that holds two screen entries, then runs
 * the contextualised-search use case against a store naming one screen and collects everything its
 * flow emits. Every search makes a new use case and store, so the searches share only the
 * repository that was loaded once.
 */
package es.landatec.apps.domain.use_cases.global_search

import app.assets.AssetFileReader
import app.searchkeywords.SearchKeywordsFileSource
import app.searchkeywords.SearchKeywordsRepository
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenDomainType
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.publicfiles.searchkeywords.model.ScreenKeywordDTO
import com.calnono.one.publicfiles.searchkeywords.model.SearchKeywordsWrapperDTO
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import publicfiles.FileFetcher
import search.ContextualisedSearchStore

/** The search text is the keywords file's entry for the screen the search was opened from. */
class GetGlobalSearchContextualisedSearchUseCaseTest {

    /**
     * A bare screen type whose only content is the id the keyword entries are matched against.
     */
    private class Screen(override val id: String) : ContextualisedSearchScreenDomainType

    /**
     * The search data is a mutable constructor property, and availability is AVAILABLE in every
     * case.
     */
    private class Store(override var contextualisedSearchData: ContextualisedSearchData?) : ContextualisedSearchStore {
        override fun getAvailabilityType() = AvailabilityType.AVAILABLE
    }

    /**
     * The apply block calls loadWithLanguage while the property is built, so the fetched entries
     * are loaded before any search runs.
     */
    private val keywords = SearchKeywordsRepository(SearchKeywordsFileSource(AssetFileReader(null, null),
        object : FileFetcher<SearchKeywordsWrapperDTO> {
            // The fetcher ignores both url and forceDownload and gives the same wrapper on every
            // call; only its fifth list has entries, mapping cards to card and loans to loan.
            override fun fetch(url: String, forceDownload: Boolean) = SearchKeywordsWrapperDTO(emptyList(), emptyList(),
                emptyList(), emptyList(), listOf(ScreenKeywordDTO("cards", "card"), ScreenKeywordDTO("loans", "loan")))
        })).apply { loadWithLanguage("https://files.example/", "") }

    private fun searchFrom(screen: String?) = runBlocking {
        // A null screen still produces ContextualisedSearchData, holding a null screen rather than
        // null data; runBlocking waits for toList to collect the whole flow.
        GetGlobalSearchContextualisedSearchUseCase(keywords, Store(ContextualisedSearchData(screen?.let { Screen(it) })),
            object : DispatcherProvider {}).prepare(Unit).toList()
    }

    @Test
    fun screenEntryGivesTheSearchText() {
        // The loans screen has an entry, so its keyword loan is the one value emitted.
        assertEquals(listOf("loan"), searchFrom("loans"))
        // The flow emits a single null, not an empty flow, both for a screen with no entry and for
        // no screen at all.
        assertEquals(listOf(null), searchFrom("accounts"))
        assertEquals(listOf(null), searchFrom(null))
    }
}
