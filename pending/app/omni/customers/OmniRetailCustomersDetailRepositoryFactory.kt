/*
 * Dagger factory that builds OmniRetailCustomersDetailRepository from three providers. create
 * wraps the providers into a factory. get takes one value from each provider and passes them to
 * newInstance, which calls the constructor directly.
 */
package app.omni.customers

import app.network.ServicesExecutor
import app.personaldata2.PersonalDataSectionsUrl
import dagger.internal.Factory
import javax.inject.Provider

class OmniRetailCustomersDetailRepositoryFactory(
  private val servicesExecutorProvider: Provider<ServicesExecutor>,
  private val personalDataCommonServicesUrlProvider: Provider<PersonalDataSectionsUrl>,
  private val personalDataCommonServiceProvider: Provider<OmniRetailCustomersDetailService>
) : Factory<OmniRetailCustomersDetailRepository> {
  /**
   * Each call asks every provider for a fresh value, so how far instances are shared depends on
   * how the providers are scoped. The argument order must match the constructor's.
   */
  override fun get(): OmniRetailCustomersDetailRepository =
      newInstance(servicesExecutorProvider.get(), personalDataCommonServicesUrlProvider.get(),
      personalDataCommonServiceProvider.get())

  companion object {
    @JvmStatic
    fun create(
      servicesExecutorProvider: Provider<ServicesExecutor>,
      personalDataCommonServicesUrlProvider: Provider<PersonalDataSectionsUrl>,
      personalDataCommonServiceProvider: Provider<OmniRetailCustomersDetailService>
    ): OmniRetailCustomersDetailRepositoryFactory =
        OmniRetailCustomersDetailRepositoryFactory(servicesExecutorProvider,
        personalDataCommonServicesUrlProvider, personalDataCommonServiceProvider)

    // Lets callers that already hold the three dependencies build the repository without
    // providers.
    @JvmStatic
    fun newInstance(
      servicesExecutor: ServicesExecutor,
      personalDataCommonServicesUrlProvider: PersonalDataSectionsUrl,
      personalDataCommonService: OmniRetailCustomersDetailService
    ): OmniRetailCustomersDetailRepository = OmniRetailCustomersDetailRepository(servicesExecutor,
        personalDataCommonServicesUrlProvider, personalDataCommonService)
  }
}
