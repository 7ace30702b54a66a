/*
 * Checks the confirmation step of changing a card's payment method. Each run builds a view model
 * over a PaymentMethodFlow fake and a read-only Store whose shared state holds the monthly method
 * as selected. It subscribes to the events flow, idles, runs one action, idles again and returns
 * the events. The fake checks that every call gets that monthly method first, so the tests also
 * show the action reads it from the store. The two scenario calls answer differently, which tells
 * which one each action reached.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.confirmation

import android.os.Looper
import app.bills.state.PaymentOption
import app.bills.state.ProductsError
import app.core.result.Result2
import app.operative.PaymentMethodFlow
import app.store.Store
import card.transaction.state.NorviVanCountryError
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.usecase.operative.change_payment.ExecuteChangePaymentUseCase
import com.calnono.one.cards.domain.usecase.operative.change_payment.ValidateChangePaymentUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.selection.RalleLioSharedState

@RunWith(RobolectricTestRunner::class)
class RalleLioConfirmationViewModelTest {

    private val monthly = PaymentOption.MonthlyPayment()
    /**
     * Returned by the update-scenario call; the test expects this same instance inside Navigate.
     */
    private val scenario = ScaScenarioModel.SignatureSca(SignatureScaModel(4, listOf(1, 3)))

    private fun run(action: RalleLioConfirmationViewModel.() -> Unit): List<RalleLioConfirmationViewModel.UiEvent> {
        val io = UnconfinedIoDispatchers
        val payments = fake<PaymentMethodFlow> { name, args ->
            check(args[0] == monthly) { name }
            when (name) {
                "getPaymentMethodUpdateScenario" -> Result2.Success(scenario)
                "getPaymentMethodChangeScenario" -> Result2.Failure(ProductsError.GenericError("Change refused"))
                else -> error(name)
            }
        }
        val viewModel = RalleLioConfirmationViewModel(
            object : Store {
                // Writes throw, so these tests run the view model against a store it only reads.
                override fun <T> put(key: String, any: T) = error("not written here")
                @Suppress("UNCHECKED_CAST")
                override fun <T> get(key: String): T? = RalleLioSharedState(selectedPaymentMethod = monthly).takeIf { key == RalleLioSharedState::class.java.canonicalName } as T?
            },
            ValidateChangePaymentUseCase(payments, io), ExecuteChangePaymentUseCase(payments, io), LoadingViewModelManager(),
            NoErrorExpected
        )
        val events = mutableListOf<RalleLioConfirmationViewModel.UiEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.action()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun theSelectedPaymentMethodIsValidatedAndItsSignatureAsked() {
        // Validation ends in Navigate with the scenario that only getPaymentMethodUpdateScenario
        // returns.
        assertEquals(listOf(RalleLioConfirmationViewModel.Navigate(scenario)), run { validateChangePayment() })
    }

    @Test
    fun aRefusedChangeShowsTheServiceMessage() {
        // execute reaches getPaymentMethodChangeScenario, and its GenericError message becomes a
        // PaymentGenericError.
        assertEquals(listOf(RalleLioConfirmationViewModel.PaymentGenericError("Change refused")), run { execute() })
    }

    @Test
    fun aChangeRefusedForTheCountryCarriesTheCountryErrorToTheSheet() {
        val countryError = object : NorviVanCountryError {}
        val io = UnconfinedIoDispatchers
        // Answers every member with a CountryError, whatever the name or arguments.
        val payments = fake<PaymentMethodFlow> { _, _ -> Result2.Failure(ProductsError.CountryError(countryError)) }
        val viewModel = RalleLioConfirmationViewModel(
            object : Store {
                override fun <T> put(key: String, any: T) = error("not written here")
                // This store ignores the key and always returns the shared state with the monthly
                // method selected.
                @Suppress("UNCHECKED_CAST")
                override fun <T> get(key: String): T? = RalleLioSharedState(selectedPaymentMethod = monthly) as T?
            },
            ValidateChangePaymentUseCase(payments, io), ExecuteChangePaymentUseCase(payments, io), LoadingViewModelManager(),
            NoErrorExpected
        )
        val events = mutableListOf<RalleLioConfirmationViewModel.UiEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.execute()
        shadowOf(Looper.getMainLooper()).idle()
        // The same country error instance is carried through in PaymentCountryError.
        assertEquals(listOf(RalleLioConfirmationViewModel.PaymentCountryError(countryError)), events)
    }
}
