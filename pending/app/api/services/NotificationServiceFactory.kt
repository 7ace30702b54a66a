package app.api.services

import account.tax.remote.TransactionAccountsService
import annotations.MethodMarker
import retrofit2.Retrofit

class NotificationServiceFactory(private val retrofitProvider: L20.a_2<Retrofit>) : aW.e_2<TransactionAccountsService> {

    /**
     * The Retrofit is only looked up when get() runs, so building this factory never touches
     * Retrofit. Each call asks retrofitProvider again.
     */
    override fun get() = NotificationServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: L20.a_2<Retrofit>): NotificationServiceFactory {
            return NotificationServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): TransactionAccountsService {
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideInsuranceClaimService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
