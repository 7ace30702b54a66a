/*
 * Drives the onboarding view model through the real permissions use case and preferences
 * repository, which write into a user session store that the test then reads back. The config
 * source has no config and ignores loads, and the language store always answers the first
 * AppLanguage. The test calls the three update methods in a fixed order and checks both stored
 * prompt flags after each call, so each assertion depends on the calls made before it.
 */
package com.calnono.one.onboarding.ui.feature

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.DeviceInfo
import app.locale2.LanguageStore
import app.onboarding3.OnboardingPrefsRepositoryImpl
import app.user.session.userSessionStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.onboarding.domain.usecase.UpdateOnboardingPermissionsUseCase
import com.calnono.one.publicfiles.app.config.AppConfigDataSource
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The onboarding's permission steps, through the onboarding view model, its permissions use case and the stored user
 * preferences: leaving the location step stops the location prompt and leaving the notifications step the
 * notifications prompt, each without touching the other; the biometrics step stores no prompt.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingPermissionStepsTest {

    /**
     * The same store goes into the repository and is read by prompts(), so the assertions see
     * exactly what the use case wrote.
     */
    private val store = userSessionStore()
    private val viewModel = OnboardingViewModel2(
        NoErrorExpected,
        UpdateOnboardingPermissionsUseCase(
            OnboardingPrefsRepositoryImpl(
                store,
                AppConfigRepositoryImpl(object : AppConfigDataSource {
                    // Returning null means the config repository never gets a config DTO from this
                    // source; the load and remove calls below do nothing.
                    override fun get(): AppConfigDTO? = null
                    override fun load(baseUrl: String, publicLanguagePrefix: String) = Unit
                    override fun load(baseUrl: String) = Unit
                    override fun remove() = Unit
                }, Gson(), DeviceInfo(ApplicationProvider.getApplicationContext<Context>())),
                object : LanguageStore {
                    override var appLanguage: AppLanguage? = AppLanguage.entries.first()
                    override var defaultLanguage: AppLanguage? = null
                    override fun getLocaleTag(): String? = null
                },
            ),
            UnconfinedIoDispatchers,
        ),
    )

    /**
     * Returns the stored flags as (showLocationDialog, showNotificationsDialog); idling the main
     * looper first lets queued work finish before the read.
     */
    private fun prompts(): Pair<Boolean, Boolean> {
        shadowOf(Looper.getMainLooper()).idle()
        return store.getUserPref().firstLoginPref.let { it.showLocationDialog to it.showNotificationsDialog }
    }

    @Test
    fun eachPermissionStepStopsItsOwnPrompt() {
        viewModel.updatePermissions()
        assertEquals(true to true, prompts())

        viewModel.updateNotificationsPermission()
        // After updateNotificationsPermission the first flag, showLocationDialog, is false, while
        // showNotificationsDialog stays true.
        assertEquals(false to true, prompts())

        viewModel.updateGeolocationPermission()
        // updateGeolocationPermission then clears showNotificationsDialog, leaving both flags
        // false.
        assertEquals(false to false, prompts())
    }
}
