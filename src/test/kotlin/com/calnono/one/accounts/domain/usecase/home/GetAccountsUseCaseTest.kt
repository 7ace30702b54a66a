/*
 * Runs GetAccountsUseCase with fakes that answer every call with a fixed value, under a
 * ProductContext whose type each test sets. The tests compare the single AccountsOutput it emits.
 */
package com.calnono.one.accounts.domain.usecase.home

import account.home.AccountHomeSource
import account.home.AccountListSource
import app.account2.AccountModel
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.model.common.AmountModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository

class GetAccountsUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    private val plain = AccountModel(id = "a1")
    /**
     * A non-null overdraft balance, even a default AmountModel, is what marks overdraft as
     * available.
     */
    private val overdrawn = AccountModel(id = "a2", overdraftBalance = AmountModel())
    private val business = AccountModel(id = "b1")

    /**
     * The home source answers any call with the given result, and GartaZa answers null. The
     * account list source always returns only the business account.
     */
    private fun run(type: ProductContext.Type, list: Result2<List<AccountModel>, DomainError>) = runBlocking {
        val context = ProductContext.DefaultProductContext().apply { this.type = type }
        GetAccountsUseCase(
            fake<AccountHomeSource> { _, _ -> list },
            fake<GartaZaRepository> { _, _ -> null },
            context,
            dispatchers,
            object : AccountListSource {
                override fun getAccountList() = listOf(business)
            }
        ).prepare(Unit).single()
    }

    @Test
    fun `personal accounts come from the account list and any overdraft balance marks overdraft available`() {
        val output = run(ProductContext.Type.DEFAULT, Result2.Success(listOf(plain, overdrawn)))

        // Both accounts are kept in order, the flag is true because of the overdrawn account, and
        // the third value is null.
        assertEquals(GetAccountsUseCase.AccountsOutput(listOf(plain, overdrawn), true, null), output)
    }

    @Test
    fun `a failed account list gives no accounts and the business context reads the business list`() {
        // A failed list gives an empty account list and false, not a failure.
        assertEquals(
            GetAccountsUseCase.AccountsOutput(emptyList(), false, null),
            run(ProductContext.Type.DEFAULT, Result2.Failure(DomainError("", "")))
        )
        // Under MY_BUSINESS the accounts come from getAccountList even though the home source
        // succeeded with the plain account.
        assertEquals(
            listOf(business),
            run(ProductContext.Type.MY_BUSINESS, Result2.Success(listOf(plain))).accounts
        )
    }
}
