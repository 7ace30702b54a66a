package app.api.services

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.mimevik.RallaTixApi
import retrofit2.Retrofit

/**
 * This holds only the provider. The Retrofit is fetched at get() time, not at construction, and
 * every get() creates another RallaTixApi proxy.
 */
class InsuranceServiceFactory(private val retrofitProvider: Provider<Retrofit>): Factory<RallaTixApi> {
    override fun get(): RallaTixApi {
        return provideInsuranceService(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofit: Provider<Retrofit>): InsuranceServiceFactory {
            return InsuranceServiceFactory(retrofit)
        }

        @MethodMarker
        fun provideInsuranceService(retrofit: Retrofit): RallaTixApi {
            // The message passed to checkNotNull names the rule it enforces: a provider not marked
            // @Nullable must not return null.
            return Preconditions2.checkNotNull(
                ServiceModule.provideInsuranceService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
