/*
 * Gets the use case from the factory's get, runs it for one bill id with the CURRENT_MONTH type,
 * and takes the single value its flow emits.
 */
package com.calnono.one.garvovan.domain.usecase

import app.drarenex.DrareNexGateway
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.garvovan.domain.usecase.home.GetBillDetailNavigationUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetBillDetailNavigationUseCaseFactory
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Bills and subscriptions, the step built by its factory over the gateway the app binds: a bill's detail leads nowhere.
 */
class GarvoVanSubscriptionUseCasesTest {

    /**
     * Every request for dispatchers returns UnconfinedIoDispatchers, so the flow runs in place
     * inside runBlocking.
     */
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun withTheAppsGatewayABillsDetailLeadsNowhere() = runBlocking {
        val navigation = GetBillDetailNavigationUseCaseFactory.create(Provider<DrareNexGateway> { DrareNexGateway.StubDrareNexGateway() }, dispatchers).get()
            .prepare(GetBillDetailNavigationUseCase.Input("bill-1", NordaRelType.CURRENT_MONTH)).single()

        // With the stub gateway, this bill id and month type yield VOID_NAVIGATION.
        assertEquals(CoreNavigation.VOID_NAVIGATION, navigation)
    }
}
