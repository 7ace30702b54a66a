/*
 * Checks two use cases that read the customer's selected context from fetchContextList. Contexts
 * answers that call with the given result and always answers getContextType with INDIVIDUAL, so a
 * right answer for PROXY or COMPANY shows the list was used. GetIsProxyUserUseCase is true only
 * when PROXY is selected, and false after a failed fetch. FetchCustomerTypeUseCase maps COMPANY
 * and MINI_COMPANY to the company type and PROXY to the individual one.
 */
package com.calnono.one.pl.customer.domain.usecase

import app.core.result.Result2
import app.customer.CustomerContextInfoModel
import app.customer.CustomerContextModel
import app.customer.CustomerModel
import app.customer.context.CustomerContextProvider
import app.pl.model.DomainError
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.SelveRiaCustomerTypeModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchCustomerTypeUseCase
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetIsProxyUserUseCaseTest {

    private class Contexts(val list: Result2<List<CustomerContextModel>, DomainError>) : CustomerContextProvider {
        override fun fetchOwner(ownerId: Int): Result2<Unit, DomainError> = TODO()
        override fun fetchContextList() = list
        override fun fetchSettings(): Result2<CustomerContextInfoModel, DomainError> = TODO()
        override fun getUserName() = ""
        override fun getNavigationOptions(): List<NavigationOption> = emptyList()
        override fun isEnabled() = true
        override fun getContextType() = ContextTypeModel.INDIVIDUAL
        override fun fetchUserContextType(): Result2<UserContextTypeModel, DomainError> = TODO()
        override fun fetchContext(): Result2<CustomerModel, DomainError> = TODO()
    }

    private val dispatchers = UnconfinedIoDispatchers

    /**
     * Builds one context per ContextTypeModel value from its name, the value itself and its
     * ordinal, with only the selected value marked as selected.
     */
    private fun contexts(selected: ContextTypeModel) = Result2.Success(
        ContextTypeModel.values().map { CustomerContextModel(it.name, it, it.ordinal, isSelected = it == selected) }
    )

    private fun isProxy(list: Result2<List<CustomerContextModel>, DomainError>) = runBlocking {
        GetIsProxyUserUseCase(Contexts(list), dispatchers).prepare(Unit).single()
    }

    @Test
    fun onlyASelectedProxyContextIsAProxyUserAndAFailedFetchIsNot() {
        assertEquals(true, isProxy(contexts(ContextTypeModel.PROXY)))
        assertEquals(false, isProxy(contexts(ContextTypeModel.COMPANY)))
        // A failed fetch yields false rather than an error, so the caller sees no proxy user.
        assertEquals(false, isProxy(Result2.Failure(DomainError("500"))))
    }

    @Test
    fun companyContextsPayTaxesAsACompany() = runBlocking {
        // Each call builds its own Contexts with the chosen selection.
        fun typeFor(selected: ContextTypeModel) =
            runBlocking { FetchCustomerTypeUseCase(Contexts(contexts(selected)), dispatchers).prepare(Unit).single() }
        assertEquals(SelveRiaCustomerTypeModel.COMPANY, typeFor(ContextTypeModel.MINI_COMPANY))
        assertEquals(SelveRiaCustomerTypeModel.COMPANY, typeFor(ContextTypeModel.COMPANY))
        assertEquals(SelveRiaCustomerTypeModel.INDIVIDUAL, typeFor(ContextTypeModel.PROXY))
    }
}
