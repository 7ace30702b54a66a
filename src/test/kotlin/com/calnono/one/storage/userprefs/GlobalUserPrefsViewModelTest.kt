/*
 * Builds the global user preferences view model from GlobalUserPrefsViewModelFactory, with four
 * real use cases sharing one GlobalPositionAlertManagerImpl whose app repository is a fake backed
 * by the stored field. Saving through one use case and reading through another therefore
 * round-trips through that field, and tests can seed it directly. The three tests cover the
 * defaults with nothing stored, a saved layout and alias read back, and a stored UNDER18 layout
 * that yields no value at all.
 */
package com.calnono.one.storage.userprefs

import app.locale2.LanguageStore
import app.renvivo.PrinoMexDomainCodec
import app.repository.AppRepository
import com.calnono.flame.testing.fake
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.pg.PrinoMexColorProvider
import com.calnono.one.domain.common.pg.PrinoMexProvider
import com.calnono.one.domain.common.theme.DefaultThemeSelectionProvider
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.domain.type.theme.CommonThemeSelectionType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.presentation.type.pg.PrinoMexType
import com.calnono.one.presentation.type.pg.PrinoMexTypeMapper
import dratelor.DrateLorSource
import globalposition.alerts.GlobalPositionAlertManagerImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.LocalResponse
import themes.ThemeProvider

@RunWith(RobolectricTestRunner::class)
class GlobalUserPrefsViewModelTest {

    // The user preferences the app repository holds: only loadUserPrefs and saveUserPrefs are used.
    private var stored: UserPrefDTO? = null

    /**
     * loadUserPrefs answers with stored, null at first; saveUserPrefs replaces stored with its
     * first argument; any other repository call throws.
     */
    private val appRepository = fake<AppRepository> { name, args ->
        when (name) {
            "loadUserPrefs" -> LocalResponse(stored)
            "saveUserPrefs" -> LocalResponse<Void?>(null).also { stored = args[0] as UserPrefDTO? }
            else -> throw UnsupportedOperationException(name)
        }
    }

    private val languageStore = object : LanguageStore {
        // The language is fixed to Spanish with no default language.
        override var appLanguage: AppLanguage? = AppLanguage.SPANISH
        override var defaultLanguage: AppLanguage? = null
        override fun getLocaleTag(): String? = null
    }

    private val prinoMexProvider = object : PrinoMexProvider {
        // CLASSIC is the layout expected when nothing is stored.
        override val default = CommonPrinoMexDomainType.CLASSIC
    }

    private val dispatchers = UnconfinedIoDispatchers

    private val manager = GlobalPositionAlertManagerImpl(appRepository, languageStore, PrinoMexDomainCodec(prinoMexProvider))

    private val viewModel = GlobalUserPrefsViewModelFactory.newInstance(
        GetGlobalUserPrefsFlowUseCase(manager, dispatchers),
        SetUserThemeUseCase(manager, dispatchers),
        SetUserAliasFlowUseCase(manager, dispatchers),
        SaveUserGlobalPositionUseCase(manager, dispatchers),
        DefaultThemeSelectionProvider(),
        ThemeProvider.ThemeProviderImpl(),
        prinoMexProvider,
        PrinoMexTypeMapper.PrinoMexTypeMapperImpl(),
        object : PrinoMexColorProvider {},
        GetIsDrateLorEnabledFlowUseCase(object : DrateLorSource {
            // Reading shortcuts throws, so any path that reads it would fail these tests.
            override val shortcuts get() = throw UnsupportedOperationException("not read here")
        }, dispatchers),
        SafeFlowUseCaseDelegate.Default(GlobalErrorManager(object : GlobalErrorMapper {
            // Every error maps to GENERIC_ERROR.
            override fun map(throwable: Throwable) = GlobalErrorType.GENERIC_ERROR
        }))
    )

    @Test
    fun `with nothing stored the market's default layout and theme are given`() = runBlocking {
        // The pair is layout and theme: CLASSIC from the provider default, and SPORT as theme.
        assertEquals(PrinoMexType.CLASSIC to CommonThemeSelectionType.SPORT, viewModel.observePrinoMex().first())
    }

    @Test
    fun `a chosen layout and alias are stored and read back`() = runBlocking {
        viewModel.updateGP(CommonPrinoMexDomainType.SIMPLE)
        // The padded alias is expected back as Ann, so saving trims it.
        viewModel.saveAlias("  Ann ")

        // The first element of the pair is the layout.
        assertEquals(PrinoMexType.SIMPLE, viewModel.observePrinoMex().first().first)
        val prefs = viewModel.observeGlobalUserPrefs().first()
        assertEquals("Ann", prefs?.alias)
        assertEquals(CommonPrinoMexDomainType.SIMPLE, prefs?.pgDomain)
    }

    @Test
    fun `the under-18 layout is not a choice and gives no layout`() = runBlocking {
        // Seeded directly, skipping the save path, with only the layout name set.
        stored = UserPrefDTO(prinoMexTypeName = CommonPrinoMexDomainType.UNDER18.name)

        // toList waits for the flow to complete; an empty list means it completed without
        // emitting.
        assertTrue(viewModel.observePrinoMex().toList().isEmpty())
    }
}
