/*
 * Checks the first summary state that SwitchesOneSummaryViewModel builds from the switches form in
 * the store. With extraInfo set, the summary from the country error mapper is shown and no
 * navigation options are offered. Without extraInfo, the PDF and share options are offered. The
 * state helper reads state.value right after construction with no looper idling, so the assertions
 * hold only if the state is ready once the view model exists. Dependencies the view model must not
 * touch are JDK proxies that fail on any call.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary

import app.sendmoney.mapping.CountryErrorMapper
import app.sendmoney.mapping.SummaryDataProvider
import app.store.MapStore
import app.summary.model.SendMoneySummaryCountryError
import app.summary.model.SummaryViewState
import app.transfer.model.ReceiverData
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class SwitchesOneSummaryViewModelTest {
    private val error = object : ReceiverData {}
    private val summary = SendMoneySummaryCountryError(title = "Not sent")

    /**
     * Every method call on the proxy, including equals, hashCode and toString, goes to the
     * handler, which throws with the method name, so any use of these dependencies fails the test.
     */
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ -> error(m.name) })

    private fun state(extraInfo: ReceiverData?): SummaryViewState.SummaryState {
        // extraInfo is the only field varied between the two tests; the rest is an empty form in
        // "EUR".
        val form = SwitchesOneSendForm(mutableListOf(), mutableListOf(), null, null, null, "EUR", emptyList(), null,
            null, null, null, null, null, null).apply { this.extraInfo = extraInfo }
        val store = MapStore().apply { put(SwitchesOneSendForm::class.java.canonicalName!!, form) }
        // Fails unless it is asked for getCountryErrorInfo with the exact error object, and then
        // returns the fixed summary.
        val mapper = fake<CountryErrorMapper> { n, a ->
            check(n == "getCountryErrorInfo" && a[0] === error) { n }; summary
        }
        return SwitchesOneSummaryViewModel(
            store,
            NoErrorExpected,
            DownloadPdfDocumentUseCase(unused(app.storage.files.FileStore::class.java), unused(
                com.calnono.one.domain.usecase.dispatchers.DispatcherProvider::class.java)),
            unused(SummaryDataProvider::class.java),
            mapper
        ).state.value as SummaryViewState.SummaryState
    }

    @Test
    fun aCountryErrorShowsItsSummaryAndNoShareOptions() {
        val state = state(error)
        assertSame(summary, state.countryErrorSummaryInfo)
        // With a country error, the navigation options list is empty, so neither the PDF nor the
        // share option appears.
        assertEquals(emptyList<Any>(), state.navOptions)
    }

    @Test
    fun withoutACountryErrorThePdfAndShareOptionsAreOffered() {
        val state = state(null)
        assertNull(state.countryErrorSummaryInfo)
        // Without an error, the order is fixed: the emitted-transaction PDF option comes first and
        // the system share option second.
        assertEquals(listOf(SendMoneyNavigation.SEND_MONEY_EMITTED_TRANSACTION_PDF, CoreNavigation.SHARE_SYSTEM),
            state.navOptions.map { it.navigation })
    }
}
