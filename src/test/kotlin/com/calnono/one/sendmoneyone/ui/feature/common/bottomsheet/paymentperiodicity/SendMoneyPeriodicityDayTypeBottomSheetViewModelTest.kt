/*
 * Checks the periodic day sheet's initial state. With a form in the store it offers the form's
 * periodic days with the form's day selected. With an empty store it keeps the default state.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity

import app.store.MapStore
import com.calnono.flame.testing.fake
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityDayTypeBottomSheetViewModel.SelectedOptionState
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityDayTypeBottomSheetViewModel.State
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.transferFormConfig
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.transferSetUp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendMoneyPeriodicityDayTypeBottomSheetViewModelTest {

    @Test
    fun theSheetOffersTheFormsPeriodicDaysWithItsDaySelectedAndStaysIdleWithoutAForm() {
        val days = PeriodicDayType.values().toList()
        // The config answers getPeriodicDays with every PeriodicDayType, and these become the
        // offered list.
        val form = TransferOperativeModel.Factory.Binding(transferFormConfig(mapOf("getPeriodicDays" to days))).create(transferSetUp())
        form.periodicDay = PeriodicDayType.NEXT_DAY
        val store = MapStore().apply { put(TransferOperativeModel::class.java.canonicalName!!, form) }
        // The state is read right after construction with no looper idle, so it is built from the
        // store at once.
        assertEquals(State(SelectedOptionState.Selected(PeriodicDayType.NEXT_DAY), days), SendMoneyPeriodicityDayTypeBottomSheetViewModel(fake(), store).state.value)
        // With no form under the key, State() is left unchanged rather than failing.
        assertEquals(State(), SendMoneyPeriodicityDayTypeBottomSheetViewModel(fake(), MapStore()).state.value)
    }
}
