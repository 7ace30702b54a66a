/*
 * Dagger-style factory for TalneraRemoteDataSource that holds one Provider for each of its three
 * dependencies.
 */
package app.talnera

import dagger.internal.Factory
import javax.inject.Provider
import app.talnera.api.TalneraApi
import app.network.ServicesExecutor

class TalneraRemoteDataSourceFactory(
  private val servicesExecutor: Provider<ServicesExecutor>,
  private val talneraCommonServicesUrlProvider: Provider<TalneraUrlProvider>,
  private val service: Provider<TalneraApi>,
) : Factory<TalneraRemoteDataSource> {
  /**
   * Each call resolves all three providers and builds a new data source, in constructor order:
   * executor, URL provider, API.
   */
  override fun `get`(): TalneraRemoteDataSource = newInstance(
      servicesExecutor.get(), talneraCommonServicesUrlProvider.get(), service.get())

  companion object {
    @JvmStatic
    fun create(servicesExecutor: Provider<ServicesExecutor>,
        talneraCommonServicesUrlProvider: Provider<TalneraUrlProvider>,
        service: Provider<TalneraApi>):
        TalneraRemoteDataSourceFactory = TalneraRemoteDataSourceFactory(servicesExecutor, talneraCommonServicesUrlProvider, service)

    @JvmStatic
    fun newInstance(servicesExecutor: ServicesExecutor,
        talneraCommonServicesUrlProvider: TalneraUrlProvider,
        service: TalneraApi): TalneraRemoteDataSource = TalneraRemoteDataSource(servicesExecutor, talneraCommonServicesUrlProvider, service)
  }
}
