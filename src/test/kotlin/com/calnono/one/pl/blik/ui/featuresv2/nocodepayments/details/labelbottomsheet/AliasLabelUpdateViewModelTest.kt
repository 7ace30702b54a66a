/*
 * Saves a new label for a selected alias through the real UpdateOcAliasLabelUseCase and
 * validators, with the repository faked. It checks the request sent and the success event. The
 * alias is set and the label initialised before the edit, so the edit counts as a change from the
 * initial label.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.labelbottomsheet

import android.os.Looper
import app.blik.alias2.DordeVanRepository
import app.blik.ocalias.OcAliasLabelRequestModel
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OneClickAliasStatusModel
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.UpdateOcAliasLabelUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AliasLabelUpdateViewModelTest {

    @Test
    fun `a changed label is saved for the selected alias`() {
        var sent: Any? = null
        // The fake answers only deleteAlias, recording its first argument and returning success;
        // any other call fails the test.
        val repository = fake<DordeVanRepository> { n, a ->
            if (n == "deleteAlias") Result2.Success(Unit).also { sent = a[0] } else error(n)
        }
        val dispatchers = UnconfinedDispatchers
        val viewModel = AliasLabelUpdateViewModel(
            UpdateOcAliasLabelUseCase(repository, dispatchers),
            LabelFormValidator(LabelValidator()),
            object : PolandSafeFlowUseCaseDelegate {
                // Both properties throw when read, so the test fails if the flow reaches the error
                // mapper or manager.
                override val errorMapper get() = error("unused")
                override val errorManager get() = error("unused")
            },
        )
        viewModel.alias = OcAliasesActiveModel(
            1, "Laptop", AliasValueTypeModel.COOKIE, "cookie-1", 7, "m-1", Date(), Date(), OneClickAliasStatusModel.ACTIVE
        )
        // The initial label is the same as the alias label, so the later edit differs from it.
        viewModel.initLabel("Laptop")

        viewModel.onAccountLabelChanged("Work laptop")
        viewModel.onSaveClicked()
        shadowOf(Looper.getMainLooper()).idle()

        // The request holds the new label plus the alias's type, value, 7 and "m-1". The old label
        // and the dates are not sent.
        assertEquals(OcAliasLabelRequestModel("Work laptop", AliasValueTypeModel.COOKIE, "cookie-1", 7, "m-1"), sent)
        // runBlocking reads the first event the flow gives after the save.
        assertEquals(UpdateEvent.AliasUpdateSuccess, runBlocking { viewModel.eventFlow.first() })
    }
}
