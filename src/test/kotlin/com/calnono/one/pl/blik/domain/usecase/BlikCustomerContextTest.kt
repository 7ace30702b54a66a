/*
 * Checks how BlikCustomerContextHandlerImpl turns the login state and the selected customer
 * context into a BLIK customer context, and how FetchCustomerFullNameUseCase builds the customer's
 * name. Customers is a hand-written CustomerContextProvider that answers the context list and the
 * customer lookup with fixed results. Session returns a fixed login state. Each test builds a
 * handler or use case over these two and checks one result, one thrown error or one resolved
 * branch.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.core.result.Result2
import app.customer.CustomerContextInfoModel
import app.customer.CustomerContextModel
import app.customer.CustomerModel
import app.customer.context.CustomerContextProvider
import app.pl.model.DomainError
import app.session6.SessionStateHolder
import blik2.TimeoutState
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class BlikCustomerContextTest {

    private class Customers(
        val contexts: Result2<List<CustomerContextModel>, DomainError>,
        val customer: Result2<CustomerModel, DomainError> = Result2.Failure(DomainError("500"))
    ) : CustomerContextProvider {
        override fun fetchOwner(ownerId: Int): Result2<Unit, DomainError> = TODO()
        override fun fetchContextList() = contexts
        override fun fetchSettings(): Result2<CustomerContextInfoModel, DomainError> = TODO()
        override fun getUserName() = "user"
        override fun getNavigationOptions(): List<NavigationOption> = emptyList()
        override fun isEnabled() = true
        override fun getContextType() = ContextTypeModel.INDIVIDUAL
        override fun fetchUserContextType(): Result2<UserContextTypeModel, DomainError> = TODO()
        override fun fetchContext() = customer
    }

    /**
     * setLoginState is ignored, and get always returns the state given at construction.
     */
    private class Session(val state: LoginState) : SessionStateHolder {
        override fun setLoginState(loginState: LoginState) = Unit
        override fun get() = state
    }

    private val dispatchers = UnconfinedIoDispatchers

    /**
     * Every context belongs to owner 1 and has the same name; only the type and the selected flag
     * change between tests.
     */
    private fun context(type: ContextTypeModel, selected: Boolean) =
        CustomerContextModel("name", type, ownerId = 1, isSelected = selected)

    @Test
    fun theSelectedContextDecidesTheBlikContextAfterLogin() {
        val contexts = Result2.Success(
            listOf(context(ContextTypeModel.INDIVIDUAL, false), context(ContextTypeModel.MINI_COMPANY, true))
        )
        // After login the selected MINI_COMPANY entry is used instead of the unselected INDIVIDUAL
        // one, and it is expected to map to SME.
        assertEquals(
            BlikCustomerContextModel.SME,
            BlikCustomerContextHandlerImpl(Session(LoginState.LOGGED), Customers(contexts)).getContext()
        )
        // Before login the customer counts as an individual whatever context is selected.
        assertEquals(
            BlikCustomerContextModel.BEFORE_LOGIN,
            BlikCustomerContextHandlerImpl(Session(LoginState.values().first { it != LoginState.LOGGED }), Customers(contexts))
                .getContext()
        )
        // This handler is logged in over the same contexts, so it resolves to SME.
        val handler = BlikCustomerContextHandlerImpl(Session(LoginState.LOGGED), Customers(contexts))
        // resolve is given a map from context to lambda. Only the SME entry's lambda is expected
        // to run, and its "sme" is returned.
        assertEquals("sme", handler.resolve(mapOf(BlikCustomerContextModel.SME to { "sme" })))
    }

    @Test(expected = BlikCustomerContextHandlerImpl.CustomerContextUnavailable::class)
    fun noSelectedContextAfterLoginIsAnError() {
        // The only context is a PROXY that is not selected, so after login getContext has no
        // selected context and is expected to throw CustomerContextUnavailable.
        val contexts = Result2.Success(listOf(context(ContextTypeModel.PROXY, false)))
        BlikCustomerContextHandlerImpl(Session(LoginState.LOGGED), Customers(contexts)).getContext()
    }

    @Test
    fun theFullNameIsTitleCasedAndAFailedFetchExpires() = runBlocking {
        // The address values are placeholders; the name assertion does not depend on them.
        val address = CustomerModel.AddressModel("a", "c", "s", "1", "00-001", "PL", "PL", "Poland", "v")
        // "JAN" and "kOWALSKI" have mixed case, so the expected "Jan Kowalski" shows that each
        // part gets an upper-case first letter and lower-case rest, joined by one space.
        val customer = CustomerModel(
            CustomerModel.ContactDataModel(CustomerModel.PhoneModel("+48", "1"), "e@x"), address, address,
            null, 1L, "JAN", null, "kOWALSKI", "2000-01-01", "1", "PL", "1"
        )
        val ok = Customers(Result2.Success(emptyList()), Result2.Success(customer))
        assertEquals(Result2.Success("Jan Kowalski"), FetchCustomerFullNameUseCase(ok, dispatchers).prepare(Unit).single())
        // failed keeps the default customer result, the Failure with "500". The use case is
        // expected to report that Failure as TimeoutState.Expired, not as the domain error.
        val failed = Customers(Result2.Success(emptyList()))
        assertEquals(
            Result2.Failure(TimeoutState.Expired),
            FetchCustomerFullNameUseCase(failed, dispatchers).prepare(Unit).single()
        )
    }
}
