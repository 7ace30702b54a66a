/*
 * Checks the device-contacts list: setContacts sorts and sections the contacts with the real
 * ContactSectioner, and onSearchTextChanged replaces the sectioned list with matches only.
 */
package com.calnono.one.pl.topup.ui.feature.contacts.phone

import contacts.sections.ContactSectioner
import org.junit.Assert.assertEquals
import org.junit.Test
import topup.TopupPhoneContactModel
import topup.contact.TopupContactDataItem
import topup.contact.TopupContactHeaderItem
import topup.contact.TopupContactItem

class TopupPhoneContactsListViewModelTest {

    /**
     * Renders each row as a comparable string, with a header as [text] and a contact as
     * initials:name:phone.
     */
    private fun List<TopupContactItem>.shown() = map {
        when (it) {
            is TopupContactHeaderItem -> "[${it.text}]"
            is TopupContactDataItem -> "${it.initials}:${it.name}:${it.phoneNumber}"
        }
    }

    @Test
    fun `device contacts are listed in Polish order under letter headers, and a search drops the headers`() {
        val viewModel = TopupPhoneContactsListViewModel(ContactSectioner())
        viewModel.setContacts(
            listOf(
                TopupPhoneContactModel("Łukasz Nowak", "600 100 200"),
                TopupPhoneContactModel("123 Taxi", "221234567"),
                TopupPhoneContactModel("anna", "501000000"),
                TopupPhoneContactModel("Adam", "502000000"),
                TopupPhoneContactModel("Mama", "503000000"),
            )
        )
        // The expected order puts "Adam" before "anna" regardless of case, "Ł" between A and M,
        // and the digit-led "123 Taxi" last under "#". Initials take the first character of each
        // word, so "123 Taxi" gives "1T".
        assertEquals(
            listOf("[A]", "A:Adam:502000000", "A:anna:501000000", "[Ł]", "ŁN:Łukasz Nowak:600 100 200", "[M]", "M:Mama:503000000", "[#]", "1T:123 Taxi:221234567"),
            viewModel.state.value.phoneContacts.shown(),
        )

        viewModel.onSearchTextChanged("0100200")
        // The query "0100200" matches "600 100 200" only if spaces are ignored, and the result
        // keeps a single header with empty text.
        assertEquals(listOf("[]", "ŁN:Łukasz Nowak:600 100 200"), viewModel.state.value.phoneContacts.shown())
        viewModel.onSearchTextChanged("zz")
        assertEquals(true to emptyList<String>(), viewModel.state.value.emptyListStateVisible to viewModel.state.value.phoneContacts.shown())
    }
}
