/*
 * Checks how ShortcutCategorizer.mapOptions splits a list of available navigation options. The
 * first three inputs, in order, form Main. The options after them are grouped by destination into
 * Transfers, Loans and Others.
 */
package com.calnono.one.pl.allshortcuts.domain.usecase

import app.shortcuts.options.ShortcutOptionType
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import org.junit.Assert.assertEquals
import org.junit.Test

class ShortcutCategorizerTest {

    /**
     * Wraps a destination in an option that is always marked AVAILABLE, so availability plays no
     * part in the grouping.
     */
    private fun option(navigation: InternalNavigation) =
        NavigationOption(navigation = navigation, availabilityType = AvailabilityType.AVAILABLE)

    @Test
    fun firstThreeFormMainAndTheRestGroupByDestination() {
        val send = option(SendMoneyNavigation.SHORTCUT_SENDMONEY)
        val loan = option(PolandWebViewNavigation.LOAN_CASH)
        val bank = option(PolandWebViewNavigation.SHORTCUT_ADDBANK)
        val other = option(PolandWebViewNavigation.FX_EXCHANGE)

        // Traced on six inputs: send, loan and other are the first three and become Main. The
        // remaining bank, loan and other fall into Transfers, Loans and Others respectively, so
        // loan and other appear both in Main and in their own group, while send appears only in
        // Main.
        val result = ShortcutCategorizer().mapOptions(listOf(send, loan, other, bank, loan, other))

        assertEquals(listOf(send, loan, other), result.getOptionsFor(ShortcutOptionType.Main))
        assertEquals(listOf(bank), result.getOptionsFor(ShortcutOptionType.Transfers))
        assertEquals(listOf(loan), result.getOptionsFor(ShortcutOptionType.Loans))
        assertEquals(listOf(other), result.getOptionsFor(ShortcutOptionType.Others))
    }
}
