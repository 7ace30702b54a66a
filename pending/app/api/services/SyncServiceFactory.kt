package app.api.services

import annotations.MethodMarker
import app.blik6.RecurringPaymentsService
import retrofit2.Retrofit

class SyncServiceFactory(private val retrofitProvider: L20.a_2<Retrofit>) : aW.e_2<RecurringPaymentsService> {

    /**
     * get() fetches a Retrofit from retrofitProvider on each call and builds a
     * RecurringPaymentsService through provideFeedbackService.
     */
    override fun get() = SyncServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: L20.a_2<Retrofit>): SyncServiceFactory {
            return SyncServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): RecurringPaymentsService {
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideFeedbackService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
