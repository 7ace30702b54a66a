/*
 * Supplies a BlikService, the same type AuthServiceFactory produces, but builds it through
 * ServiceModule.provideSecurityQuestionService instead. get() fetches a Retrofit and provide
 * rejects a null result.
 */
package app.api.services

import annotations.MethodMarker
import blik4.BlikService
import retrofit2.Retrofit

class ReportServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<BlikService> {

    /**
     * The Retrofit comes from retrofitProvider on every call, since this factory keeps no instance
     * of its own.
     */
    override fun get() = ReportServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): ReportServiceFactory {
            return ReportServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): BlikService {
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideSecurityQuestionService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
