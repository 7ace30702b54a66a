/*
 * Each test sets the device language on the Robolectric context's resources, builds a
 * LocaleManager through its factory with a fresh core event bus and an in-memory language store,
 * and starts it with initLanguage or changeLanguage. idleUntil drives the main looper until the
 * manager's callback and the event handler have run. The store, currentLocale, Locale.getDefault()
 * and the recorded LanguageChangedEvents are checked afterwards. The manager changes the JVM
 * default locale, so restoreDefaultLocale puts the saved value back after every test.
 */
package com.calnono.one.locale.ui

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.events6.CoreEvent
import app.events6.LanguageChangedEvent
import app.language2.LanguageResolverFactory
import app.locale2.LanguageStore
import app.menu.sections.CoroutineScopeProvider
import android.content.Context
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.locale.domain.usecase.ConfigureLanguageUseCase
import com.calnono.one.presentation.event.CoreEventBusFactory
import com.calnono.one.presentation.event.CoreEventHandler
import currency.format.CurrencyFormatOptions
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * LocaleManager as the application wires it (LocaleManagerFactory, CoreEventBusFactory,
 * ConfigureLanguageUseCase over DefaultLanguageResolver): the language resolved from the stored
 * choice, the device language and the app's language settings is applied to the resources and
 * announced to the core event handlers.
 */
@RunWith(RobolectricTestRunner::class)
class LocaleManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Captured when the test instance is created, before the test body changes the default.
     */
    private val savedDefault = Locale.getDefault()

    @After
    fun restoreDefaultLocale() = Locale.setDefault(savedDefault)

    /**
     * Runs the language use case's IO work on Dispatchers.Unconfined, which starts it on the
     * calling thread instead of a background pool.
     */
    private object TestDispatchers : DispatcherProvider {
        override fun io(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    /** The language preferences, kept in memory. */
    private class MemoryLanguageStore : LanguageStore {
        /**
         * Null unless a test stores a choice first, as storedLanguageWinsOverTheDeviceLanguage
         * does; initLanguage writes the resolved language here, as the first test checks.
         */
        override var appLanguage: AppLanguage? = null
        override var defaultLanguage: AppLanguage? = null
        override fun getLocaleTag(): String? = null
    }

    /**
     * Gives the event bus an owner already in RESUMED; createUnsafe skips LifecycleRegistry's
     * main-thread assertions.
     */
    private class StartedOwner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /** The app's language settings: only the two members the locale manager reads answer. */
    private fun languageSettings(defLocale: String, supported: List<String>) =
        fake<CurrencyFormatOptions> { name, _ ->
            when (name) {
                "getDefLocale" -> defLocale
                "getSupportedLocales" -> supported
                else -> throw UnsupportedOperationException(name)
            }
        }

    /**
     * Every CoreEvent the handler receives, in arrival order; each test expects exactly one.
     */
    private val events = mutableListOf<CoreEvent>()
    private val store = MemoryLanguageStore()

    private fun localeManager(settings: CurrencyFormatOptions): LocaleManager {
        val appScope = CoroutineScopeProvider.CoroutineScopeProviderImpl()
        val handler = object : CoreEventHandler {
            override fun handle(coroutineScope: CoroutineScope, coreEvent: CoreEvent) {
                events += coreEvent
            }
        }
        // The bus delivers to the single handler below it, which appends each event to events.
        val bus = CoreEventBusFactory.createCoreEventBus(appScope, StartedOwner(), setOf(handler)).apply { init() }
        // Any error in the language flow maps to GENERIC_ERROR; none of these tests expects one.
        val delegate = SafeFlowUseCaseDelegate.Default(GlobalErrorManager(object : GlobalErrorMapper {
            override fun map(throwable: Throwable) = GlobalErrorType.GENERIC_ERROR
        }))
        return LocaleManagerFactory.newLocaleManager(
            context, settings, appScope, bus, ConfigureLanguageUseCase(LanguageResolverFactory.createResolver(store), TestDispatchers), delegate
        )
    }

    /**
     * Copies the current configuration with the new locale and applies it to the app resources, so
     * the manager sees this locale as the device language.
     */
    private fun setDeviceLanguage(locale: Locale) {
        val res = context.resources
        res.updateConfiguration(android.content.res.Configuration(res.configuration).apply { setLocale(locale) }, res.displayMetrics)
    }

    /**
     * Polls for up to 5 s: each round idles the main looper and sleeps 10 ms so work on other
     * threads can post back, and a final idle runs anything posted at the last moment. It does not
     * fail on timeout; the assertions after it do.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listedDeviceLanguageIsAppliedAndAnnounced() {
        // Ukrainian is in the supported list, so it is applied and stored even though the default
        // is en.
        setDeviceLanguage(Locale("uk", "UA"))
        val manager = localeManager(languageSettings("en", listOf("pl", "en", "ru", "uk")))
        var initialized = false

        manager.initLanguage(context) { initialized = true }
        idleUntil { initialized && events.isNotEmpty() }

        assertTrue(initialized)
        assertEquals(AppLanguage.UKRAINIAN, store.appLanguage)
        assertEquals(Locale("uk", "UA"), manager.currentLocale)
        assertEquals(Locale("uk", "UA"), Locale.getDefault())
        assertEquals(listOf<CoreEvent>(LanguageChangedEvent(Language.create(AppLanguage.UKRAINIAN)!!)), events)
    }

    @Test
    fun unlistedDeviceLanguageFallsBackToTheDefaultLanguage() {
        // fr is not in the pl/en list, so the default en is chosen, and it resolves to
        // Locale("en", "GB").
        setDeviceLanguage(Locale("fr", "FR"))
        val manager = localeManager(languageSettings("en", listOf("pl", "en")))
        var initialized = false

        manager.initLanguage(context) { initialized = true }
        idleUntil { initialized && events.isNotEmpty() }

        assertEquals(Locale("en", "GB"), manager.currentLocale)
        assertEquals(Locale("en", "GB"), Locale.getDefault())
        val event = events.single() as LanguageChangedEvent
        assertEquals(AppLanguage.ENGLISH, event.payload.appLanguage)
    }

    @Test
    fun storedLanguageWinsOverTheDeviceLanguage() {
        // A stored POLISH choice wins over the device's en-GB and yields Locale("pl", "PL").
        store.appLanguage = AppLanguage.POLISH
        setDeviceLanguage(Locale("en", "GB"))
        val manager = localeManager(languageSettings("en", listOf("pl", "en")))
        var initialized = false

        manager.initLanguage(context) { initialized = true }
        idleUntil { initialized && events.isNotEmpty() }

        assertEquals(Locale("pl", "PL"), manager.currentLocale)
        assertEquals(AppLanguage.POLISH, (events.single() as LanguageChangedEvent).payload.appLanguage)
    }

    @Test
    fun spanishPbKeepsTheAppCodeInResourcesAndTheRealLocaleAsDefault() {
        val manager = localeManager(languageSettings("en", listOf("en")))

        // changeLanguage applies the given language directly; a supported list holding only en
        // does not stop SPANISH_PB from being applied and announced.
        manager.changeLanguage(Language.create(AppLanguage.SPANISH_PB)!!, context)
        idleUntil { events.isNotEmpty() }

        // Resources take the app's own code, the JVM default its fallback locale.
        assertEquals(Locale("pb", "ES"), manager.currentLocale)
        assertEquals(Locale("es", "ES"), Locale.getDefault())
        assertEquals(AppLanguage.SPANISH_PB, (events.single() as LanguageChangedEvent).payload.appLanguage)
    }
}
