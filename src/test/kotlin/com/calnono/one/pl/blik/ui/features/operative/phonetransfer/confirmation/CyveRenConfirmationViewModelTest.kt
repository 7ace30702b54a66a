/*
 * Drives CyveRenConfirmationViewModel's executeTransfer through the real validation use case,
 * username use case and confirmation mapper, with each test choosing how the validation call is
 * answered. The helper records every request sent, idles the main looper and returns the
 * navigation events. A successful validation must send the normalized number with the username and
 * open a summary built from the service's reply. A BlikLoadError must become a CancelEvent.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.confirmation

import android.os.Looper
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.blik.confirmation.NavigationEvent
import app.blik.transfer2.CyveRenUiModel
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import blik.confirmation.BlikConfirmationMapper
import blik2.BlikBankAccountModel
import blik2.BlikConfirmPhoneTransferNumberModel
import blik2.BlikLoadState
import blik2.CyveRenModel
import blik2.CyveRenRequestModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.usecase.ConfirmCyveRenUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.blik.domain.usecase.PhoneNumberNormalizer
import com.calnono.one.pl.blik.domain.usecase.ValidateCyveRenUseCase
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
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
class CyveRenConfirmationViewModelTest {

    /**
     * Requests sent to the API; a new test instance per test keeps single() in the success test
     * limited to that test's own call.
     */
    private val sent = mutableListOf<CyveRenRequestModel>()

    /** Validates a 25.50 transfer to 600 100 200 through the real use cases and mapper, the API answering [answer]. */
    private fun validate(answer: Result2<CyveRenModel, BlikLoadState>): List<NavigationEvent> {
        val dispatchers = UnconfinedDispatchers
        // Only submitPelmeVo is accepted; its first argument is kept as a request and the chosen
        // answer returned.
        val api = fake<BlikApiService> { name, args ->
            check(name == "submitPelmeVo") { name }
            sent += args[0] as CyveRenRequestModel
            answer
        }
        // The currency model is ZLOTY; every other option returns null.
        val options = fake<CurrencyFormatOptions> { name, _ -> if (name == "getCurrencyModel") CurrencyModel.ZLOTY else null }
        // The username source allows only getUserName and answers with a fixed name that the
        // request must carry.
        val viewModel = CyveRenConfirmationViewModel(
            ValidateCyveRenUseCase(api, dispatchers),
            FetchUsernameUseCase(fake<CustomerContextProvider> { name, _ -> check(name == "getUserName"); "JAN KOWALSKI" }, dispatchers),
            BlikConfirmationMapper(PhoneNumberNormalizer(), options),
            ConfirmCyveRenUseCase(api, dispatchers, fake<BlikCustomerContextProvider>()),
            NoErrorExpected,
        )
        val events = mutableListOf<NavigationEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())

        viewModel.executeTransfer(
            CyveRenUiModel("Anna", "600 100 200", BigDecimal("25.50"), "Dinner"),
            BlikBankAccountModel("1", "Main", "PL61", AmountModel(), true, null, null),
            BlikConfirmPhoneTransferNumberModel("PL27114020040000300201355387", isTransferInternal = true),
        )
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `a validated transfer opens the summary with the number formatted for display`() {
        val validated = CyveRenModel(
            AmountModel(BigDecimal("25.50"), CurrencyModel.ZLOTY), "Main", "PL61", "Anna Nowak", "Dinner", "48600100200", Date(0)
        )

        val events = validate(Result2.Success(validated))

        // The typed 600 100 200 reaches the request as 48600100200, without spaces and with the 48
        // prefix, next to the fetched username.
        assertEquals("48600100200" to "JAN KOWALSKI", sent.single().let { it.phoneNumber to it.username })
        // The summary takes the recipient name from the reply rather than the typed Anna, and
        // groups the number as 48 600 100 200 for display.
        assertEquals(
            listOf(NavigationEvent.NavigateToSummary(CyveRenUiModel("Anna Nowak", "48 600 100 200", BigDecimal("25.50"), "Dinner"), "Main", "PL61")),
            events
        )
    }

    @Test
    fun `a refused validation is handed on as the matching navigation event`() {
        // For the refused case only the navigation events are compared.
        assertEquals(listOf(NavigationEvent.CancelEvent), validate(Result2.Failure(BlikLoadState.BlikLoadError)))
    }
}
