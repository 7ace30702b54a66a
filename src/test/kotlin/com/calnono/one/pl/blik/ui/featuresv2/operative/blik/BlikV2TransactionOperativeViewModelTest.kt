/*
 * Opens the BLIK v2 operative screen with no transaction passed, so its events follow only the
 * pending payments fetched through the real FetchBtsTransactionPendingUseCase over a faked
 * repository. A successful fetch leads to one Initialized event for a single payment, and a failed
 * fetch leads to one generic error. CheckBlikOcTransactionAllowedUseCase gets an API fake with no
 * answers.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik

import android.os.Looper
import app.blik.BlikApiService
import app.blik.domain.DordeVanRepository
import app.core.result.Result2
import app.domain.blik.BlikBtsError
import app.domain.blik.TransactionsPendingModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.codev2.AliasesModel
import com.calnono.one.pl.blik.domain.model.codev2.AmountModel
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.pl.blik.domain.model.codev2.MerchantModel
import com.calnono.one.pl.blik.domain.model.codev2.TransactionAuthModel
import com.calnono.one.pl.blik.domain.model.codev2.TransactionTransferTypeModel
import com.calnono.one.pl.blik.domain.usecase.CheckBlikOcTransactionAllowedUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.FetchBtsTransactionPendingUseCase
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.BlikV2TransactionOperativeViewModel.Event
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
class BlikV2TransactionOperativeViewModelTest {

    /**
     * Builds a payment in which only the id and the "Order" title vary.
     */
    private fun payment(id: Long) = BlikBtsTransactionModel(
        AliasesModel(null, emptyList()), AmountModel(BigDecimal.TEN, BigDecimal.ZERO, null, BigDecimal.ONE), "2024-05-01", "", null,
        MerchantModel(1, "", "", "m1", "Shop", "Shop"), "", "10:00", "Order $id", TransactionTransferTypeModel.values().first(), id,
        BlikBtsTransactionModel.TrustedEntity.NONE, TransactionAuthModel("", "")
    )

    private fun open(pending: Result2<TransactionsPendingModel, BlikBtsError>): List<Event> {
        val io = UnconfinedIoDispatchers
        // The repository answers only getChallengeStatus, with the result passed in; any other
        // call fails check.
        val viewModel = BlikV2TransactionOperativeViewModel(
            NoErrorExpected,
            CheckBlikOcTransactionAllowedUseCase(fake<BlikApiService>(), io),
            FetchBtsTransactionPendingUseCase(fake<DordeVanRepository> { n, _ -> check(n == "getChallengeStatus") { n }; pending }, io)
        )
        val events = mutableListOf<Event>()
        viewModel.eventFlow.onEach { events += it }.launchIn(MainScope())
        viewModel.updateTransaction(null)
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `the newest pending payment is opened, a failed fetch is a generic error`() {
        // From ids 3, 7 and 5, listed out of order, the payment with the highest id (7) is opened,
        // not the first or the last one.
        assertEquals(listOf(Event.Initialized(payment(7))), open(Result2.Success(TransactionsPendingModel(listOf(payment(3), payment(7), payment(5))))))
        // A Failure with GenericError gives only the generic error event.
        assertEquals(listOf(Event.Error(GlobalErrorType.GENERIC_ERROR)), open(Result2.Failure(BlikBtsError.GenericError)))
    }
}
