/*
 * Loads a contextual-help file through LordaTixRepository from a fetcher that always returns a
 * fixed wrapper. It then reads each section's FAQs and search-bar flag through the use cases over
 * LordaTixRepositoryImpl. The FAQ source answers only its "get" member, returning questions 1 to 5
 * under "lordaTix" and question 9 under "other".
 */
package lordatix.impl

import androidx.test.core.app.ApplicationProvider
import app.assets.AssetFileReader
import app.faqs.FaqsSource
import app.storage3.FileClient
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lordatix.domain.usecase.home.GetLordaTixEnableSearchBarUseCase
import com.calnono.one.lordatix.domain.usecase.home.GetLordaTixFaqsUseCase
import com.calnono.one.publicfiles.faqs.model.FaqDTO
import com.calnono.one.publicfiles.faqs.model.FaqsWrapperDTO
import com.calnono.one.publicfiles.lordatix.model.LordaTixConfigurationDTO
import com.calnono.one.publicfiles.lordatix.model.LordaTixWrapperDTO
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import lordatix.repository.LordaTixRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import publicfiles.FileFetcher

/** A help section's search bar and FAQs come from the contextual-help file: its FAQ ids in order, unknown ids dropped, four at most. */
@RunWith(RobolectricTestRunner::class)
class LordaTixRepositoryImplTest {

    @Test
    fun aSectionListsItsKnownFaqsInItsOrderUpToFour() = runBlocking {
        // Section "cards" lists ids 5, 9, 1, 2, 3, 4 with the search bar on. Section "loans" lists
        // id 1 with it off. The file has no configuration for "accounts".
        val file = LordaTixWrapperDTO(emptyList(), listOf(
            LordaTixConfigurationDTO("cards", true, emptyList(), listOf(5, 9, 1, 2, 3, 4)),
            LordaTixConfigurationDTO("loans", false, emptyList(), listOf(1))))
        val config = LordaTixRepository(AssetFileReader(null, null), object : FileFetcher<LordaTixWrapperDTO> {
            override fun fetch(url: String, forceDownload: Boolean) = file
        }, FileClient(ApplicationProvider.getApplicationContext()))
        // The configuration is loaded before any use case reads it. The fetcher ignores the
        // address, so any URL works here.
        config.load("https://files.example/", "")
        val faqs = FaqsWrapperDTO().apply {
            put("lordaTix", (1..5).map { FaqDTO(it.toString(), "Q$it", "A$it") })
            put("other", listOf(FaqDTO("9", "Q9", "A9")))
        }
        val repository = LordaTixRepositoryImpl(fake<FaqsSource> { n, _ -> if (n == "get") faqs else error(n) }, fake(), config)
        val faqsOf = { section: String -> runBlocking { GetLordaTixFaqsUseCase(repository, fake(), UnconfinedIoDispatchers).prepare(section).single().map { it.question } } }
        val searchBar = { section: String -> runBlocking { GetLordaTixEnableSearchBarUseCase(repository, UnconfinedIoDispatchers).prepare(section).single() } }

        // Worked case for "cards": 5 is kept; 9 is not among the "lordaTix" FAQs and is dropped;
        // then 1, 2 and 3 fill the limit of four, so 4 is cut.
        assertEquals(listOf("Q5", "Q1", "Q2", "Q3"), faqsOf("cards"))
        assertEquals(listOf("Q1"), faqsOf("loans"))
        // A section missing from the file yields an empty list, and below it a false search-bar
        // flag.
        assertEquals(emptyList<String>(), faqsOf("accounts"))
        assertEquals(listOf(true, false, false), listOf("cards", "loans", "accounts").map(searchBar))
    }
}
