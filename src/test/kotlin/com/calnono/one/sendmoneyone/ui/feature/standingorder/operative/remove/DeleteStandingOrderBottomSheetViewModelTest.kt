/*
 * Builds the removal sheet view model through its generated factory over a real preferences chain.
 * A fake app repository returns the stored DTO, the alert manager reads it with a fixed language
 * store and codec, and the preferences use case runs on unconfined dispatchers. After the main
 * looper drains, the view model's state value is the metric returned to each test.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import app.locale2.LanguageStore
import app.renvivo.PrinoMexDomainCodec
import app.repository.AppRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.pg.PrinoMexProvider
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import globalposition.alerts.GlobalPositionAlertManagerImpl
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import response.LocalResponse

/**
 * The standing-order removal sheet, built by its factory over the user's stored preferences: it carries the metric of
 * the global-position layout the user chose (for the sheet's tracking), and none when the app holds no preferences.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteStandingOrderBottomSheetViewModelTest {

    /**
     * stored is what loadUserPrefs wraps in a LocalResponse; null stands for an app with no
     * preferences saved.
     */
    private fun metricWith(stored: UserPrefDTO?): String {
        // Any other repository method throws, so the chain may only load preferences.
        val appRepository = fake<AppRepository> { name, _ ->
            if (name == "loadUserPrefs") LocalResponse(stored) else throw UnsupportedOperationException(name)
        }
        // Fixed language store: Spanish as the app language, no default language and no locale
        // tag.
        val languages = object : LanguageStore {
            override var appLanguage: AppLanguage? = AppLanguage.SPANISH
            override var defaultLanguage: AppLanguage? = null
            override fun getLocaleTag(): String? = null
        }
        // The codec's default is CLASSIC, which differs from the SIMPLE stored in the first test,
        // so that test only passes if the stored name is actually read.
        val codec = PrinoMexDomainCodec(object : PrinoMexProvider { override val default = CommonPrinoMexDomainType.CLASSIC })
        val prefs = GetGlobalUserPrefsFlowUseCase(GlobalPositionAlertManagerImpl(appRepository, languages, codec), UnconfinedIoDispatchers)
        // The factory receives each dependency wrapped in a Provider, and get() builds the view
        // model.
        val viewModel = DeleteStandingOrderBottomSheetViewModel_Factory.create(Provider { prefs }, Provider { NoErrorExpected }).get()
        // Lets the preference flow's posted work finish before the state is read.
        ShadowLooper.idleMainLooper()
        return viewModel.stateFlow.value
    }

    @Test
    fun theSheetCarriesTheChosenLayoutsMetric() {
        // The stored value is the enum constant's name; the expected metric is "simple".
        assertEquals("simple", metricWith(UserPrefDTO(prinoMexTypeName = CommonPrinoMexDomainType.SIMPLE.name)))
    }

    @Test
    fun withoutStoredPreferencesTheMetricIsEmpty() {
        assertEquals("", metricWith(null))
    }
}
