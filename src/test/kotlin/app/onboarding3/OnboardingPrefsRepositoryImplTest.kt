/*
 * Builds OnboardingPrefsRepositoryImpl on a real session store, an app config repository whose
 * source holds no config, and a fixed language store. It then checks the step navigator and what
 * cancelling writes into the first-login preferences.
 */
package app.onboarding3

import androidx.test.core.app.ApplicationProvider
import app.config3.DeviceInfo
import app.locale2.LanguageStore
import app.user.session.userSessionStore
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.publicfiles.app.config.AppConfigDataSource
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingPrefsRepositoryImplTest {

    @Test
    fun completedStepsAreKeptOnceAndCancelStoresTheDefaultVersion() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val store = userSessionStore()
        // Every load is a no-op and get() returns null, so the config repository has no loaded
        // config to read a version from.
        val noConfig = object : AppConfigDataSource {
            override fun get(): AppConfigDTO? = null
            override fun load(baseUrl: String, publicLanguagePrefix: String) = Unit
            override fun load(baseUrl: String) = Unit
            override fun remove() = Unit
        }
        val repository = OnboardingPrefsRepositoryImpl(
            store, AppConfigRepositoryImpl(noConfig, Gson(), DeviceInfo(context)),
            object : LanguageStore {
                override var appLanguage: AppLanguage? = AppLanguage.entries.first()
                override var defaultLanguage: AppLanguage? = null
                override fun getLocaleTag(): String? = null
            }
        )

        repository.goToStep("welcome")
        repository.goToStep("notifications")
        // Revisiting welcome adds no duplicate and does not move it, so the items keep the order
        // of first visit.
        repository.goToStep("welcome")
        assertEquals(listOf("welcome", "notifications"), repository.getNavigator().items)

        // With no config loaded the stored version is 1, the default; the flag is cleared and the
        // cancel is recorded.
        repository.cancelOnboarding(true)
        val firstLogin = store.getUserPref().firstLoginPref
        assertEquals(false, firstLogin.showOnboarding)
        assertEquals(1, firstLogin.onboardingVersion)
        assertEquals(true, firstLogin.onboardingCancelled)
    }
}
