/*
 * Exercises the create button of BlikChecksViewModel with every use case built over one fake API
 * and a context fake that never leaves the regular-customer branch. The helper returns the final
 * state together with the navigation events. One test meets the active-check limit and expects the
 * limit event. The other stays below the limit with no PIN set and expects the set-PIN route
 * carrying the same params.
 */
package com.calnono.one.pl.blik.ui.features.checks.list

import analytics2.AnalyticsTracker
import android.os.Looper
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.checks.CheckState
import app.core.result.Result2
import app.resources5.LocalizedStrings
import blik.checks.BlikCheckMapper
import blik2.BlikCheckModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.model.BlikCheckParamsModel
import com.calnono.one.pl.blik.domain.model.BlikCheckStatusModel
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.blik.domain.usecase.CheckIfBlikChecksPinIsSetUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchActiveBlikChecksUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchArchivedBlikChecksUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikChecksParamsUseCase
import com.calnono.one.pl.blik.ui.features.checks.list.BlikChecksViewModel.NavigationEvent
import currency.format.CurrencyLocaleInfo
import java.math.BigDecimal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikChecksViewModelTest {

    /**
     * The single active check the fake API lists; it fills the active list and is the one check
     * counted in both tests.
     */
    private val check = BlikCheckModel(
        7, "Gift", "123456789", AmountModel(BigDecimal("50")), "2026-12-01T10:15:00.000", "2026-12-08T10:15:00.000",
        null, BlikCheckStatusModel.ACTIVE
    )

    /** Loads the active tab through the real use cases (regular customer) and then taps "create". */
    private fun createAfterLoad(params: BlikCheckParamsModel, pinSet: Boolean): Pair<CheckState?, List<NavigationEvent>> {
        val dispatchers = UnconfinedDispatchers
        // Calls are answered by name with the params, the active list and the PIN flag; any other
        // call fails the test via error.
        val api = fake<BlikApiService> { name, _ ->
            when (name) {
                "fetchCheckParams" -> Result2.Success(params)
                "fetchActiveCards" -> Result2.Success(listOf(check))
                "isVerified" -> Result2.Success(pinSet)
                else -> error(name)
            }
        }
        // getContext always gives REGULAR; any other call takes a map from context to lambda as
        // its first argument and runs the REGULAR entry.
        val context = fake<BlikCustomerContextProvider> { name, args ->
            if (name == "getContext") BlikCustomerContextModel.REGULAR
            else ((args[0] as Map<*, *>)[BlikCustomerContextModel.REGULAR] as () -> Any?)()
        }
        val viewModel = BlikChecksViewModel(
            FetchActiveBlikChecksUseCase(api, dispatchers),
            FetchArchivedBlikChecksUseCase(api, dispatchers),
            FetchBlikChecksParamsUseCase(api, dispatchers, context),
            CheckIfBlikChecksPinIsSetUseCase(api, dispatchers),
            BlikCheckMapper(TimeManagerImpl(object : CurrencyLocaleInfo {}), fake<LocalizedStrings> { _, _ -> "" }),
            fake<AnalyticsTracker> { _, _ -> Unit },
        )
        val events = mutableListOf<NavigationEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())

        // Both taps come before the looper is idled, so the queued main-looper work and the
        // collector launched on MainScope run only at idle.
        viewModel.onRetryClick()
        viewModel.onCreateCheckClick()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value to events
    }

    @Test
    fun `with the active-check limit reached, create reports the limit instead of opening the form`() {
        // Params with 1 as the second value: the one loaded check already meets that limit, so
        // create yields ActiveChecksLimitExceeded(1) instead of a form.
        val (state, events) = createAfterLoad(BlikCheckParamsModel(BigDecimal("500"), 1), pinSet = true)

        assertEquals(1, (state as CheckState.ActiveChecksList).checks.size)
        assertEquals(listOf(NavigationEvent.ActiveChecksLimitExceeded(1)), events)
    }

    @Test
    fun `below the limit, create asks for a PIN first when none is set`() {
        // With 2 as the limit and one active check, create gets past the limit, and the unset PIN
        // (pinSet false) picks the route.
        val params = BlikCheckParamsModel(BigDecimal("500"), 2)
        val (_, events) = createAfterLoad(params, pinSet = false)

        assertEquals(listOf(NavigationEvent.NavigateToSetPinBeforeCreatingCheck(params)), events)
    }
}
