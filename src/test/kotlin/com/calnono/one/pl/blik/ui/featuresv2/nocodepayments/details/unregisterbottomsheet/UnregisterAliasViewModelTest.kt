/*
 * Unregisters a selected cookie-type alias through the real BtsUnregisterOcAliasUseCase with a
 * faked repository, checking the state, the request and the result event. The calls run in order:
 * select the alias, update the enabled flag, then click unregister. The main looper is drained
 * before the assertions.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.unregisterbottomsheet

import android.os.Looper
import app.blik.alias2.DordeVanRepository
import app.blik.ocalias.UnregisterOcAliasRequestModel
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OneClickAliasStatusModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.UnregisterOcAliasReasonTypeModel
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.BtsUnregisterOcAliasUseCase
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
class UnregisterAliasViewModelTest {

    @Test
    fun `a browser alias marked as fraud is unregistered with the FRAUD reason`() {
        var sent: UnregisterOcAliasRequestModel? = null
        // Answers only registerAlias, recording its argument as the unregister request and
        // returning success; any other call fails the test.
        val repository = fake<DordeVanRepository> { n, a ->
            if (n == "registerAlias") Result2.Success(Unit).also { sent = a[0] as UnregisterOcAliasRequestModel } else error(n)
        }
        val dispatchers = UnconfinedDispatchers
        // Throws on reading either property, so reaching the error path fails the test.
        val delegate = object : PolandSafeFlowUseCaseDelegate {
            override val errorMapper get() = error("unused")
            override val errorManager get() = error("unused")
        }
        val viewModel = UnregisterAliasViewModel(BtsUnregisterOcAliasUseCase(repository, dispatchers), delegate)
        val alias = OcAliasesActiveModel(
            1, "Laptop", AliasValueTypeModel.COOKIE, "cookie-1", 7, "m-1", Date(), Date(), OneClickAliasStatusModel.ACTIVE
        )

        // Selecting a COOKIE alias sets browser to true in the state.
        viewModel.selectAlias(alias)
        // Called with no reason chosen; after it, the request carries FRAUD.
        viewModel.updateUnregisterEnabled()
        viewModel.unregisterClicked()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, viewModel.state.value.browser)
        // Type, value, 7 and "m-1" come from the alias; the label and dates do not.
        assertEquals(
            UnregisterOcAliasRequestModel(AliasValueTypeModel.COOKIE, "cookie-1", 7, "m-1", UnregisterOcAliasReasonTypeModel.FRAUD),
            sent
        )
        // runBlocking reads the first result the flow gives after the click.
        assertEquals(UnregisterAliasResult.UnregisterAliasSuccess, runBlocking { viewModel.events.first() })
    }
}
