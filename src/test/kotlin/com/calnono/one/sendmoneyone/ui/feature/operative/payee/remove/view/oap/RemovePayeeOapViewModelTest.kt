/*
 * Checks that RemovePayeeOapViewModel turns each answer of the remove-payee repository call into
 * exactly one event. removeWith builds a fresh view model over a fake repository and a fake
 * tracker factory, seeds the store with a payee SCA state, subscribes to events, idles the main
 * looper, calls executeRemovePayee and idles again before returning what was collected. The
 * repository answers only when its first argument is the same marker object the factory hands out
 * from createScreenTracker, so each passing case also shows that this object reaches the
 * repository call.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove.view.oap

import android.os.Looper
import app.core.result.Result2
import app.payees2.PayeesEventMarker
import app.sendmoney.model.BankDetailsModel
import app.sendmoney.model.TransferBeneficiary
import app.store.MapStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.usecase.operative.payee.remove.ExecuteRemovePayeeUseCase
import country.error.CountryErrorResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.RemovePayeesRepository
import sca.payee.ScaPayeeState
import tracking2.ProviderFactories
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class RemovePayeeOapViewModelTest {
    /**
     * Identity marker shared by both fakes; a different object, even an equal one, makes the
     * repository fake fail.
     */
    private val request = object : PayeesEventMarker {}
    /**
     * Kept across removeWith calls in one test; each call overwrites the same key, so the calls
     * stay independent.
     */
    private val store = MapStore()

    private fun removeWith(answer: Result2<ScaScenarioModel, CountryErrorResult>): List<Any> {
        // Any other method, or a first argument that is not the marker, fails through error with
        // the method name.
        val repository = fake<RemovePayeesRepository> { n, a ->
            if (n == "executeRemovePayee" && a[0] === request) answer else error(n)
        }
        val requests = fake<ProviderFactories> { n, _ ->
            if (n == "createScreenTracker") request else error(n)
        }
        val dispatchers = UnconfinedDispatchers
        // Stored under the canonical class name of ScaPayeeState and before the view model is
        // built, so the payee is already in the store when the view model is created.
        store[ScaPayeeState::class.java.canonicalName!!] = ScaPayeeState(null, TransferBeneficiary("Rent", "Anna",
            "PL61109010140000071219812874", "p-1", AmountModel(BigDecimal.ONE), "PL", BankIdentifierModelType.IBAN,
            BankDetailsModel(), isSepa = true, isTrusted = false, isBankLogoVisible = false))
        val viewModel = RemovePayeeOapViewModel(
            NoErrorExpected,
            store, ExecuteRemovePayeeUseCase(repository, dispatchers), requests, LoadingViewModelManager()
        )
        val events = mutableListOf<Any>()
        // Subscribing before the first idle lets the collector start, so no event from
        // executeRemovePayee is missed.
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.executeRemovePayee()
        // This second idle drains the work posted by executeRemovePayee, so the returned list is
        // complete.
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun removalResultBecomesOneEvent() {
        val scenario = ScaScenarioModel.NoScaValidation()
        // Three cases: a Success becomes ExecuteOK with the same scenario; a GeneralError becomes
        // ExecuteError carrying its message, "Payee not found"; UnknownError has no message, so
        // the event carries null.
        assertEquals(listOf(RemovePayeeOapViewModel.Event.ExecuteOK(scenario)), removeWith(Result2.Success(scenario)))
        assertEquals(listOf(RemovePayeeOapViewModel.Event.ExecuteError("Payee not found")),
            removeWith(Result2.Failure(CountryErrorResult.GeneralError("404", "Payee not found"))))
        assertEquals(listOf(RemovePayeeOapViewModel.Event.ExecuteError(null)), removeWith(Result2.Failure(CountryErrorResult.UnknownError)))
    }
}
