/*
 * Wires the real phone prefix chain, from PhoneNumberPrefixConfigRepository through
 * PhoneNumberPrefixDataSource to GetPhoneNumberPrefixesUseCase. Only the file fetcher and the
 * language store are replaced. The fetcher records each URL it is asked for and hands back either
 * a fixed config or null. Each test calls load on the data source with a base URL before preparing
 * the use case, then reads exactly one emitted list.
 */
package com.calnono.one.pl.domain.phoneprefix

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import androidx.test.core.app.ApplicationProvider
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.data.feature.phoneprefix.dto.PhoneNumberPrefixConfigDTO
import com.calnono.one.pl.data.feature.phoneprefix.dto.PhoneNumberPrefixDTO
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneprefix.PhoneNumberPrefixConfigRepository
import phoneprefix.PhoneNumberPrefixDataSource
import publicfiles.FileFetcher
import phoneprefix.PhoneNumberPrefixRepository as ConfigPhoneNumberPrefixRepository

@RunWith(RobolectricTestRunner::class)
class GetPhoneNumberPrefixesUseCaseTest {

    /**
     * Every URL passed to the fetcher, in the order it was requested.
     */
    private val urls = mutableListOf<String>()
    private val language = object : LanguageStore {
        override var appLanguage: AppLanguage? = null
        override var defaultLanguage: AppLanguage? = null
        // The locale tag is fixed, and the URL expected in the first test does not contain it.
        override fun getLocaleTag() = "pl/"
    }

    /**
     * Returns the data source together with the use case, so a test can load the source first and
     * then read through the use case.
     */
    private fun useCase(served: PhoneNumberPrefixConfigDTO?): Pair<PhoneNumberPrefixDataSource, GetPhoneNumberPrefixesUseCase> {
        val fetcher = object : FileFetcher<PhoneNumberPrefixConfigDTO> {
            // also records the URL and still returns served unchanged, so a null config reaches
            // the repository as null.
            override fun fetch(url: String, forceDownload: Boolean) = served.also { urls += url }
        }
        // AssetFileReader gets null for both arguments, and FileClient uses the Robolectric
        // application context, which is why the class runs under RobolectricTestRunner.
        val config = PhoneNumberPrefixConfigRepository(AssetFileReader(null, null), fetcher, FileClient(ApplicationProvider.getApplicationContext()), language)
        val dataSource = PhoneNumberPrefixDataSource(config)
        return dataSource to GetPhoneNumberPrefixesUseCase(ConfigPhoneNumberPrefixRepository(dataSource), object : DispatcherProvider {})
    }

    @Test
    fun emitsThePrefixesOfTheFetchedConfigFile() = runBlocking {
        val (dataSource, getPrefixes) = useCase(
            PhoneNumberPrefixConfigDTO(listOf(PhoneNumberPrefixDTO("DE", "Germany", "49", 10, 11, "de.png")))
        )
        dataSource.load("https://files.example/")

        // The DTO's image name, de.png, is not part of the domain PhoneNumberPrefix, while the
        // other five fields carry over.
        assertEquals(listOf(PhoneNumberPrefix("DE", "Germany", "49", 10, 11)), getPrefixes.prepare(Unit).single())
        // The path apps/SAN/phonePrefix.json is appended to the base URL given to load.
        assertEquals("https://files.example/apps/SAN/phonePrefix.json", urls.first())
    }

    @Test
    fun emitsAnEmptyListWhenNoConfigCouldBeLoaded() = runBlocking {
        val (dataSource, getPrefixes) = useCase(null)
        dataSource.load("https://files.example/")

        // No config yields one empty list rather than an error, and single() would fail if nothing
        // were emitted.
        assertEquals(emptyList<PhoneNumberPrefix>(), getPrefixes.prepare(Unit).single())
    }
}
