/*
 * Checks that the payment cost sheet starts from the payment type stored on the transfer form.
 * Choosing another option both emits an event and moves the selection. The form is shared through
 * a MapStore keyed by the canonical name of the form class.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentcost

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.store.MapStore
import com.calnono.flame.testing.fake
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentcost.SendMoneyPaymentCostBottomSheetViewModel.SelectionState.Selected
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentcost.SendMoneyPaymentCostBottomSheetViewModel.UpdatePaymentCost
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaPaymentType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.transferFormConfig
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.transferSetUp
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendMoneyPaymentCostBottomSheetViewModelTest {

    @Test
    fun theSheetStartsOnTheFormsPaymentCostAndReportsAChoice() {
        val form = TransferOperativeModel.Factory.Binding(transferFormConfig()).create(transferSetUp())
        // Set before the view model is built. The selection is read at construction, as the
        // assertion right after it runs with no looper idle.
        form.paymentType = TransferOneNoSepaPaymentType.BY_THE_PAYER
        // The key must be the canonical name of TransferOperativeModel for the view model to find
        // this form.
        val viewModel = SendMoneyPaymentCostBottomSheetViewModel(fake(), MapStore().apply { put(TransferOperativeModel::class.java.canonicalName!!, form) })
        assertEquals(Selected(TransferOneNoSepaPaymentType.BY_THE_PAYER), viewModel.state.value.selectedOption)

        val events = mutableListOf<UpdatePaymentCost>()
        // The collector is launched before the update, so the event is caught when the looper
        // idles.
        viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }
        viewModel.updateSelectedOption(TransferOneNoSepaPaymentType.SHARED)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(UpdatePaymentCost(TransferOneNoSepaPaymentType.SHARED)), events)
        // The state follows the choice as well, switching from by the payer to shared.
        assertEquals(Selected(TransferOneNoSepaPaymentType.SHARED), viewModel.state.value.selectedOption)
    }
}
