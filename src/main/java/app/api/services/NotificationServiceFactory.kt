/*
 * Supplies a TransactionAccountsService: get() takes a Retrofit from retrofitProvider, and provide
 * builds the service with ServiceModule.provideInsuranceClaimService and refuses a null result.
 */
package app.api.services

import account.tax.remote.TransactionAccountsService
import annotations.MethodMarker
import retrofit2.Retrofit

/**
 * Marked internal, so only code in the same Kotlin module can construct or reference this factory.
 */
internal class NotificationServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<TransactionAccountsService> {

    override fun get() = NotificationServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): NotificationServiceFactory {
            // Only wraps the given provider; the provider is not queried until get() is called.
            return NotificationServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): TransactionAccountsService {
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideInsuranceClaimService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
