/*
 * Builds ValsarexAgreementsRepositoryImpl in the style of a Dagger factory: the instance holds
 * providers for the data source and the language store, and get() draws one value from each and
 * hands both to newInstance. The static create wraps providers into a factory, while newInstance
 * builds the repository directly from ready values without any provider.
 */
package app.valsarex.data

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.locale2.LanguageStore
import app.valsarex.ValsarexAgreementsRepository

class ValsarexAgreementsRepositoryFactory(
    private val valsarexAgreementsDataSourceProvider: a_2<ValsarexAgreementsRepository>,
    private val languageRepositoryProvider: a_2<LanguageStore>
) : e_2<ValsarexAgreementsRepositoryImpl> {
    /**
     * Both providers are queried on every call, and each call builds a new repository; only a
     * caller that keeps the result shares one instance.
     */
    override fun get(): ValsarexAgreementsRepositoryImpl {
        return newInstance(valsarexAgreementsDataSourceProvider.get(), languageRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            valsarexAgreementsDataSource: a_2<ValsarexAgreementsRepository>,
            languageRepository: a_2<LanguageStore>
        ): ValsarexAgreementsRepositoryFactory {
            return ValsarexAgreementsRepositoryFactory(
                valsarexAgreementsDataSource,
                languageRepository
            )
        }

        @JvmStatic
        fun newInstance(
            valsarexAgreementsDataSource: ValsarexAgreementsRepository,
            languageRepository: LanguageStore
        ): ValsarexAgreementsRepositoryImpl {
            return ValsarexAgreementsRepositoryImpl(
                valsarexAgreementsDataSource = valsarexAgreementsDataSource,
                languageRepository = languageRepository
            )
        }
    }
}
