/*
 * Tests contact search and selection in the BLIK phone transfer contacts view model. A fake
 * repository lists two device contacts and reports only Anna's encoded alias from checkAliases, so
 * Anna is marked as having BLIK and Piotr is not. After access is granted and the looper is
 * drained, a surname search and a number search each narrow the grouped map to one letter group.
 * Selecting the unregistered contact emits an alert, and selecting the registered one navigates to
 * the form.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts

import android.os.Looper
import app.blik.contacts.BlikContactItem
import app.blik.repository.BlikRepository
import app.core.result.Result2
import blik.transfer2.CyveRenEffect
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikContactModel
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.AliasEncoder
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikContactsUseCase
import com.calnono.one.pl.domain.contacts.PhoneNumber
import com.google.i18n.phonenumbers.Phonenumber
import contacts2.DeviceContactRecord
import contacts3.ContactGrouper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CyveRenV2ContactsViewModelTest {

    @Test
    fun `contacts are searched by name or number, and one without BLIK cannot be chosen`() {
        // Anna has a surname, so her display name joins both parts into "Anna Nowak". Piotr's
        // surname is null, so his name stays "Piotr".
        val anna = DeviceContactRecord(1, "Anna", "Nowak", PhoneNumber("+48", "600100200", Phonenumber.PhoneNumber()))
        val piotr = DeviceContactRecord(2, "Piotr", null, PhoneNumber("+48", "700300400", Phonenumber.PhoneNumber()))
        // The same encoder feeds the use case and builds the fake's checkAliases answer, so the
        // returned alias matches Anna's number exactly.
        val encoder = AliasEncoder()
        val phones = fake<BlikRepository> { n, _ ->
            when (n) {
                "getAliasList" -> listOf(anna, piotr)
                "checkAliases" -> Result2.Success(listOf(encoder.encodeAlias(anna.phoneNumber)))
                else -> error(n)
            }
        }
        val viewModel = CyveRenV2ContactsViewModel(
            FetchBlikContactsUseCase(encoder, phones, UnconfinedIoDispatchers),
            ContactGrouper(), LoadingViewModelManager(),
            NoErrorExpected
        )
        val effects = mutableListOf<CyveRenEffect>()
        viewModel.events.onEach { effects += it }.launchIn(MainScope())
        // Loading starts here; the fake's getAliasList and checkAliases are only reached after
        // access is granted.
        viewModel.onContactsAccessGranted()
        shadowOf(Looper.getMainLooper()).idle()

        // Lower-case "nowak" finds "Nowak", so the search is expected to ignore case. Groups are
        // keyed by the first letter of the display name, "A" for Anna.
        viewModel.onSearchTextChanged("nowak")
        assertEquals(mapOf("A" to listOf(BlikContactItem(1, "Anna Nowak", "600100200", true))), viewModel.state.value.groupedContacts)
        // The digits "7003" match only Piotr's 700300400, so search also works on numbers. His
        // item carries false because his alias was not returned.
        viewModel.onSearchTextChanged("7003")
        assertEquals(mapOf("P" to listOf(BlikContactItem(2, "Piotr", "700300400", false))), viewModel.state.value.groupedContacts)

        // Piotr is selected first and yields the not-registered alert. Anna comes second, so the
        // effects list keeps that order.
        viewModel.onContactSelected(BlikContactItem(2, "Piotr", "700300400", false))
        viewModel.onContactSelected(BlikContactItem(1, "Anna Nowak", "600100200", true))
        shadowOf(Looper.getMainLooper()).idle()
        // Navigation carries a BlikContactModel built with Anna's original PhoneNumber object.
        assertEquals(listOf(
            CyveRenEffect.ShowRecipientNotRegisteredAlert,
            CyveRenEffect.NavigateToForm(BlikContactModel(1, "Anna Nowak", anna.phoneNumber, true))
        ), effects)
    }
}
