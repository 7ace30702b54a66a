/*
 * Checks how BlikSharedViewModel treats a pending payment found before login. The helper builds
 * the view model over one fake API and a NOT_LOGGED session, calls checkTransaction and idles the
 * main looper. It then returns the view model with the view states it emitted. A found payment
 * whose label reports not logged in leads to RefusedLoginRequired, with the payment kept and the
 * non-auth flag set. A Rejected lookup leads to TransactionNotAvailable.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik

import android.os.Looper
import app.blik.BlikApiService
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.session6.SessionStateHolder
import blik2.ConfirmationResult
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.BlikRegularTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionTypeModel
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import com.calnono.one.pl.blik.domain.usecase.CheckBlikOcTransactionAllowedUseCase
import com.calnono.one.pl.blik.domain.usecase.CheckNonAuthSessionUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikTransactionToConfirmUseCase
import com.calnono.one.pl.blik.ui.features.operative.blik.BlikSharedViewModel.ViewState
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikSharedViewModelTest {

    /**
     * The payment returned on success; the stored transaction is compared with it by equality.
     */
    private val payment = BlikRegularTransactionModel(
        1, BigDecimal.TEN, "t", BlikTransactionTypeModel.PURCHASES, "Warszawa", null, null, "", Date(0), Date(0),
        "OC", "Browser", "", "", BlikTransactionModel.TrustedEntity.BROWSER, "Shop"
    )

    private fun check(found: Result2<BlikTransactionModel, ConfirmationResult>): Pair<BlikSharedViewModel, List<ViewState>> {
        val io = UnconfinedIoDispatchers
        val session = fake<SessionStateHolder> { _, _ -> LoginState.NOT_LOGGED }
        // Calls are answered by name: label options give login-1, the cancelable-transactions
        // lookup returns what the test passed in, and the login status is false; any other call
        // fails via error.
        val api = fake<BlikApiService> { n, _ ->
            when (n) {
                "fetchLabelOptions" -> Result2.Success("login-1")
                "fetchCancelableTransactionsFor" -> found
                "checkLoginStatus" -> Result2.Success(false)
                else -> error(n)
            }
        }
        // Each call of the helper builds a fresh view model and event list, so the two scenarios
        // in one test never see each other's states.
        val viewModel = BlikSharedViewModel(
            NoErrorExpected,
            CheckNonAuthSessionUseCase(session, io),
            CheckBlikOcTransactionAllowedUseCase(api, io),
            FetchBlikTransactionToConfirmUseCase(api, io, BlikCustomerContextHandlerImpl(session, fake<CustomerContextProvider>()))
        )
        val events = mutableListOf<ViewState>()
        viewModel.getEvents().onEach { events += it }.launchIn(MainScope())
        viewModel.checkTransaction()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to events
    }

    @Test
    fun `a labelled payment before login needs the login when its label is not logged in, a rejected one is unavailable`() {
        val (viewModel, events) = check(Result2.Success(payment))
        assertEquals(listOf(ViewState.RefusedLoginRequired), events)
        assertEquals(payment, viewModel.getTransaction())
        assertTrue(viewModel.isFromNonAuth())

        // For the rejected run only the emitted states are compared.
        assertEquals(listOf(ViewState.TransactionNotAvailable), check(Result2.Failure(ConfirmationResult.Rejected)).second)
    }
}
