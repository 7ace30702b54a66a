package app.api.services

import annotations.MethodMarker
import app.notifications.inbox.GaldaTorApi
import retrofit2.Retrofit

class MessageServiceFactory(private val retrofitProvider: L20.a_2<Retrofit>) : aW.e_2<GaldaTorApi> {

    override fun get() = MessageServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: L20.a_2<Retrofit>): MessageServiceFactory {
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
