/*
 * Dagger factory that builds WhatsNewRepositoryImpl from six providers, one per constructor
 * dependency. get() resolves every provider at call time and hands the results to newInstance,
 * which calls the constructor with the same parameter order. create only wraps the providers into
 * a factory; no repository exists until get() runs.
 */
package whatsnew.repository

import dagger.internal.Factory
import annotations.MethodMarker
import app.cache2.CacheStore
import app.customer.context.CustomerContextProvider
import app.customerform.Validatable
import app.locale2.LanguageStore
import app.ribbon.RibbonAndWhatsNewDataSource
import app.whatsnew.WhatsNewMapper
import javax.inject.Provider

/**
 * Each field holds a Provider rather than the dependency itself, so nothing is obtained until
 * get() is called.
 */
class WhatsNewRepositoryImpl_Factory(
    private val languageRepository: Provider<LanguageStore>,
    private val ribbonAndWhatsNewConfigDataSource: Provider<RibbonAndWhatsNewDataSource>,
    private val whatsNewMapper: Provider<WhatsNewMapper>,
    private val dataRepository: Provider<CacheStore>,
    private val kidsAppRepository: Provider<Validatable>,
    private val customerRepository: Provider<CustomerContextProvider>,
) : Factory<WhatsNewRepositoryImpl> {
    /**
     * Each call builds a new WhatsNewRepositoryImpl; this factory keeps no instance between calls.
     */
    override fun get(): WhatsNewRepositoryImpl = newInstance(
        languageRepository.get(),
        ribbonAndWhatsNewConfigDataSource.get(),
        whatsNewMapper.get(),
        dataRepository.get(),
        kidsAppRepository.get(),
        customerRepository.get(),
    )

    companion object {
        // Static entry point that stores the six providers unchanged in a new factory.
        @JvmStatic
        @MethodMarker
        fun create(
            languageRepository: Provider<LanguageStore>,
            ribbonAndWhatsNewConfigDataSource: Provider<RibbonAndWhatsNewDataSource>,
            whatsNewMapper: Provider<WhatsNewMapper>,
            dataRepository: Provider<CacheStore>,
            kidsAppRepository: Provider<Validatable>,
            customerRepository: Provider<CustomerContextProvider>,
        ): WhatsNewRepositoryImpl_Factory = WhatsNewRepositoryImpl_Factory(
           languageRepository,
           ribbonAndWhatsNewConfigDataSource,
           whatsNewMapper,
           dataRepository,
           kidsAppRepository,
           customerRepository,
        )

        // Arguments go to the WhatsNewRepositoryImpl constructor positionally, so this order must
        // match its parameter order.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            languageRepository: LanguageStore,
            ribbonAndWhatsNewConfigDataSource: RibbonAndWhatsNewDataSource,
            whatsNewMapper: WhatsNewMapper,
            dataRepository: CacheStore,
            kidsAppRepository: Validatable,
            customerRepository: CustomerContextProvider,
        ): WhatsNewRepositoryImpl = WhatsNewRepositoryImpl(
            languageRepository,
            ribbonAndWhatsNewConfigDataSource,
            whatsNewMapper,
            dataRepository,
            kidsAppRepository,
            customerRepository)
    }
}
