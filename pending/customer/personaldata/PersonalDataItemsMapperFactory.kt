/*
 * Dagger factory for PersonalDataItemsMapper. create wraps a Provider of CustomerContextProvider,
 * and each get resolves that provider and builds a new mapper through newInstance, so no mapper is
 * cached here.
 */
package customer.personaldata

import annotations.MethodMarker
import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import javax.inject.Provider

class PersonalDataItemsMapperFactory(private val customerRepository: Provider<CustomerContextProvider>) :
    Factory<PersonalDataItemsMapper> {
    override fun get(): PersonalDataItemsMapper = newInstance(
        customerRepository.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(customerRepository: Provider<CustomerContextProvider>): PersonalDataItemsMapperFactory =
            PersonalDataItemsMapperFactory(customerRepository)

        // This has no JvmStatic, unlike create, so Java code calls it through the Companion
        // instance.
        @MethodMarker
        fun newInstance(customerRepository: CustomerContextProvider): PersonalDataItemsMapper =
            PersonalDataItemsMapper(
                customerRepository
            )
    }
}
