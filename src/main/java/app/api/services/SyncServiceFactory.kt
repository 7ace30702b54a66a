/*
 * Produces a RecurringPaymentsService: get() fetches a Retrofit from the stored provider, and
 * provide passes it to ServiceModule.provideFeedbackService and guards against null.
 */
package app.api.services

import annotations.MethodMarker
import app.blik6.RecurringPaymentsService
import retrofit2.Retrofit

class SyncServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<RecurringPaymentsService> {

    /**
     * Each get() runs the provider and the module again, because this factory keeps no result.
     */
    override fun get() = SyncServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): SyncServiceFactory {
            return SyncServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): RecurringPaymentsService {
            // A null from the module is turned into a NullPointerException carrying the
            // non-@Nullable message.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideFeedbackService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
