/*
 * Drives OnboardingEligibilityImpl and LocationDialogChecker against a real user session store and
 * a fake SettingsStore that reads from the config map. isStarted fires once when the stored
 * onboarding version is below the configured relaunch version. After that it follows the stored
 * flag, unless disableOnboarding is set.
 */
package app.onboarding.eligibility

import app.config.SettingsStore
import app.user.session.userSessionStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.prompts.LocationDialogChecker

@RunWith(RobolectricTestRunner::class)
class OnboardingEligibilityImplTest {

    private val config = mutableMapOf<String, Any>()

    private val store = userSessionStore(settings = settings())

    @Test
    fun relaunchFiresOnceThenTheStoredFlagDecides() {
        // Stored version 2 is below relaunch version 3, and the current version 5 is what the
        // relaunch stores.
        store.updateUserPref { firstLoginPref.showOnboarding = false; firstLoginPref.onboardingVersion = 2 }
        config["onboardingVersion"] = 5
        config["onboardingRelaunchVersion"] = 3
        val eligibility = OnboardingEligibilityImpl(settings(), store)

        assertEquals(true, eligibility.isStarted())
        assertEquals(5, store.getUserPref().firstLoginPref.onboardingVersion)
        // The stored version is now the max: no relaunch, and the flag was set back to true.
        assertEquals(true, eligibility.isStarted())
        store.updateUserPref { firstLoginPref.showOnboarding = false }
        assertEquals(false, eligibility.isStarted())
        config["disableOnboarding"] = true
        store.updateUserPref { firstLoginPref.showOnboarding = true }
        assertEquals(false, eligibility.isStarted())
    }

    @Test
    fun locationDialogIsOfferedOnce() {
        // The same store answers true first and false after, so the dialog is offered only once.
        val checker = LocationDialogChecker(store)
        assertEquals(true, checker.isLocationEnabled())
        assertEquals(false, checker.isLocationEnabled())
    }

    /**
     * getInt and getBoolean read config on every call and fall back to the default for a missing
     * key, so entries added after construction still count.
     */
    private fun settings() = object : SettingsStore {
        override fun getString(key: String, defaultValue: String?) = defaultValue
        override fun getInt(key: String, defaultValue: Int?) = config[key] as Int? ?: defaultValue
        override fun <T> getList(key: String, clazz: Class<T>, defaultValue: List<T>) = defaultValue
        override fun getBoolean(key: String, defaultValue: Boolean) = config[key] as Boolean? ?: defaultValue
    }
}
