/*
 * Each test gets a fresh view model from the factory's get(), wired through Providers so that the
 * factory builds its own sectioner, use case and error handler. Effects emitted on the events flow
 * are collected into effects on MainScope. Every action that emits is followed by idling the
 * Robolectric main looper, so the pending collection runs before the assertions read the list.
 */
package com.calnono.one.pl.topup.ui.feature.contacts.santander

import android.os.Looper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase
import contacts.sections.ContactSectioner
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import topup.TopupContactModel
import topup.TopupPhoneContactModel
import topup.TopupPhoneParams
import topup.contact.TopupContactDataItem
import topup.contact.TopupContactHeaderItem
import topup.contacts.ContactsEffect
import topup.repository.TopupRepository

/**
 * The phone top-up's list of the bank's saved recipients, built by its factory over the real sectioner and
 * phone-contacts use case: the saved recipients are listed under letter headers and a tapped one is handed to the form;
 * granting contacts access imports the device's contacts, and a permanent denial asks again.
 */
@RunWith(RobolectricTestRunner::class)
class TopupSantanderContactsListViewModelTest {
    private val phoneContacts = listOf(TopupPhoneContactModel("Mama", "503000000"))
    private val viewModel = TopupSantanderContactsListViewModelFactory.create(
        Provider { ContactSectioner() },
        Provider {
            // The fake repository's answer throws through check unless its first argument is
            // "getLimits", and otherwise returns phoneContacts, so the import can only be served
            // by that call.
            GetPhoneContactsUseCase(fake<TopupRepository> { n, _ -> check(n == "getLimits") { n }; phoneContacts }, UnconfinedIoDispatchers)
        },
        Provider { NoErrorExpected },
    ).get()
    private val effects = mutableListOf<ContactsEffect>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun recipient(name: String, phone: String) = TopupContactModel(name, TopupPhoneParams(1, false, phone))

    @Test
    fun savedRecipientsAreListedUnderLetterHeadersAndATappedOneGoesToTheForm() {
        viewModel.events.onEach { effects += it }.launchIn(MainScope())
        viewModel.updateContacts(listOf(recipient("Zenon", "600000001"), recipient("Ala", "600000002")))
        val shown = viewModel.state.value.sanContacts.map {
            when (it) {
                is TopupContactHeaderItem -> "[${it.text}]"
                is TopupContactDataItem -> it.name
            }
        }
        // Headers come from the sectioner, so "Zenon", given first, still lands after "Ala" under
        // its own letter.
        assertEquals(listOf("[A]", "Ala", "[Z]", "Zenon"), shown)
        assertEquals(false, viewModel.state.value.emptyListStateVisible)

        // Index 1 is the first data row, right after the "[A]" header.
        val ala = viewModel.state.value.sanContacts[1] as TopupContactDataItem
        viewModel.onContactClick(ala)
        idle()
        assertEquals(listOf<ContactsEffect>(ContactsEffect.ChooseContact(ala)), effects)
    }

    @Test
    fun grantedAccessImportsThePhoneContactsNoRecipientsShowTheEmptyStateAndDenialAsksAgain() {
        viewModel.events.onEach { effects += it }.launchIn(MainScope())
        viewModel.onContactsAccessGranted()
        idle()
        // Granting access produces exactly one effect, and its contacts are the list the fake
        // repository returned.
        assertEquals(phoneContacts, (effects.single() as ContactsEffect.ImportPhoneContacts).phoneContacts)

        viewModel.updateContacts(emptyList())
        // An empty recipient list yields no rows at all, not even headers, and turns on the empty
        // state.
        assertEquals(true to 0, viewModel.state.value.emptyListStateVisible to viewModel.state.value.sanContacts.size)

        viewModel.onContactsAccessPermanentlyDenied()
        idle()
        // last() is used because the import effect from earlier in this test is still in the list.
        assertEquals(ContactsEffect.Retry, effects.last())
    }
}
