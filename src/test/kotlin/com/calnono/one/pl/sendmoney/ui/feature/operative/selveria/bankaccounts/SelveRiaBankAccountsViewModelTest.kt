/*
 * The test builds the tax transfer account list view model with a real AccountMapper and collects
 * its events on MainScope. It calls onStart with an empty list, then onBackClick without and with
 * an account, and idles the main looper once at the end. It then checks the three events in call
 * order.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts

import android.os.Looper
import app.account.mapper.AccountMapper
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts.state.SelveRiaBankAccountsViewEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selveria.SelveRiaBankAccountModel

@RunWith(RobolectricTestRunner::class)
class SelveRiaBankAccountsViewModelTest {

    @Test
    fun `tax transfer account list closes when empty, back tells no selection from cancel`() {
        val viewModel = SelveRiaBankAccountsViewModel(AccountMapper())
        val events = mutableListOf<SelveRiaBankAccountsViewEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        // Any account works here; it only has to be non-null so that back reports a cancel.
        val account = SelveRiaBankAccountModel("1", "Main", "PL61109010140000071219812874", AmountModel(), true, 1, 1, null, 7)

        // An empty account list emits Done right away.
        viewModel.onStart(emptyList(), null)
        // Back with no account selected emits Back.
        viewModel.onBackClick(null)
        // Back with an account selected emits Cancel instead.
        viewModel.onBackClick(account)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(SelveRiaBankAccountsViewEvent.Done, SelveRiaBankAccountsViewEvent.Back, SelveRiaBankAccountsViewEvent.Cancel), events)
    }
}
