/*
 * Checks that a loader built by AccountInfoLoaderFactory fetches the accounts-info file for the
 * language it is given, and that AccountInfoProvider then holds the fetched object as its data.
 * The fetcher is faked to log its first argument and return a fixed file. The language store
 * answers "pl/" to any call, which lets the test show that the "en/" passed to loadWithLanguage is
 * the one used.
 */
package app.publicfiles.providers

import app.accountinfo.AccountInfoProvider
import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import androidx.test.core.app.ApplicationProvider
import com.calnono.flame.testing.fake
import com.calnono.one.publicfiles.accountsinfo.model.AccountInfoWrapperDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import publicfiles.FileFetcher

@RunWith(RobolectricTestRunner::class)
class AccountInfoLoaderTest {

    @Test
    fun theAccountsInfoFileIsFetchedForTheLanguageAndHeldForItsReaders() {
        val file = AccountInfoWrapperDTO(groupEntities = listOf("0001"))
        val asked = mutableListOf<Any?>()
        val loader = AccountInfoLoaderFactory.newInstance(
            AssetFileReader(null, null),
            fake<FileFetcher<AccountInfoWrapperDTO>> { _, args -> asked += args[0]; file },
            FileClient(ApplicationProvider.getApplicationContext()),
            fake<LanguageStore> { _, _ -> "pl/" },
        )
        val repository = AccountInfoProvider(loader)

        repository.loadWithLanguage("https://files.example/", "en/")

        // The path is the base, then apps/SAN/, then the language folder, then accountsInfo.xml,
        // so the given "en/" wins over the store's "pl/".
        assertEquals(listOf<Any?>("https://files.example/apps/SAN/en/accountsInfo.xml"), asked)
        // The holder keeps the very instance the fetcher returned, not an equal copy.
        assertSame(file, repository.data)
    }
}
