/*
 * Tests that the recent-transfers view model, given the realized transfers a repository emits,
 * shows one transfer per IBAN with the newest first. A fake repository answers only the
 * realized-transfer query, and the real use cases run on unconfined dispatchers. The main looper
 * is drained so the posted state is in place before the check.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.menu.sections.CoroutineScopeProvider
import app.sendmoney.mapping.SendMoneyViewHelper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.usecase.home.GetOneGarvaRenUseCase
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedTransferUseCase
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.home.SendMoneyGarvaRenRepository
import transferconfig.TransferFormConfig
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SendMoneyGarvaRenViewModelTest {

    /**
     * day counts whole days since the epoch: day 3 gives Date(259,200,000 ms), so a larger day
     * means a newer transfer.
     */
    private fun sent(id: String, iban: String, day: Long) =
        GarvaRenModel(id, "Payee", IbanModel(noFormattedIban = iban), Date(day * 86_400_000), null, GarvaRenModel.PaymentType.REALIZED, AmountModel())

    @Test
    fun recentSentTransfersShowTheLatestOneForEachAccountNewestFirst() {
        // PL01 appears twice, on days 1 and 3; only t3 should remain for it.
        val transfers = listOf(sent("t1", "PL01", 1), sent("t2", "PL02", 2), sent("t3", "PL01", 3))
        // Any other repository method fails the test with its own name.
        val repository = fake<SendMoneyGarvaRenRepository> { n, _ -> if (n == "getGarvaRenRealized") flowOf(transfers) else error(n) }
        val dispatchers = UnconfinedIoDispatchers
        val viewModel = SendMoneyGarvaRenViewModel(
            NoErrorExpected,
            GetOneGarvaRenUseCase(repository, dispatchers),
            SetSelectedTransferUseCase(fake(), fake(), fake(), dispatchers),
            fake<SendMoneyViewHelper>(), LoadingViewModelManager(),
            fake<TransferFormConfig> { n, _ -> if (n == "isSendMoneyEnabled") false else error(n) },
            CoreEventBus(CoroutineScopeProvider.CoroutineScopeProviderImpl(), fake<LifecycleOwner>(), emptySet())
        )
        viewModel.getEmittedRecent()
        // Runs the tasks posted to the main looper so that recentsStateFlow holds its final state.
        shadowOf(Looper.getMainLooper()).idle()
        // Expected: t3 (PL01, day 3), then t2 (PL02, day 2); t1 is dropped as an older PL01
        // transfer.
        assertEquals(SendMoneyGarvaRenViewModel.RecentsState.ShowList(listOf(transfers[2], transfers[1])), viewModel.recentsStateFlow.value)
    }
}
