/*
 * Tests the BLIK limits settings view model with its real fetch and change use cases, all wired to
 * one faked API and one faked context provider. The first test drives the input validation and
 * then the submission, checking which amounts reach submitOperation and which effect follows. The
 * second runs a confirm for which the API also answers fetchRecentTransactions and
 * fetchCheckParams with failures, and checks that loading ends and the last event is the generic
 * error. Collaborators the tests do not exercise are fakes without handlers.
 */
package com.calnono.one.pl.blik.ui.features.settings.limits

import analytics2.AnalyticsTracker
import android.os.Looper
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.customerform.Validatable
import app.session6.SessionStateHolder
import blik2.BlikActionResult
import blik2.BlikCycleLimitsModel
import blik2.BlikLimitsState
import blik2.BlikPinState
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikLimitsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikChecksParamsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikLimitsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerTypeUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikLimitsSettingsViewModelTest {

    @Test
    fun `valid new limits enable save and are sent as the cash and shop cycle limits`() {
        // Captures the limits model passed to submitOperation; null means no submission happened.
        var sent: BlikCycleLimitsModel? = null
        // submitOperation records its argument and answers Failure(BlikActionDone), which the test
        // expects to surface as a generic ShowError event; any other call throws.
        val api = fake<BlikApiService> { name, a ->
            if (name == "submitOperation") Result2.Failure(BlikActionResult.BlikActionDone).also { sent = a[0] as BlikCycleLimitsModel }
            else error(name)
        }
        // resolve receives a map of per-context lambdas and runs whichever comes first in
        // iteration order, so no particular context is required; other calls throw.
        val contexts = fake<BlikCustomerContextProvider> { name, a ->
            if (name == "resolve") ((a[0] as Map<*, *>).values.first() as () -> Any?)() else error(name)
        }
        val dispatchers = UnconfinedDispatchers
        val viewModel = BlikLimitsSettingsViewModel(
            fake<CurrencyFormatOptions>(),
            FetchBlikLimitsUseCase(api, dispatchers, contexts),
            FetchBlikChecksParamsUseCase(api, dispatchers, contexts),
            ChangeBlikLimitsUseCase(api, dispatchers, contexts),
            fake<AnalyticsTracker>(),
            FetchCustomerTypeUseCase(fake<SessionStateHolder>(), fake<CustomerContextProvider>(), dispatchers),
            GetIsUserUnder13UseCase(fake<Validatable>(), dispatchers),
            NoErrorExpected,
        )

        // A zero cash limit shows the zero-amount error and keeps save inactive.
        viewModel.onCashLimitChanged(BigDecimal.ZERO)
        assertEquals(true, viewModel.state.value.cashLimitInputZeroAmountErrorVisible)
        assertEquals(false, viewModel.state.value.saveButtonActive)

        // A positive cash limit of 300 and shop limit of 700 make the form valid, so save becomes
        // active.
        viewModel.onCashLimitChanged(BigDecimal("300"))
        viewModel.onShopLimitChanged(BigDecimal("700"))
        assertEquals(true, viewModel.state.value.saveButtonActive)

        // Confirm sends the two current amounts; the looper drain lets the launched work finish.
        viewModel.onConfirm()
        shadowOf(Looper.getMainLooper()).idle()

        // cashCycleLimit must be 300 and shopCycleLimit 700, so the two inputs are not swapped on
        // the way out.
        assertEquals(BigDecimal("300") to BigDecimal("700"), sent?.let { it.cashCycleLimit to it.shopCycleLimit })
        // The first event is the generic error that follows the BlikActionDone failure.
        assertEquals(
            BlikLimitsSettingsViewModel.AmountAndRecipientAction.ShowError(GlobalErrorType.GENERIC_ERROR),
            runBlocking { viewModel.events.first() }
        )
    }

    @Test
    fun theLoaderEndsWhenTheLimitsReloadAfterAChangeEnds() {
        // submitOperation succeeds, while fetchRecentTransactions fails with BlikLimitsEmpty and
        // fetchCheckParams with BlikPinSet; any other name throws.
        val api = fake<BlikApiService> { name, _ ->
            when (name) {
                "submitOperation" -> Result2.Success(Unit)
                "fetchRecentTransactions" -> Result2.Failure(BlikLimitsState.BlikLimitsEmpty)
                "fetchCheckParams" -> Result2.Failure(BlikPinState.BlikPinSet)
                else -> error(name)
            }
        }
        val contexts = fake<BlikCustomerContextProvider> { name, a ->
            if (name == "resolve") ((a[0] as Map<*, *>).values.first() as () -> Any?)() else error(name)
        }
        // This test wires the IO-flavoured unconfined dispatchers into every use case.
        val io = UnconfinedIoDispatchers
        val viewModel = BlikLimitsSettingsViewModel(
            fake<CurrencyFormatOptions>(),
            FetchBlikLimitsUseCase(api, io, contexts),
            FetchBlikChecksParamsUseCase(api, io, contexts),
            ChangeBlikLimitsUseCase(api, io, contexts),
            fake<AnalyticsTracker>(),
            FetchCustomerTypeUseCase(fake<SessionStateHolder>(), fake<CustomerContextProvider>(), io),
            GetIsUserUnder13UseCase(fake<Validatable>(), io),
            NoErrorExpected,
        )
        // Typed as Any so the last element can be compared whatever came before it.
        val events = mutableListOf<Any>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())

        viewModel.onConfirm()
        shadowOf(Looper.getMainLooper()).idle()

        // Loading and the last event are paired so one assertion checks both that the loader ends
        // and that the final effect is the generic error.
        assertEquals(false to BlikLimitsSettingsViewModel.AmountAndRecipientAction.ShowError(GlobalErrorType.GENERIC_ERROR), viewModel.state.value.loading to events.last())
    }
}
