/*
 * Tests whether transfer cloning is allowed, using a fake customer context provider. The fake
 * returns the given context type and a single send-money shortcut navigation option with the given
 * availability. The helper runs the use case once and returns its single result.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class IsTransferCloningAllowedUseCaseTest {

    private fun allowed(context: ContextTypeModel, sendMoney: AvailabilityType) = runBlocking {
        val customer = fake<CustomerContextProvider> { n, _ ->
            when (n) {
                "getContextType" -> context
                "getNavigationOptions" -> listOf(NavigationOption(SendMoneyNavigation.SHORTCUT_SENDMONEY, availabilityType = sendMoney))
                else -> error(n)
            }
        }
        // An object that overrides nothing depends on the DispatcherProvider interface's default
        // dispatchers.
        IsTransferCloningAllowedUseCase(customer, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun anIndividualMayCloneATransferWhenSendMoneyIsAvailable() {
        assertEquals(Result2.Success(true), allowed(ContextTypeModel.INDIVIDUAL, AvailabilityType.AVAILABLE))
        // NOT_AVAILABLE_VISIBLE counts as not allowed, so of the availabilities tried only
        // AVAILABLE allows cloning for an individual.
        assertEquals(Result2.Success(false), allowed(ContextTypeModel.INDIVIDUAL, AvailabilityType.NOT_AVAILABLE_VISIBLE))
    }

    @Test
    fun aCompanyNeverClonesTransfers() {
        // For a company the result is false even when send money is available.
        assertEquals(Result2.Success(false), allowed(ContextTypeModel.COMPANY, AvailabilityType.AVAILABLE))
    }
}
