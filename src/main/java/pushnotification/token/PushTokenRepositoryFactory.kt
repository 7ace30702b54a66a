/*
 * Builds PushTokenRepositoryImpl from four injected Providers in the shape of a Dagger Factory.
 * create wraps the providers without resolving them. Each get() asks every provider for a value
 * and passes the four to newInstance, which calls the constructor. The factory keeps no instance,
 * so each get() yields a new repository.
 */
package pushnotification.token

import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import dagger.internal.Factory
import javax.inject.Provider
import notification.error.NotificationErrorParser

class PushTokenRepositoryFactory(
    private val sanServicesProvider: Provider<NetworkRequestExecutor>,
    private val webServicesUrlProviderProvider: Provider<BankingGateway>,
    private val notificationServiceProvider: Provider<PushTokenApi>,
    private val errorMapperProvider: Provider<NotificationErrorParser>
) : Factory<PushTokenRepositoryImpl> {

    /**
     * Providers are resolved here rather than at construction, so their objects are obtained only
     * when a repository is requested.
     */
    override fun get(): PushTokenRepositoryImpl {
        return newInstance(sanServicesProvider.get(),
        webServicesUrlProviderProvider.get(),
        notificationServiceProvider.get(),
        errorMapperProvider.get())
    }

    companion object {
        /**
         * Arguments go through positionally in the constructor's order: executor, gateway, API,
         * then parser.
         */
        @JvmStatic
        fun newInstance(
            sanServices: NetworkRequestExecutor,
            webServicesUrlProvider: BankingGateway,
            notificationService: PushTokenApi,
            errorMapper: NotificationErrorParser
        ): PushTokenRepositoryImpl {
            return PushTokenRepositoryImpl(
            sanServices, webServicesUrlProvider, notificationService, errorMapper)
        }

        @JvmStatic
        fun create(
            sanServicesProvider: Provider<NetworkRequestExecutor>,
            webServicesUrlProviderProvider: Provider<BankingGateway>,
            notificationServiceProvider: Provider<PushTokenApi>,
            errorMapperProvider: Provider<NotificationErrorParser>
        ): PushTokenRepositoryFactory {
            return PushTokenRepositoryFactory(sanServicesProvider, webServicesUrlProviderProvider, notificationServiceProvider, errorMapperProvider)
        }
    }
}
