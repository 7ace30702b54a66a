/*
 * Drives the account-selection view model with a real mapper. It first checks the list built from
 * two accounts, then records the events a single click emits.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.selectbankaccount

import accountselection.AccountSelectionMapper
import accountselection2.AccountSelectionState
import android.os.Looper
import blik2.BlikBankAccountModel
import com.calnono.one.domain.model.common.AmountModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Choosing the account for BLIK phone transfers: the loaded accounts are listed with the current one marked; a tap
 * picks the loaded account with that id and the screen goes back to rest.
 */
@RunWith(RobolectricTestRunner::class)
class SelectBlikBankAccountViewModelTest {

    private val main = BlikBankAccountModel("1", "Main", "PL61109010140000071219812874", AmountModel(), true, null, null)
    private val savings = BlikBankAccountModel("2", "Savings", "PL27114020040000300201355387", AmountModel(), false, null, null)

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun theTappedLoadedAccountIsPickedAndTheCurrentOneIsMarked() {
        val viewModel = SelectBlikBankAccountViewModel(AccountSelectionMapper())
        viewModel.updateBankAccounts(listOf(main, savings), savings)
        val items = viewModel.state.value!!.bankAccounts
        // isSelected follows the account passed as current (savings), not the constructor flag.
        // Main is built with true yet comes out unselected.
        assertEquals(listOf("1" to false, "2" to true), items.map { it.id to it.isSelected })
        // The shown number is an asterisk plus the last four characters of the account's IBAN.
        assertEquals("*5387", items[1].number)

        val events = mutableListOf<AccountSelectionState>()
        // Unconfined dispatch with an UNDISPATCHED start runs the collector up to its first
        // suspension at once, so it is already subscribed when the click emits.
        val collecting = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.events.collect { events += it } }
        viewModel.onAccountClick("1")
        // Runs the main-thread work queued by the click, so the return to Default is emitted
        // before the job is cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        // The GlobalScope job would otherwise keep collecting after the test ends.
        collecting.cancel()
        assertEquals(listOf(AccountSelectionState.SelectAccount(main), AccountSelectionState.Default), events)
    }
}
