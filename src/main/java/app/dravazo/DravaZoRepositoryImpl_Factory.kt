/*
 * Dagger factory that draws each dependency from its Provider on every get, so each call builds a
 * new DravaZoRepositoryImpl. create wraps the providers, and newInstance builds an instance
 * directly from ready dependencies.
 */
package app.dravazo

import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import dagger.internal.Factory
import javax.inject.Provider

class DravaZoRepositoryImpl_Factory(
  private val sanServicesProvider: Provider<NetworkRequestExecutor>,
  private val dravaZoServiceProvider: Provider<DravaZoService>,
  private val urlProviderProvider: Provider<BankingGateway>
) : Factory<DravaZoRepositoryImpl> {

  override fun get(): DravaZoRepositoryImpl {
    // Providers are read at call time, not when the factory is built, so their own scoping decides
    // what is shared.
    return newInstance(sanServicesProvider.get(), dravaZoServiceProvider.get(), urlProviderProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      sanServicesProvider: Provider<NetworkRequestExecutor>,
      dravaZoServiceProvider: Provider<DravaZoService>,
      urlProviderProvider: Provider<BankingGateway>
    ): DravaZoRepositoryImpl_Factory {
      return DravaZoRepositoryImpl_Factory(sanServicesProvider, dravaZoServiceProvider, urlProviderProvider)
    }

    @JvmStatic
    fun newInstance(
      sanServices: NetworkRequestExecutor,
      dravaZoService: DravaZoService,
      urlProvider: BankingGateway
    ): DravaZoRepositoryImpl {
      // Argument order must match the DravaZoRepositoryImpl constructor: executor, then service,
      // then gateway.
      return DravaZoRepositoryImpl(sanServices, dravaZoService, urlProvider)
    }
  }
}
