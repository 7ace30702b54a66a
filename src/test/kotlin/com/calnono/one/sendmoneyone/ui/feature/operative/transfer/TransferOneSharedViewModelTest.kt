/*
 * Checks the set-up and favourite handling of TransferOneSharedViewModel, and provides
 * transferSetUp and transferFormConfig for other tests that need a transfer form. viewModel builds
 * the view model over a fake repository, whose availability answer decides whether setUp succeeds,
 * and over a form factory bound to the fake config. eventsOf collects events in the view model's
 * own scope, runs the action, then idles the main looper. With AVAILABLE, setUp emits SetUpOk and
 * leaves a form in infoWrapper. With NOT_AVAILABLE_VISIBLE, it emits SetUpError with
 * NotEnoughProducts and leaves none.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.flow.ProcessError
import app.store.MapStore
import app.transfer.model.TransferCountryModel
import app.transfer.model.TransferSetUpModel
import app.transfer.repository.GartaZaRepository
import beneficiary.Beneficiary
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.feature.transfer.TransferSendType
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.SetUpTransferUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.FaqModel
import sendmoney.model.TransferTypeModel
import transferconfig.NoSepaConfiguration
import transferconfig.TransferFormConfig
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TransferOneSharedViewModelTest {
    /**
     * One set-up object per test, so SetUpOk can be compared with the exact model the repository
     * returned.
     */
    private val setUp = transferSetUp()

    /**
     * The fake answers getAvailability with the given value, and getSelectionStepResult only when
     * its first argument equals true. Any other call fails with the method name.
     */
    private fun viewModel(availability: AvailabilityType) = TransferOneSharedViewModel(
        MapStore(),
        SetUpTransferUseCase(fake<GartaZaRepository> { n, a ->
            if (n == "getAvailability") availability else if (n == "getSelectionStepResult" && a[0] == true) Result2.Success(setUp) else error(n)
        }, UnconfinedIoDispatchers),
        NoErrorExpected,
        TransferOperativeModel.Factory.Binding(transferFormConfig()),
    )

    /**
     * The collector is launched before the action, with no idle in between. The single idle
     * afterwards runs the pending main-looper work, so the list holds what was emitted.
     */
    private fun TransferOneSharedViewModel.eventsOf(action: TransferOneSharedViewModel.() -> Unit): List<TransferOneSharedEvent> {
        val seen = mutableListOf<TransferOneSharedEvent>()
        viewModelScope.launch { events.collect { seen += it } }
        action()
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun anAvailableSetUpKeepsTheFormInTheStoreAndAChosenFavouriteGoesFirst() {
        val viewModel = viewModel(AvailabilityType.AVAILABLE)
        assertEquals(listOf(TransferOneSharedEvent.SetUpOk(setUp)), viewModel.eventsOf { setUp(true) })
        val form = viewModel.infoWrapper!!
        // "Rent" is the text field of transferSetUp, so the form built on SetUpOk takes its amount
        // text from the set-up.
        assertEquals("Rent", form.amountText)
        // Each payee uses its letter for every string field, so "b" identifies the second payee
        // whichever of those fields updateFavourites compares.
        val (a, b) = listOf("a", "b").map { Beneficiary(it, it, it, BankIdentifierModelType.IBAN, "PL61", it, CurrencyModel.ZLOTY, isTrusted = false, isBankLogoVisible = true) }
        form.payees = mutableListOf(a, b)
        assertEquals(listOf(TransferOneSharedEvent.FavouritesUpdated), viewModel.eventsOf { updateFavourites("b") })
        // Moving the chosen payee first keeps the order of the rest: [a, b] becomes [b, a], and b
        // also becomes the selected payee.
        assertEquals(listOf(b, a), form.payees)
        assertEquals(b, form.selectedPayee)
    }

    @Test
    fun anUnavailableTransferIsASetUpErrorWithNoForm() {
        val viewModel = viewModel(AvailabilityType.NOT_AVAILABLE_VISIBLE)
        assertEquals(listOf(TransferOneSharedEvent.SetUpError(ProcessError.NotEnoughProducts)), viewModel.eventsOf { setUp(true) })
        // No form is created when the availability check fails, so infoWrapper stays null.
        assertEquals(null, viewModel.infoWrapper)
    }
}

/** The set-up and form config a transfer form is built from, for the tests of the screens that read the shared form. */
internal fun transferSetUp() = TransferSetUpModel(null, FaqModel(emptyList(), false), null, CountryInfoModel("PL", "Poland", "PLN", 26, true, true, false, false, null, null),
    CurrencyInfoModel("PLN", "Zloty", null), object : TransferCountryModel {}, null, null, "Anna", "Rent", TransferSendType.NEW_SEND, null, null, null,
    TransferSepaTypeModel.NATIONAL_TRANSFER)

/**
 * Answers TransferFormConfig calls by method name, and entries in answers win because they are
 * checked first. Fixed names get null, zero, a new Calendar for each call, or simple models. Any
 * other name falls back by its prefix or suffix: names starting with "is" get false, names ending
 * in "Map" or "Availability" get an empty map, and the rest get an empty list. For example,
 * getFeeLimit gives 0 and isSomething gives false.
 */
internal fun transferFormConfig(answers: Map<String, Any> = emptyMap()) = fake<TransferFormConfig> { n, _ ->
    when (n) {
        in answers -> answers[n]
        "getAccountSelectorModel" -> TransferTypeModel(emptyMap(), emptyMap())
        "getNoSepaConfiguration" -> NoSepaConfiguration()
        "getCurrencyCode" -> "PLN"
        "getLastDate", "getFirstAvailableDate", "getPeriodicity", "getMaxDaysAhead" -> null
        "getFeeLimit", "getMinPeriodDays", "getMaxPeriodDays" -> 0
        "getMinDate", "getMaxDate", "getToday", "getDefaultDate", "getStartDate" -> Calendar.getInstance()
        else -> if (n.startsWith("is")) false else if (n.endsWith("Map") || n.endsWith("Availability")) emptyMap<Any, Any>() else emptyList<Any>()
    }
}
