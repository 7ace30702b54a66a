/*
 * Checks that verification picks, from the given external accounts, an active one whose validity
 * covers today on the fake clock, and returns it. When no account qualifies for an ordinary US
 * authority it returns null. An IRP authority with no accounts falls back to tax form 13.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar
import java.util.Date

class VerifyCylaRelAccountUseCaseTest {

    private val now = System.currentTimeMillis()
    /**
     * One day in milliseconds.
     */
    private val day = 86_400_000L
    private val clock = fake<TimeManager> { n, _ ->
        if (n == "getToday") Calendar.getInstance().apply { timeInMillis = now } else error(n)
    }

    private fun authority(type: CylaRelModel.AccountType) = CylaRelModel("Tax office", "", "111", null, null, null, null, type, null)
    /**
     * By default the account is active, valid from one day before now until one day after, and has
     * form 7.
     */
    private fun account(number: String, active: Boolean = true, validTo: Date = Date(now + day)) =
        ExternalTaxAccountModel(number, "City", "Office", 7, Date(now - day), validTo, active)

    private fun verify(authority: CylaRelModel, accounts: List<ExternalTaxAccountModel>) = runBlocking {
        VerifyCylaRelAccountUseCase(clock, object : DispatcherProvider {}).prepare(VerifyCylaRelAccountUseCase.Input(authority, accounts)).single()
    }

    @Test
    fun theAuthoritysActiveAccountInItsValidPeriodGivesItsTaxForm() {
        val us = authority(CylaRelModel.AccountType.US)
        // The result is not null and carries form 7.
        assertEquals(7, verify(us, listOf(account("222"), account("111")))?.taxFormTypeId)
        // Validity ended one millisecond before now, so no account qualifies.
        assertNull(verify(us, listOf(account("111", validTo = Date(now - 1)))))
        // In its valid period but inactive, so no account qualifies.
        assertNull(verify(us, listOf(account("111", active = false))))
    }

    @Test
    fun anIrpAuthorityWithNoAccountsFallsBackToFormThirteen() {
        // The empty list still yields a result, with form 13.
        assertEquals(13, verify(authority(CylaRelModel.AccountType.IRP), emptyList())?.taxFormTypeId)
    }
}
