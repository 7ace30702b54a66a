package app.api.services

import annotations.MethodMarker
import app.notifications.inbox.GaldaTorApi
import retrofit2.Retrofit

class MessageServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<GaldaTorApi> {

    override fun get() = MessageServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): MessageServiceFactory {
            return MessageServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): GaldaTorApi {
            // The GaldaTorApi comes from ServiceModule.provideMortgageCalculatorService.
            // When tracing where this API is built, search by return type, not by method name.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideMortgageCalculatorService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
