/*
 * Tests how the transfer summary view model builds its summary state from a transfer form kept in
 * a shared MapStore. The state helper builds a form with fixed EUR country and currency data and
 * lets each test change it. It stores the form under the form class's canonical name and builds
 * the view model with fakes: one records which info-provider method ran, and one returns a fixed
 * country error. Each test invokes the state's data function and then checks the recorded calls,
 * the navigation options and the error info.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.summary

import androidx.compose.ui.focus.FocusRequester
import app.sendmoney.mapping.CountryErrorMapper
import app.sendmoney.mapping.OperativeTransferInfoProvider
import app.store.MapStore
import app.summary.model.SendMoneyStep
import app.summary.model.SendMoneySummaryCountryError
import app.summary.model.SendMoneySummaryDataModel
import app.summary.model.SummaryViewState
import app.transfer.model.ReceiverData
import app.transfer.model.TransferCountryModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetSummaryTransferOfferUseCase
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.TransferTypeModel

class TransferOneSummaryViewModelTest {
    /**
     * Each info-provider call is recorded as the method name plus its first argument, so a test
     * can check both which info method ran and with which step.
     */
    private val calls = mutableListOf<String>()
    /**
     * Marker ReceiverData compared by identity; the country-error mapper fake only answers when it
     * is handed this exact instance.
     */
    private val error = object : ReceiverData {}
    /**
     * Fixed mapped error; the SEPA test checks that the state holds this same instance.
     */
    private val summary = SendMoneySummaryCountryError(title = "Not sent")

    /**
     * configure runs on the form after the defaults are set, so each test overrides only the
     * fields it cares about, such as the SEPA type or ratesInfo.
     */
    private fun state(configure: TransferOperativeModel.() -> Unit): SummaryViewState.SummaryState {
        val country = CountryInfoModel("DE", "Germany", "EUR", 22, true, true, false, false, null, null)
        val currency = CurrencyInfoModel("EUR", "Euro", null)
        val now = Calendar.getInstance()
        val form = TransferOperativeModel(currency, country, emptyList(), TransferTypeModel(emptyMap(), emptyMap()), "",
            Regex(""), now, now, now, now, now, now, object : TransferCountryModel {}, country, currency).apply(configure)
        // The form is stored under its class's canonical name so that the view model finds the
        // configured form in the shared store.
        val store = MapStore().apply { put(TransferOperativeModel::class.java.canonicalName!!, form) }
        val info = fake<OperativeTransferInfoProvider> { name, args ->
            calls += "$name ${args[0]}"; SendMoneySummaryDataModel()
        }
        // check fails the test if the mapper is called through any other method or with any
        // ReceiverData other than the marker.
        val mapper = fake<CountryErrorMapper> { name, args -> check(name == "getCountryErrorInfo" && args[0] === error); summary }
        // The offer use case gets fakes that throw when called, so any use of it while the state
        // is built fails the test. The cast fails if any state other than SummaryState is
        // produced.
        return TransferOneSummaryViewModel(
            NoErrorExpected,
            info, store, GetSummaryTransferOfferUseCase(fake { _, _ -> error("unused") }, fake { _, _ -> error("unused") }),
            mapper
        ).state.value as SummaryViewState.SummaryState
    }

    @Test
    fun aNoSepaTransferSummaryIsBuiltFromTheNoSepaInfoWithPdfAndShareOptions() {
        // Only the SEPA type is changed, so the no-SEPA info path is the one under test.
        val state = state { currentSepaType = TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER }
        state.data(FocusRequester())
        // Exactly one call is expected, the no-SEPA info method with the Summary step; a second
        // call or the SEPA method would change the list.
        assertEquals(listOf("getNoSepaTransferInfo ${SendMoneyStep.Summary}"), calls)
        // The order matters: the PDF option comes first, then the system share.
        assertEquals(listOf(SendMoneyNavigation.SEND_MONEY_EMITTED_TRANSACTION_PDF, CoreNavigation.SHARE_SYSTEM),
            state.navOptions.map { it.navigation })
        assertTrue(state.startCollapsed)
        assertFalse(state.isSummaryShareOptionsVisible)
        assertNull(state.countryErrorSummaryInfo)
    }

    @Test
    fun aSepaTransferWithACountryErrorGetsTheSepaInfoAndTheMappedError() {
        // The SEPA type is left as it is and ratesInfo is set to the marker, so the SEPA path runs
        // and the marker reaches the mapper.
        val state = state { ratesInfo = error }
        state.data(FocusRequester())
        assertEquals(listOf("getSepaTransferInfo ${SendMoneyStep.Summary}"), calls)
        // assertSame checks identity, so the view model must pass the mapper's result on
        // unchanged.
        assertSame(summary, state.countryErrorSummaryInfo)
    }
}
