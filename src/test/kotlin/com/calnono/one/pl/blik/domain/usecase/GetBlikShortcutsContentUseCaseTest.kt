/*
 * Checks the shortcut map produced by GetBlikShortcutsContentUseCase, which maps each
 * BlikMenuOption to a list of BlikSettingType. run builds a fixed session, a context provider that
 * answers only fetchContextList with one selected context, and a Validatable that carries the
 * under-13 flag. The BlikCustomerContextProvider fake throws on any call, so these results are
 * reached without using it.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikCustomerContextProvider
import app.core.result.Result2
import app.customer.CustomerContextModel
import app.customer.context.CustomerContextProvider
import app.customerform.Validatable
import app.session6.SessionStateHolder
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The BLIK shortcuts: a company user gets phone transfer and daily limits under Settings and no more options;
 * a private user gets BLIK settings, and the cheque only when not under 13.
 */
class GetBlikShortcutsContentUseCaseTest {

    /**
     * Returns the single map the use case emits.
     */
    private fun run(state: LoginState, context: ContextTypeModel, under13: Boolean) = runBlocking {
        val session = object : SessionStateHolder {
            override fun setLoginState(loginState: LoginState) = Unit
            override fun get() = state
        }
        val contexts = Result2.Success(listOf(CustomerContextModel("c", context, 1, true)))
        // Any call other than fetchContextList throws, so only the context list can affect the
        // result.
        val customers = fake<CustomerContextProvider> { n, _ ->
            if (n == "fetchContextList") contexts else throw UnsupportedOperationException(n)
        }
        // isValid carries the under13 argument, and true means the user is under 13.
        val kids = object : Validatable { override val isValid = under13 }
        val blik = fake<BlikCustomerContextProvider> { n, _ ->
            throw UnsupportedOperationException(n)
        }
        GetBlikShortcutsContentUseCase(session, customers, kids, blik, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun companyUserGetsPhoneTransferAndLimitsOnly() {
        // The whole map is compared, so a COMPANY user is expected to have no MoreOptions entry at
        // all.
        assertEquals(
            mapOf(BlikMenuOption.Settings to listOf(BlikSettingType.PhoneTransfer, BlikSettingType.DailyLimits)),
            run(LoginState.LOGGED, ContextTypeModel.COMPANY, under13 = false)
        )
    }

    @Test
    fun privateUserUnder13GetsNoCheque() {
        val shortcuts = run(LoginState.LOGGED, ContextTypeModel.INDIVIDUAL, under13 = true)
        // Under 13, MoreOptions is expected to hold WithoutCode without Cheque.
        assertEquals(listOf(BlikSettingType.WithoutCode), shortcuts[BlikMenuOption.MoreOptions])
        assertEquals(listOf(BlikSettingType.BlikSettings), shortcuts[BlikMenuOption.Settings])
    }

    @Test
    fun notLoggedInCountsAsPrivateEvenForACompanyContext() {
        val shortcuts = run(LoginState.NOT_LOGGED, ContextTypeModel.COMPANY, under13 = false)
        // When not logged in, the COMPANY context is ignored. Because under13 is false, Cheque is
        // listed before WithoutCode.
        assertEquals(listOf(BlikSettingType.Cheque, BlikSettingType.WithoutCode), shortcuts[BlikMenuOption.MoreOptions])
    }
}
