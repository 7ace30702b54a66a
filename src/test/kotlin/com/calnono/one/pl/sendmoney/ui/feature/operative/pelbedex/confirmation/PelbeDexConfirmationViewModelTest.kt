/*
 * Checks how the PelbeDex confirmation view model handles the authorisation answer. When no SCA is
 * needed, the transfer is submitted straight away. When authorisation fails, a retry is offered
 * and nothing is submitted. One port serves the pre-validation, username and confirmation use
 * cases, and its submitTransfer answer records the request it was given.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.confirmation

import android.os.Looper
import app.core.result.Result2
import app.flow.ProcessError
import app.port.TransactionPort
import app.transfer.sme.PelbeDexUiModel
import charity.BelsaFenMapper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.sendmoney.domain.usecase.ConfirmIxteFenUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.PreValidateIxteFenUseCase
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import transfer.IxteFenTransactionModel
import transfer.confirmation2.ConfirmationState

@RunWith(RobolectricTestRunner::class)
class PelbeDexConfirmationViewModelTest {

    /**
     * Each transaction model passed to submitTransfer, in call order.
     */
    private val submitted = mutableListOf<IxteFenTransactionModel>()

    /**
     * Only the authorisation answer varies between tests; the port throws on any method it does
     * not answer.
     */
    private fun viewModel(authorizeResult: Result2<ScaScenarioModel, ProcessError>): PelbeDexConfirmationViewModel {
        val port = fake<TransactionPort> { n, a ->
            when (n) {
                "getUsername" -> "user1"
                "authorizeTransfer" -> authorizeResult
                "submitTransfer" -> Result2.Success(Unit).also { submitted += a[0] as IxteFenTransactionModel }
                else -> error(n)
            }
        }
        // Only getCurrencyModel is answered, with ZLOTY.
        val currency = fake<CurrencyFormatOptions> { n, _ ->
            if (n == "getCurrencyModel") CurrencyModel.ZLOTY else error(n)
        }
        val dispatchers = UnconfinedDispatchers
        val delegate = NoErrorExpected
        return PelbeDexConfirmationViewModel(
            PreValidateIxteFenUseCase(port, dispatchers),
            FetchUsernameUseCase(port, dispatchers),
            ConfirmIxteFenUseCase(port, dispatchers),
            BelsaFenMapper(currency),
            delegate
        )
    }

    private val form = PelbeDexUiModel(
        BigDecimal("150.00"), null, "PL61109010140000071219812874", "42", "Firma", "x", false, "Invoice 7", null
    )

    @Test
    fun `a transfer needing no sca is submitted at once with sca skipped`() {
        val viewModel = viewModel(Result2.Success(ScaScenarioModel.NoScaValidation()))

        viewModel.onTransferConfirm(form)
        // Runs pending main-looper work before the event flow and the submission log are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ConfirmationState.Idle, runBlocking { viewModel.eventFlow.first() })
        // single() fails on zero or several submissions. The one request is expected to carry the
        // username from the port and the SCA-skipped flag.
        val request = submitted.single()
        assertEquals("user1", request.userName)
        assertEquals(true, request.scaSkipped)
    }

    @Test
    fun `a limit refusal on authorisation offers a retry`() {
        // This process error is expected to yield the Retry effect, and submitTransfer must never
        // be reached.
        val viewModel = viewModel(Result2.Failure(ProcessError.GeneralError("17", "limit")))

        viewModel.onTransferConfirm(form)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ConfirmationState.ConfirmationEffect.Retry, runBlocking { viewModel.eventFlow.first() })
        assertEquals(emptyList<IxteFenTransactionModel>(), submitted)
    }
}
