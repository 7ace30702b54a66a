/*
 * Loads two prefixes through the real use case over a stub repository, then runs two searches and
 * checks which entries remain.
 */
package com.calnono.one.pl.ui.view.input.phonenumber

import android.os.Looper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.phoneprefix.GetPhoneNumberPrefixesUseCase
import com.calnono.one.pl.domain.phoneprefix.PhoneNumberPrefix
import com.calnono.one.pl.domain.phoneprefix.PhoneNumberPrefixRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhoneNumberPrefixesViewModelTest {

    @Test
    fun `prefix search matches name, code and prefix of the full list`() {
        val repository = object : PhoneNumberPrefixRepository {
            override fun getPhoneNumberPrefixes() = listOf(
                PhoneNumberPrefix("PL", "Polska", "+48", 9, 9), PhoneNumberPrefix("DE", "Niemcy", "+49", 10, 11))
        }
        val viewModel = PhoneNumberPrefixesViewModel(
            GetPhoneNumberPrefixesUseCase(repository, UnconfinedIoDispatchers),
            NoErrorExpected
        )
        // getPrefixes loads on the main looper, so the looper is drained before searching.
        viewModel.getPrefixes()
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onSearchTextChanged("+49")
        // The +49 search would leave only DE, yet apl still finds PL, so each search filters the
        // full list. No single field of PL contains apl; it appears only across the end of Polska
        // and the code PL.
        viewModel.onSearchTextChanged("apl")
        assertEquals(listOf("PL"), viewModel.uiState.value.prefixes.map { it.code })
    }
}
