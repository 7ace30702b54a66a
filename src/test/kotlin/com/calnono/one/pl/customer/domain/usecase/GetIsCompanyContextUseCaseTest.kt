/*
 * Checks that GetIsCompanyContextUseCase answers true for the COMPANY and MINI_COMPANY context
 * types and false for PROXY, reading the type through getContextType only.
 */
package com.calnono.one.pl.customer.domain.usecase

import app.customer.context.CustomerContextProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetIsCompanyContextUseCaseTest {

    private fun isCompany(type: ContextTypeModel) = runBlocking {
        // The fake answers getContextType with the given type and fails its check on any other
        // name.
        val provider = fake<CustomerContextProvider> { n, _ ->
            check(n == "getContextType") { n }; type
        }
        // single() needs exactly one emitted value.
        GetIsCompanyContextUseCase(provider, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun `company and mini company contexts are company, proxy is not`() {
        assertEquals(true, isCompany(ContextTypeModel.COMPANY))
        assertEquals(true, isCompany(ContextTypeModel.MINI_COMPANY))
        assertEquals(false, isCompany(ContextTypeModel.PROXY))
    }
}
