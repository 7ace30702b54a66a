/*
 * Loads a help file with three shortcuts and one "home" section, then asks
 * GetLordaTixShortcutsUseCase for that section through a shortcuts repository built over
 * GartaZaShortListFilter. The filter's lookup returns null for "loans" and an OfferDTO for any
 * other value. The test checks that the order follows the section's id list, and that unknown ids
 * and shortcuts without an offer drop out.
 */
package lordatix.impl

import androidx.test.core.app.ApplicationProvider
import app.assets.AssetFileReader
import app.storage3.FileClient
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.lordatix.domain.usecase.home.GetLordaTixShortcutsUseCase
import com.calnono.one.publicfiles.lordatix.model.LordaTixConfigurationDTO
import com.calnono.one.publicfiles.lordatix.model.LordaTixShortcutsDTO
import com.calnono.one.publicfiles.lordatix.model.LordaTixWrapperDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import lordatix.repository.LordaTixRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import publicfiles.FileFetcher

/** A help section's shortcuts: the section's ids in its order, unknown ids and shortcuts without an offer dropped. */
@RunWith(RobolectricTestRunner::class)
class LordaTixShortcutsRepositoryImplTest {

    @Test
    fun theSectionShortcutsFollowItsIdsAndKeepOnlyThoseWithAnOffer() = runBlocking {
        // Worked case: the section lists 3, 9, 1, 2. Id 3 (Chat) is kept, 9 matches no shortcut, 1
        // (Cards) is kept, and 2 (Loans) gets no offer, giving Chat then Cards.
        val file = LordaTixWrapperDTO(
            shortcuts = listOf(
                LordaTixShortcutsDTO(1, "Cards", "cards", null),
                LordaTixShortcutsDTO(2, "Loans", "loans", null),
                LordaTixShortcutsDTO(3, "Chat", "chat", null),
            ),
            configurations = listOf(LordaTixConfigurationDTO("home", true, listOf(3, 9, 1, 2), emptyList())),
        )
        val config = LordaTixRepository(AssetFileReader(null, null), object : FileFetcher<LordaTixWrapperDTO> {
            override fun fetch(url: String, forceDownload: Boolean) = file
        }, FileClient(ApplicationProvider.getApplicationContext()))
        config.load("https://files.example/", "")
        // The lookup's first argument is compared to "loans", and every other value gets an offer
        // built from that argument.
        val offers = GartaZaShortListFilter(fake { _, args -> if (args[0] == "loans") null else OfferDTO(args[0] as String) })
        // The empty DispatcherProvider relies on the interface's default dispatchers.
        val useCase = GetLordaTixShortcutsUseCase(LordaTixShortcutsRepositoryFactory.newInstance(config, offers), object : DispatcherProvider {})

        val section = useCase.prepare("home").single()

        assertEquals("home", section.configuration)
        assertEquals(listOf("Chat", "Cards"), section.shortcuts.map { it.title })
    }
}
