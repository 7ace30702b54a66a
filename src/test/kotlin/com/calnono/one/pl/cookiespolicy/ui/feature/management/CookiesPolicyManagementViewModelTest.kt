/*
 * Saves cookie consents through the management screen's view model and checks what lands in a
 * shared in-memory store. saveWith builds the view model over real use cases and keeps collectors
 * on state and eventFlow, as a screen would. It sets the two checkboxes and only then calls
 * saveAndExit. One refusal raises the count from 2 to 3 and sets a consent date, while accepting
 * every consent sets the count to 0 instead. In both cases the screen gets one Exit event.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.management

import android.os.Looper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentTypeModel
import com.calnono.one.pl.cookiespolicy.domain.usecase.ClearDisagreeCountUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.GetAllConsentsStateUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.IncrementDisagreeCountUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.SetConsentStateUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.SetTodayAsLastConsentsChangeUseCase
import consent.ConsentStore
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CookiesPolicyManagementViewModelTest {

    private val dispatchers = UnconfinedDispatchers
    private val delegate = NoErrorExpected
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh store. The count
     * starts at 2 so that both an increment and a clear are visible.
     */
    private val store = object : ConsentStore {
        val states = mutableMapOf<ConsentTypeModel, ConsentStateModel>()
        override var consentDate: Date? = null
        override var isOngoing = false
        override var refusalCount = 0
        override var count = 2
        override fun saveConsentState(consentType: ConsentTypeModel, consentState: ConsentStateModel) {
            states[consentType] = consentState
        }
        override fun getConsentState(consentType: ConsentTypeModel) = states[consentType]
    }

    /**
     * Each call builds a new view model, but every one of them writes to the same store field.
     */
    private fun saveWith(analytics: Boolean, marketing: Boolean): List<CookiesPolicyManagementViewModel.Event> {
        val viewModel = CookiesPolicyManagementViewModel(
            delegate, GetAllConsentsStateUseCase(dispatchers, store), SetTodayAsLastConsentsChangeUseCase(dispatchers, store),
            IncrementDisagreeCountUseCase(dispatchers, store), ClearDisagreeCountUseCase(dispatchers, store),
            SetConsentStateUseCase(dispatchers, store)
        )
        val events = mutableListOf<CookiesPolicyManagementViewModel.Event>()
        // Main.immediate starts both collectors straight away on the main thread, before any
        // checkbox changes.
        val screen = CoroutineScope(Dispatchers.Main.immediate)
        screen.launch { viewModel.state.collect {} }
        screen.launch { viewModel.eventFlow.collect { events += it } }
        viewModel.setAnalyticsChecked(analytics)
        viewModel.setMarketingChecked(marketing)
        // Lets the checkbox updates settle before saving, so saveAndExit sees both values.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.saveAndExit()
        shadowOf(Looper.getMainLooper()).idle()
        // Stops the collectors, so none of them outlives the call.
        screen.cancel()
        return events
    }

    @Test
    fun `saving stores each checkbox as a consent, counts a refusal and exits`() {
        val events = saveWith(analytics = true, marketing = false)
        // Technical consent is stored as agreed even though no checkbox sets it.
        assertEquals(
            mapOf(
                ConsentTypeModel.TECHNICAL to ConsentStateModel.AGREED,
                ConsentTypeModel.ANALYTICS to ConsentStateModel.AGREED,
                ConsentTypeModel.MARKETING to ConsentStateModel.DISAGREED
            ),
            store.states
        )
        assertEquals(3, store.count)
        assertNotNull(store.consentDate)
        assertEquals(listOf(CookiesPolicyManagementViewModel.Event.Exit), events)
    }

    @Test
    fun `accepting every consent clears the disagree count`() {
        saveWith(analytics = true, marketing = true)
        assertEquals(0, store.count)
    }
}
