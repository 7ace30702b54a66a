/*
 * Builds PersonalAreaNotificationTypesRepositoryImpl from four javax.inject Providers, one for
 * each constructor parameter. create wraps the providers in a factory, and get() resolves them and
 * hands the results to newInstance, which calls the constructor directly. The parameter order is
 * the same in all three methods and must keep matching the constructor.
 */
package app.alerts.api

import annotations.MethodMarker
import dagger.internal.Factory
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor

/**
 * Factory creating [PersonalAreaNotificationTypesRepositoryImpl].
 */

class PersonalAreaNotificationTypesRepositoryImplFactory(private val sanServices: javax.inject.Provider<NetworkRequestExecutor>, private val webServicesUrlProvider: javax.inject.Provider<BankingGateway>, private val personalAreaNotificationTypesService: javax.inject.Provider<NotificationTypesApi>, private val polandErrorMapper: javax.inject.Provider<PolandErrorMapper>) : Factory<PersonalAreaNotificationTypesRepositoryImpl> {
    /**
     * Each call resolves every Provider again and constructs a new repository; this factory keeps
     * no instance between calls.
     */
    override fun get(): PersonalAreaNotificationTypesRepositoryImpl = newInstance(sanServices.get(), webServicesUrlProvider.get(), personalAreaNotificationTypesService.get(), polandErrorMapper.get())

    /**
     * Static entry points, so callers can build a factory or an instance without holding one.
     */
    companion object {
        // @JvmStatic lets Java code call create on the factory class itself.
        @MethodMarker
        @JvmStatic
        fun create(sanServices: javax.inject.Provider<NetworkRequestExecutor>, webServicesUrlProvider: javax.inject.Provider<BankingGateway>, personalAreaNotificationTypesService: javax.inject.Provider<NotificationTypesApi>, polandErrorMapper: javax.inject.Provider<PolandErrorMapper>): PersonalAreaNotificationTypesRepositoryImplFactory = PersonalAreaNotificationTypesRepositoryImplFactory(sanServices, webServicesUrlProvider, personalAreaNotificationTypesService, polandErrorMapper)

        // Without @JvmStatic, Java code reaches newInstance only through the Companion object.
        @MethodMarker
        fun newInstance(sanServices: NetworkRequestExecutor, webServicesUrlProvider: BankingGateway, personalAreaNotificationTypesService: NotificationTypesApi, polandErrorMapper: PolandErrorMapper): PersonalAreaNotificationTypesRepositoryImpl = PersonalAreaNotificationTypesRepositoryImpl(sanServices, webServicesUrlProvider, personalAreaNotificationTypesService, polandErrorMapper)
    }
}
