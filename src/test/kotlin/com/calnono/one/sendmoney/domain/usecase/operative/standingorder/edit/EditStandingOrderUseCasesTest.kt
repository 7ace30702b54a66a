/*
 * Checks that the confirm and execute use cases for editing a standing order both answer through
 * the transfer source, each through its own method: confirm through getScenarioFor and execute
 * through getScenario. Both use cases get the same sources and the same request, so only the
 * scenario name tells them apart.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit

import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import domain.standingorder.model.EditStandingOrderTransactionConfirmRequestModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sca.scenario.ScaRequestSource
import sca.scenario.ScaScenarioSource
import java.math.BigDecimal
import java.util.Calendar

class EditStandingOrderUseCasesTest {
    private val iban = IbanModel.createFromString("PL61109010140000071219812874")
    /**
     * The request carries a monthly periodicity, an amount of ten and the same IBAN in both
     * account slots.
     */
    private val request = EditStandingOrderTransactionConfirmRequestModel(
        "so-1", Calendar.getInstance(), null, "Rent", PeriodicityType.MONTHLY, AmountModel(BigDecimal.TEN),
        iban, iban, false, "", null
    )

    // The transfer repository answers each call with a scenario named after the call.
    private val transfers = fake<ScaScenarioSource> { name, _ ->
        Result2.Success(ScaScenarioModel.NoScaValidation(name))
    }
    /**
     * Given no handler; every expected result in the test comes from transfers.
     */
    private val switches = fake<ScaRequestSource>()

    @Test
    fun transferEditIsConfirmedThenSentThroughTheTransferRepository() = runBlocking {
        val dispatchers = object : DispatcherProvider {}
        // The name inside the scenario is the transfer source's method that answered.
        assertEquals(Result2.Success(ScaScenarioModel.NoScaValidation("getScenarioFor")),
            ConfirmEditStandingOrderUseCase(transfers, switches, dispatchers).prepare(request).single())
        assertEquals(Result2.Success(ScaScenarioModel.NoScaValidation("getScenario")),
            ExecuteEditStandingOrderUseCase(transfers, switches, dispatchers).prepare(request).single())
    }
}
