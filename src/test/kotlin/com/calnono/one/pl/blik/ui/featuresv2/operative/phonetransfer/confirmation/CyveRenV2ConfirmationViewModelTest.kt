/*
 * Tests the BLIK phone transfer confirmation view model. A fake repository's submitPhoneTransfer
 * fails with the limit-exceeded auth error and records its arguments. A fake customer provider
 * answers only getUserName. The form is set and then confirmed, and the main looper is drained so
 * the use case finishes. The test then checks the phone number in state, the submitted arguments
 * and the first emitted effect.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.confirmation

import android.os.Looper
import app.blik.repository.BlikRepository
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import blik.domain.BlikAuthError
import blik.transfer.TransferEffect
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikDestinationAccountModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikFormModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikSourceAccountModel
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.ConfirmBlikTransferUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikScaScenarioUseCase
import com.calnono.one.pl.domain.contacts.PhoneNumber
import com.google.i18n.phonenumbers.Phonenumber
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CyveRenV2ConfirmationViewModelTest {

    @Test
    fun `a transfer over the limit shows the limit effect`() {
        // Holds the arguments of submitPhoneTransfer; it stays null if that method is never
        // called, and the assertion below then fails.
        var submitted: Array<Any?>? = null
        val repository = fake<BlikRepository> { n, a ->
            if (n == "submitPhoneTransfer") Result2.Failure(BlikAuthError.LimitExceeded).also { submitted = a } else error(n)
        }
        // Any call other than getUserName fails with the method's name.
        val customers = fake<CustomerContextProvider> { n, _ ->
            if (n == "getUserName") "user1" else error(n)
        }
        val dispatchers = UnconfinedDispatchers
        val delegate = NoErrorExpected
        val viewModel = CyveRenV2ConfirmationViewModel(
            FetchBlikScaScenarioUseCase(repository, dispatchers),
            ConfirmBlikTransferUseCase(customers, repository, dispatchers),
            LoadingViewModelManager(),
            delegate
        )
        // The recipient number is "500600700" with prefix "+48". The state is expected to expose
        // only "500600700", without the prefix.
        val form = BlikFormModel(
            BlikSourceAccountModel("Main", "PL01", null, null),
            BlikDestinationAccountModel("PL02", false, PhoneNumber("+48", "500600700", Phonenumber.PhoneNumber())),
            "Jan", BigDecimal("12.50"), "Dinner"
        )

        viewModel.updateForm(form)
        viewModel.confirmTransfer(form)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("500600700", viewModel.state.value.phoneNumber)
        // The submit call receives the provider's user name first and the unchanged form second.
        assertEquals(listOf("user1", form), submitted?.toList())
        // The first event is read with runBlocking. The failure must already have become
        // LimitExceededError during the idle above.
        assertEquals(TransferEffect.LimitExceededError, runBlocking { viewModel.events.first() })
    }
}
