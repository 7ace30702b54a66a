/*
 * Checks BlikLoginReminderViewModel on a transaction that has already run out of time when it is
 * opened. The clock is a Timestamped fixed at 60 000 ms, while the transaction's date and time are
 * at 0. Cancellation goes through the real CancelBlikTransactionUseCase over a fake API that
 * records its arguments. After initTransaction and an idle looper, the countdown must read 0, the
 * API must have been asked to cancel with TIMEOUT, and the first event must be NavigateToTimeout.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.loginreminder

import android.os.Looper
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.common.time.Timestamped
import app.core.result.Result2
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.model.BlikCancellationTypeModel
import com.calnono.one.pl.blik.domain.model.BlikRegularTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionTypeModel
import com.calnono.one.pl.blik.domain.usecase.CancelBlikTransactionUseCase
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikLoginReminderViewModelTest {

    @Test
    fun `an already expired transaction is cancelled at once with TIMEOUT and the screen goes to timeout`() {
        // The type is the first value, in declaration order, that is not WEB_PURCHASES.
        val transaction = BlikRegularTransactionModel(
            1L, BigDecimal.TEN, "Shop", BlikTransactionTypeModel.values().first { it != BlikTransactionTypeModel.WEB_PURCHASES },
            "", null, null, "", Date(0), Date(0), "", "", "", "", BlikTransactionModel.TrustedEntity.NONE, ""
        )
        var cancelled: List<Any?>? = null
        val api = fake<BlikApiService> { n, a ->
            if (n == "cancelTransactionWithType") Result2.Success(Unit).also { cancelled = a.toList() } else error(n)
        }
        // resolve takes a map as its first argument and runs its first lambda value; other calls
        // fail via error.
        val contexts = fake<BlikCustomerContextProvider> { n, a ->
            if (n == "resolve") (a[0] as Map<*, *>).values.first().let { (it as () -> Any?)() } else error(n)
        }
        val dispatchers = UnconfinedDispatchers
        val viewModel = BlikLoginReminderViewModel(
            NoErrorExpected,
            CancelBlikTransactionUseCase(api, dispatchers, contexts),
            object : Timestamped {
                override val date = Date(60_000)
                override val timeMillis = 60_000L
            },
        )

        viewModel.initTransaction(transaction)
        shadowOf(Looper.getMainLooper()).idle()

        // At 60 000 ms past a zero timestamp, the seconds left come out as exactly 0.
        assertEquals(0L, viewModel.state.value.content?.secondsToExpire)
        assertEquals(listOf(transaction, BlikCancellationTypeModel.TIMEOUT), cancelled)
        assertEquals(BlikLoginReminderEvent.NavigateToTimeout, runBlocking { viewModel.events.first() })
    }
}
