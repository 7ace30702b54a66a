/*
 * Checks the composite use case that loads external tax accounts through
 * FetchExternalElriDorUseCase and hands them to VerifyCylaRelAccountUseCase with a fake clock. For
 * an IRP authority the lookup request carries the authority's account number and form type 4, and
 * the verified account is returned. When the lookup is rejected, the result is PendingOperation.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import app.core.result.Result2
import app.port.TaxPort
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import selveria.ExternalElriDorParametersModel
import selveria.SelveRiaFailureState
import selveria.SelveRiaOperationState

class FetchCylaRelAccountForValidationUseCaseTest {

    /**
     * Captured once, so the clock fake and the validity dates of the accounts share one instant.
     */
    private val now = System.currentTimeMillis()
    private val requests = mutableListOf<Any?>()

    /**
     * The fake tax port fails the check on any method other than loadExternalElriDor and records
     * the request it receives.
     */
    private fun validate(type: CylaRelModel.AccountType, answer: Result2<List<ExternalTaxAccountModel>, SelveRiaFailureState>) = runBlocking {
        val tax = fake<TaxPort> { n, a ->
            check(n == "loadExternalElriDor") { n }
            requests += a[0]
            answer
        }
        val clock = fake<TimeManager> { n, _ ->
            if (n == "getToday") Calendar.getInstance().apply { timeInMillis = now } else error(n)
        }
        val dispatchers = UnconfinedIoDispatchers
        FetchCylaRelAccountForValidationUseCase(
            FetchExternalElriDorUseCase(tax, dispatchers), VerifyCylaRelAccountUseCase(clock, dispatchers), dispatchers
        ).prepare(CylaRelModel("Tax office", "", "111", null, null, null, null, type, null)).single()
    }

    @Test
    fun `an IRP authority is checked against its PIT accounts only`() {
        // Accounts valid from one second before now until one day after, and active.
        val account = { number: String, form: Int -> ExternalTaxAccountModel(number, "City", "Office", form, Date(now - 1000), Date(now + 86_400_000), true) }
        // Neither account number equals the authority's "111". The result's form 4 equals the form
        // type of the request.
        val result = validate(CylaRelModel.AccountType.IRP, Result2.Success(listOf(account("222", 7), account("333", 4))))
        assertEquals(4, (result as Result2.Success).data.taxFormTypeId)
        // A single lookup, with the authority's account number and form type 4.
        assertEquals(listOf<Any?>(ExternalElriDorParametersModel(accountNo = "111", taxFormTypeId = 4)), requests)
    }

    @Test
    fun `a rejected lookup leaves the transfer pending`() {
        // The rejected lookup is mapped to PendingOperation instead of being passed through.
        assertEquals(
            Result2.Failure(SelveRiaOperationState.PendingOperation),
            validate(CylaRelModel.AccountType.US, Result2.Failure(SelveRiaFailureState.RejectedTransfer))
        )
    }
}
