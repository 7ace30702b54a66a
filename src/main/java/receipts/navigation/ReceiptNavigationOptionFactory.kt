/*
 * Factory that builds a receipt navigation option mapper from a provider of availability data.
 * Each call to get() asks the provider for an AvailabilityProvider and wraps it in a new mapper.
 * The static helpers build either the factory or the mapper directly, without a provider.
 */
package receipts.navigation

import app.availability.AvailabilityProvider
import javax.inject.Provider
import dagger.internal.Factory

@Suppress("UNUSED")
class ReceiptNavigationOptionFactory(
    private val receiptsRepositoryProvider: Provider<AvailabilityProvider>
) : Factory<ReceiptNavigationOptionMapper> {

    override fun get(): ReceiptNavigationOptionMapper {
        return Companion.createReceiptNavigationOptionFactory(receiptsRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            receiptsRepositoryProvider: Provider<AvailabilityProvider>,
        ): ReceiptNavigationOptionFactory {
            return ReceiptNavigationOptionFactory(receiptsRepositoryProvider)
        }

        @JvmStatic
        fun createReceiptNavigationOptionFactory(
            receiptsRepository: AvailabilityProvider,
        ): ReceiptNavigationOptionMapper {
            return ReceiptNavigationOptionMapper(receiptsRepository)
        }
    }
}
