package app.personaldata

import dagger.internal.Factory
import javax.inject.Provider

/**
 * This class represents a factory for creating instances of PersonalDataOfferParamsRepository.
 *
 * It's constructed with a provider for PersonalDataRedirectStore.
 *
 * The get method is overridden to return a new instance of PersonalDataOfferParamsRepository.
 */
class PersonalDataOfferParamsRepositoryFactory(
        private val dataSourceProvider: Provider<PersonalDataRedirectStore>
) : Factory<PersonalDataOfferParamsRepository> {

    /**
     * Returns a new repository on every call, asking the provider for its data source each time.
     */
    override fun get(): PersonalDataOfferParamsRepository {
        return newInstance(dataSourceProvider.get())
    }

    /**
     * JvmStatic keeps these callable as plain static methods from Java.
     */
    companion object {

        /**
         * Creates a new factory for PersonalDataOfferParamsRepository.
         *
         * @param dataSourceProvider A provider for PersonalDataRedirectStore.
         *
         * @return A new instance of PersonalDataOfferParamsRepositoryFactory.
         */
        @JvmStatic
        fun create(
            dataSourceProvider: Provider<PersonalDataRedirectStore>
        ): PersonalDataOfferParamsRepositoryFactory {
            return PersonalDataOfferParamsRepositoryFactory(dataSourceProvider)
        }

        /**
         * Creates a new instance of PersonalDataOfferParamsRepository.
         *
         * @param dataSource The data source for reading and writing offer parameters.
         *
         * @return A new instance of PersonalDataOfferParamsRepository.
         */
        @JvmStatic
        fun newInstance(
            dataSource: PersonalDataRedirectStore
        ): PersonalDataOfferParamsRepository {
            return PersonalDataOfferParamsRepository(dataSource)
        }
    }
}
