/*
 * Measures how many seconds a BLIK payment has left for login, and whether it is cancelled, using
 * a fixed clock set a given number of seconds after the payment's start time. The helper parses
 * the start time and builds a Timestamped clock at start plus the offset. It feeds the view model
 * a payment carrying the same start time and returns the seconds left together with any events.
 * Web purchases and other transfer types get different windows.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.loginreminder

import android.os.Looper
import app.common.time.Timestamped
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.pl.blik.domain.model.codev2.AliasesModel
import com.calnono.one.pl.blik.domain.model.codev2.AmountModel
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.pl.blik.domain.model.codev2.MerchantModel
import com.calnono.one.pl.blik.domain.model.codev2.TransactionAuthModel
import com.calnono.one.pl.blik.domain.model.codev2.TransactionTransferTypeModel
import currency.format.CurrencyLocaleInfo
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
class BlikV2LoginReminderViewModelTest {

    /**
     * A real time manager; the locale info object relies on its default members.
     */
    private val timeManager = TimeManagerImpl(object : CurrencyLocaleInfo {})
    private val started = "2024-05-01T10:00:00.000"

    private fun remind(type: TransactionTransferTypeModel, secondsSinceStart: Long): Pair<Long?, List<LoginReminderEvent>> {
        // Start and now come from the same parse, so their difference is exactly secondsSinceStart
        // whatever zone the parse uses. For example, 10 gives 10 000 ms.
        val now = timeManager.parseDate(started, TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS)!!.time + secondsSinceStart * 1000
        // The clock is fixed as both a Date and milliseconds, so the remaining time does not
        // depend on the real time.
        val viewModel = BlikV2LoginReminderViewModel(
            NoErrorExpected,
            object : Timestamped { override val date = Date(now); override val timeMillis = now },
            timeManager
        )
        val events = mutableListOf<LoginReminderEvent>()
        viewModel.eventFlow.onEach { events += it }.launchIn(MainScope())
        // The start time string is the payment's time field, the same value the clock was set
        // from.
        viewModel.initTransaction(BlikBtsTransactionModel(
            AliasesModel(null, emptyList()), AmountModel(BigDecimal.TEN, BigDecimal.ZERO, null, BigDecimal.ONE), "2024-05-01", "", null,
            MerchantModel(1, "", "", "m1", "Shop", "Shop"), "", started, "Order 1", type, 1L, BlikBtsTransactionModel.TrustedEntity.NONE,
            TransactionAuthModel("", "")
        ))
        shadowOf(Looper.getMainLooper()).idle()
        // Null when no content state was produced.
        return viewModel.state.value.content?.secondsToExpire to events
    }

    @Test
    fun `a web purchase waits 40 seconds for login, other BLIK payments 27`() {
        // 10 seconds in, a web purchase has 30 seconds left, so its window is 40.
        assertEquals(30L to emptyList<LoginReminderEvent>(), remind(TransactionTransferTypeModel.TRN_TYPE_WEB_PURCHASE, 10))
        // Any other type, here the first value that is not a web purchase, has 17 seconds left
        // after 10, a window of 27.
        assertEquals(17L to emptyList<LoginReminderEvent>(), remind(TransactionTransferTypeModel.values().first { it != TransactionTransferTypeModel.TRN_TYPE_WEB_PURCHASE }, 10))
    }

    @Test
    fun `an expired payment shows no time left and is cancelled`() {
        // 60 seconds in is past the 40-second window. The time left stops at 0 instead of going to
        // -20, and the payment is cancelled.
        assertEquals(0L to listOf(LoginReminderEvent.TransactionCancel), remind(TransactionTransferTypeModel.TRN_TYPE_WEB_PURCHASE, 60))
    }
}
