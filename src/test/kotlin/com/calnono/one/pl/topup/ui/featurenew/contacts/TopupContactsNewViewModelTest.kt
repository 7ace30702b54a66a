/*
 * Checks the system-contacts path of the new contacts view model. onSystemContacts loads the
 * phone's contacts through GetPhoneContactsUseCase, and filterContacts narrows them. An empty
 * phone book is reported on systemContactsFlow instead.
 */
package com.calnono.one.pl.topup.ui.featurenew.contacts

import android.os.Looper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import topup.TopupPhoneContactModel
import topup.repository.TopupRepository

@RunWith(RobolectricTestRunner::class)
class TopupContactsNewViewModelTest {

    /**
     * The fake repository throws through check on any call but "getLimits", which returns the
     * given contacts.
     */
    private fun viewModel(phoneContacts: List<TopupPhoneContactModel>): TopupContactsNewViewModel {
        val repository = fake<TopupRepository> { n, _ ->
            check(n == "getLimits") { n }
            phoneContacts
        }
        return TopupContactsNewViewModel(
            GetPhoneContactsUseCase(repository, UnconfinedIoDispatchers),
            NoErrorExpected,
        )
    }

    @Test
    fun `the phone's contacts are listed and searched by name or number`() {
        val viewModel = viewModel(listOf(TopupPhoneContactModel("Anna Nowak", "600100200"), TopupPhoneContactModel("Jan", "501002003")))
        viewModel.onSystemContacts()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the contacts are loaded, showSystemContacts is expected to be false.
        assertEquals(false, viewModel.state.value.showSystemContacts)

        // "anna" finds "Anna Nowak", so the name search ignores case.
        viewModel.filterContacts("anna")
        assertEquals(listOf("Anna Nowak"), viewModel.state.value.internetContacts.map { it.name })
        // "5010" occurs only inside "501002003", so the number search matches a part of the
        // number.
        viewModel.filterContacts("5010")
        assertEquals(listOf("501002003"), viewModel.state.value.internetContacts.map { it.phone.phoneNo })
    }

    @Test
    fun `a phone without contacts is told so`() {
        val viewModel = viewModel(emptyList())
        val actions = mutableListOf<TopupContactsNewViewModel.ContactsAction>()
        viewModel.systemContactsFlow.onEach { actions += it }.launchIn(MainScope())
        viewModel.onSystemContacts()
        shadowOf(Looper.getMainLooper()).idle()
        // An empty list yields exactly one ErrorNoContactsOnPhone action and nothing else.
        assertEquals(listOf(TopupContactsNewViewModel.ContactsAction.ErrorNoContactsOnPhone), actions)
    }
}
