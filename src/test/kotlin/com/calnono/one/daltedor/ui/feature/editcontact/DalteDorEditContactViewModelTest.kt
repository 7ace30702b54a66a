/*
 * Builds DalteDorEditContactViewModel from a stored contact with the +48 prefix, plus a prefix use
 * case backed by a fake bridge that lists two prefixes, each of length 9. It then checks the
 * ButtonColors held by phoneValidationFlow as the phone and email change. The main looper is
 * drained once after construction, so the prefixes are loaded before any test runs.
 */
package com.calnono.one.daltedor.ui.feature.editcontact

import alerts.DalteDorBridge
import alerts.model.PrefixPhoneModel
import android.os.Looper
import app.store.MapStore
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.daltedor.domain.usecase.GetPrefixPhoneUseCase
import com.calnono.one.daltedor.ui.model.AlertEditContactInfoItem
import com.calnono.one.daltedor.ui.model.DalteDorInfoWrapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DalteDorEditContactViewModelTest {

    private val viewModel = DalteDorEditContactViewModel(
        MapStore().apply {
            // The wrapper is stored under its class's canonical name, the key under which the view
            // model reads it back.
            put(DalteDorInfoWrapper::class.java.canonicalName!!,
                DalteDorInfoWrapper(editContactInfoItem = AlertEditContactInfoItem("anna@example.com", "600100200", "+48")))
        },
        NoErrorExpected,
        GetPrefixPhoneUseCase(
            fake<DalteDorBridge> { n, _ ->
                if (n == "getAlertConfigurations") listOf(PrefixPhoneModel("+34", "ES", 9), PrefixPhoneModel("+48", "PL", 9)) else error(n)
            },
            UnconfinedIoDispatchers
        )
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aChangedContactCanBeSavedOnlyWithAPhoneOfThePrefixLength() {
        // "60010" has 5 digits, short of the prefix length 9, and gives PrimaryColors; the 9-digit
        // "600100300" gives SecondaryColors.
        viewModel.updatePhone("60010")
        assertEquals(ButtonColors.PrimaryColors, viewModel.phoneValidationFlow.value)
        viewModel.updatePhone("600100300")
        assertEquals(ButtonColors.SecondaryColors, viewModel.phoneValidationFlow.value)
    }

    @Test
    fun anInvalidEmailCannotBeSaved() {
        // An email with nothing after the @ gives PrimaryColors, the same value as a phone shorter
        // than the prefix length.
        viewModel.updateEmail("anna@")
        assertEquals(ButtonColors.PrimaryColors, viewModel.phoneValidationFlow.value)
    }
}
