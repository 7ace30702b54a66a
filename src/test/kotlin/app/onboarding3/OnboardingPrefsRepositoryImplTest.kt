package app.onboarding3

import androidx.test.core.app.ApplicationProvider
import app.cache2.MapCacheStore
import app.config.SettingsStore
import app.config3.DeviceInfo
import app.database.PfmDatabaseHelper
import app.featureflag.FeatureFlagReader
import app.locale2.LanguageStore
import app.user.session.UserSessionStore
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.publicfiles.app.config.AppConfigDataSource
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.PersistedUserDao
import persistence.UserImageDao
import user.data.UserIdDataSource

@RunWith(RobolectricTestRunner::class)
class OnboardingPrefsRepositoryImplTest {

    @Test
    fun completedStepsAreKeptOnceAndCancelStoresTheDefaultVersion() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val helper = PfmDatabaseHelper(context, null)
        val store = UserSessionStore(
            MapCacheStore(), PersistedUserDao(helper), UserImageDao(helper),
            object : UserIdDataSource {
                override fun fetchUserId() = "u1"
                override val defaultUserId: String? = null
            },
            object : SettingsStore {
                override fun getString(key: String, defaultValue: String?) = defaultValue
                override fun getInt(key: String, defaultValue: Int?) = defaultValue
                override fun <T> getList(key: String, clazz: Class<T>, defaultValue: List<T>) = defaultValue
                override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
            },
            object : FeatureFlagReader {
                override fun isEnabled(key: String) = false
            }
        )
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
        repository.goToStep("welcome")
        assertEquals(listOf("welcome", "notifications"), repository.getNavigator().items)

        repository.cancelOnboarding(true)
        val firstLogin = store.getUserPref().firstLoginPref
        assertEquals(false, firstLogin.showOnboarding)
        assertEquals(1, firstLogin.onboardingVersion)
        assertEquals(true, firstLogin.onboardingCancelled)
    }
}
