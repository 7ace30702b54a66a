/*
 * Checks that the cookie-policy view model asks for consent only when the caller allows the check.
 * The real CheckIfAskForCookieConsentUseCase runs over a store with a consent date at the epoch,
 * zero counters and no saved states. It also gets a clock at the current time and a Validatable
 * that is not valid. States are collected from actionFlow on the main scope, and the main looper
 * is idled after each call so that states arrive before the assertion.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet

import android.os.Looper
import app.common.time.Timestamped
import app.customerform.Validatable
import app.navigation.internal.InternalNavigator
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentTypeModel
import com.calnono.one.pl.cookiespolicy.domain.usecase.CheckIfAskForCookieConsentUseCase
import com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet.CheckIfShowCookiePolicyViewModel.ConsentState
import consent.ConsentStore
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckIfShowCookiePolicyViewModelTest {

    private val store = object : ConsentStore {
        override var consentDate: Date? = Date(0)
        override var isOngoing = false
        override var refusalCount = 0
        override var count = 0
        override fun saveConsentState(consentType: ConsentTypeModel, consentState: ConsentStateModel) = Unit
        override fun getConsentState(consentType: ConsentTypeModel): ConsentStateModel? = null
    }

    @Test
    fun `cookie prompt is checked only when the screen may proceed, a five-year-old consent asks again`() {
        // This navigator answers every call with null.
        val navigator = fake<InternalNavigator> { _, _ -> null }
        val clock = object : Timestamped { override val date = Date(); override val timeMillis = date.time }
        val io = UnconfinedDispatchers
        val viewModel = CheckIfShowCookiePolicyViewModel(
            CheckIfAskForCookieConsentUseCase(store, navigator, object : Validatable { override val isValid = false }, clock, io),
            NoErrorExpected
        )
        val states = mutableListOf<ConsentState>()
        viewModel.actionFlow.onEach { states += it }.launchIn(MainScope())
        // Robolectric holds queued main-looper work until idle() runs it.
        val looper = shadowOf(Looper.getMainLooper())

        viewModel.checkIfAskForConsent(canProceedWithCheck = false)
        looper.idle()
        // With canProceedWithCheck false, no state is emitted at all, not even a do-not-ask one.
        assertEquals(emptyList<ConsentState>(), states)
        viewModel.checkIfAskForConsent(canProceedWithCheck = true)
        looper.idle()
        // The same view model, once allowed, emits AskForCookieConsent exactly once for the old
        // consent date.
        assertEquals(listOf<ConsentState>(ConsentState.AskForCookieConsent), states)
    }
}
