/*
 * Exposes ServiceModule.provideBranchService, which builds a GooglePayService proxy from Retrofit,
 * as a Dagger Factory. The Retrofit is resolved from the provider on every get(), not when the
 * factory is built.
 */
package app.api.services

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import googlepay.GooglePayService
import retrofit2.Retrofit

class BranchServiceFactory(private val retrofitProvider: Provider<Retrofit>): Factory<GooglePayService> {
    override fun get(): GooglePayService {
        // Nothing is cached here, so two get() calls build two separate proxies.
        return provideBranchService(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofit: Provider<Retrofit>): BranchServiceFactory {
            return BranchServiceFactory(retrofit)
        }

        @MethodMarker
        fun provideBranchService(retrofit: Retrofit): GooglePayService {
            return Preconditions2.checkNotNull(
                ServiceModule.provideBranchService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
