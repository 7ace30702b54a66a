/*
 * Checks the periodicity sheet: the offered periodicities and the initial selection come from the
 * transfer form's config. A choice emits an update and moves the selection. The form reaches the
 * view model through a MapStore keyed by the canonical name of the form class.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.store.MapStore
import com.calnono.flame.testing.fake
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityTypeBottomSheetViewModel.PeriodicityTypeUpdate
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityTypeBottomSheetViewModel.SelectionState.Selected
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
class SendMoneyPeriodicityTypeBottomSheetViewModelTest {

    @Test
    fun theSheetOffersTheFormsPeriodicitiesWithItsOwnSelectedAndReportsAChoice() {
        val periodicities = listOf(PeriodicityType.MONTHLY, PeriodicityType.WEEK)
        // getPeriodicities supplies the offered list and getPeriodicity supplies the preselected
        // value, week here.
        val form = TransferOperativeModel.Factory.Binding(transferFormConfig(mapOf("getPeriodicities" to periodicities, "getPeriodicity" to PeriodicityType.WEEK)))
            .create(transferSetUp())
        val viewModel = SendMoneyPeriodicityTypeBottomSheetViewModel(fake(), MapStore().apply { put(TransferOperativeModel::class.java.canonicalName!!, form) })
        // Read with no looper idle, so the initial state is built at construction.
        assertEquals(SendMoneyPeriodicityTypeBottomSheetViewModel.State(Selected(PeriodicityType.WEEK), periodicities), viewModel.state.value)

        val events = mutableListOf<PeriodicityTypeUpdate>()
        // The collector is launched before the update, so the emitted update is not missed.
        viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }
        viewModel.updateSelectedOption(PeriodicityType.MONTHLY)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(PeriodicityTypeUpdate(PeriodicityType.MONTHLY)), events)
        // The state's selection follows the choice to monthly, the same value the event carries.
        assertEquals(Selected(PeriodicityType.MONTHLY), viewModel.state.value.selectedOption)
    }
}
