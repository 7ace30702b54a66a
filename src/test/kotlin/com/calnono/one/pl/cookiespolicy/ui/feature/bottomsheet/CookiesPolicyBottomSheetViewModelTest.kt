/*
 * Runs the cookie bottom sheet's reject-all action through the real consent use cases over one
 * in-memory store. The store starts with no saved states, no consent date and a count of 2, so
 * every value checked afterwards was written by the action. Technical consent ends up agreed,
 * analytics and marketing disagreed, the count is raised to 3 and a consent date is set. The sheet
 * then asks to be dismissed with one DismissBottomSheet effect.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet

import android.os.Looper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentTypeModel
import com.calnono.one.pl.cookiespolicy.domain.usecase.ClearDisagreeCountUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.IncrementDisagreeCountUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.SetConsentStateUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.SetTodayAsLastConsentsChangeUseCase
import com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet.CookiesPolicyBottomSheetViewModel.SideEffect
import consent.ConsentStore
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CookiesPolicyBottomSheetViewModelTest {

    private val store = object : ConsentStore {
        // Records each saved consent by type, so the test can compare the whole map.
        val states = mutableMapOf<ConsentTypeModel, ConsentStateModel>()
        override var consentDate: Date? = null
        override var isOngoing = false
        override var refusalCount = 0
        // Starts at 2, so an increment shows as 3 and cannot be mistaken for a clear to 0.
        override var count = 2
        override fun saveConsentState(consentType: ConsentTypeModel, consentState: ConsentStateModel) { states[consentType] = consentState }
        override fun getConsentState(consentType: ConsentTypeModel) = states[consentType]
    }

    @Test
    fun `rejecting all keeps technical cookies, refuses the others and counts the refusal`() {
        val io = UnconfinedIoDispatchers
        val viewModel = CookiesPolicyBottomSheetViewModel(
            IncrementDisagreeCountUseCase(io, store), SetTodayAsLastConsentsChangeUseCase(io, store),
            SetConsentStateUseCase(io, store), ClearDisagreeCountUseCase(io, store),
            NoErrorExpected
        )
        val effects = mutableListOf<SideEffect>()
        viewModel.effects.onEach { effects += it }.launchIn(MainScope())

        viewModel.rejectAllAndNavigate()
        // Runs the queued main-looper work, including the MainScope collector, before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(mapOf(ConsentTypeModel.TECHNICAL to ConsentStateModel.AGREED, ConsentTypeModel.ANALYTICS to ConsentStateModel.DISAGREED,
            ConsentTypeModel.MARKETING to ConsentStateModel.DISAGREED), store.states)
        // Rejecting all counts one refusal. ClearDisagreeCountUseCase is passed in, but the count
        // is not reset on this path.
        assertEquals(3, store.count)
        assertNotNull(store.consentDate)
        assertEquals(listOf<SideEffect>(SideEffect.DismissBottomSheet), effects)
    }
}
