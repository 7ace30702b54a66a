/*
 * Lets Dagger build a BlikSettingsRepository. The factory holds a Provider for each of the four
 * dependencies and resolves them only when get() is called. create wraps the providers into a
 * factory, while newInstance calls the constructor directly with ready instances.
 */
package blik.settings2

import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsErrorMapper
import dagger.internal.Factory
import javax.inject.Provider

class BlikSettingsRepositoryFactory(private val sanServices: Provider<NetworkRequestExecutor>, private val webServicesUrlProvider: Provider<BankingGateway>, private val settingsService: Provider<BlikSettingsApi>, private val blikBtsErrorMapper: Provider<BlikBtsErrorMapper>) : Factory<BlikSettingsRepository> {

    /**
     * Each call asks every Provider again and builds a new repository, so whether anything is
     * reused depends on how the providers and the binding are scoped.
     */
    override fun get(): BlikSettingsRepository {
        return newInstance(this.sanServices.get(), this.webServicesUrlProvider.get(), this.settingsService.get(), this.blikBtsErrorMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(sanServices: Provider<NetworkRequestExecutor>, webServicesUrlProvider: Provider<BankingGateway>, settingsService: Provider<BlikSettingsApi>, blikBtsErrorMapper: Provider<BlikBtsErrorMapper>): BlikSettingsRepositoryFactory {
            return BlikSettingsRepositoryFactory(sanServices, webServicesUrlProvider, settingsService, blikBtsErrorMapper)
        }

        @JvmStatic
        fun newInstance(sanServices: NetworkRequestExecutor, webServicesUrlProvider: BankingGateway, settingsService: BlikSettingsApi, blikBtsErrorMapper: BlikBtsErrorMapper): BlikSettingsRepository {
            return BlikSettingsRepository(sanServices, webServicesUrlProvider, settingsService, blikBtsErrorMapper)
        }
    }
}
