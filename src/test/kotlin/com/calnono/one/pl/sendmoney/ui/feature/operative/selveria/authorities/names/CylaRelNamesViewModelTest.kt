/*
 * The test builds the authority names view model over a real recents use case. That use case reads
 * three stored identifiers, each a city paired with an office name, from an in-test
 * TransferDataPort. The test starts the view model with two accounts and a preselected name, idles
 * the main looper, and checks the recent accounts and the selected one.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.names

import android.os.Looper
import app.port.TransferDataPort
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.GetCylaRelRecentsUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selveria.AccountIdentifier

@RunWith(RobolectricTestRunner::class)
class CylaRelNamesViewModelTest {

    @Test
    fun `recent authorities are the listed accounts matching both city and name, in recents order`() {
        val dispatchers = UnconfinedDispatchers
        // The Gdańsk entry has the same name as the Warszawa account but a different city, so a
        // match on the name alone would wrongly include it.
        val recents = listOf(
            AccountIdentifier("Kraków", "Urząd Skarbowy II"),
            AccountIdentifier("Gdańsk", "Urząd Skarbowy I"),
            AccountIdentifier("Warszawa", "Urząd Skarbowy I")
        )
        val storage = object : TransferDataPort {
            override fun loadAccountIdentifiers() = recents
            // Saving throws, so the view model must only read recents during start.
            override fun saveAccountIdentifier(data: AccountIdentifier) = error("not saved here")
        }
        val delegate = NoErrorExpected
        // Builds an account from a number, a city and a name; every other field is the same for
        // all accounts.
        fun account(number: String, city: String, name: String) = ExternalTaxAccountModel(number, city, name, 1, null, null, true)
        val warsawFirst = account("1", "Warszawa", "Urząd Skarbowy I")
        val krakowSecond = account("2", "Kraków", "Urząd Skarbowy II")
        val viewModel = CylaRelNamesViewModel(GetCylaRelRecentsUseCase(storage, dispatchers), dispatchers, delegate)

        viewModel.onStart(listOf(warsawFirst, krakowSecond), preselectedName = "Urząd Skarbowy II")
        shadowOf(Looper.getMainLooper()).idle()

        // The Kraków account comes first because it is first in the recents, although the accounts
        // list has the Warszawa account first.
        assertEquals(listOf(krakowSecond, warsawFirst), viewModel.uiState.value.recentAccounts)
        // The preselected name "Urząd Skarbowy II" picks the Kraków account.
        assertEquals(krakowSecond, viewModel.uiState.value.selectedAccount)
    }
}
