/*
 * Supplies SolteNoService proxies to Dagger by delegating to ServiceModule. The Retrofit provider
 * is the only state this factory holds.
 */
package app.api.services

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import solteno.SolteNoService
import retrofit2.Retrofit

/**
 * Nothing is cached. Every get() resolves Retrofit from the provider and creates another
 * SolteNoService proxy through ServiceModule.provideLoanApplicationService.
 */
class LoanApplicationServiceFactory(private val retrofitProvider: Provider<Retrofit>): Factory<SolteNoService> {
    override fun get(): SolteNoService {
        // Kotlin evaluates retrofitProvider.get() before the call, so a failure while building
        // Retrofit surfaces here rather than in create().
        return provideLoanApplicationService(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofit: Provider<Retrofit>): LoanApplicationServiceFactory {
            return LoanApplicationServiceFactory(retrofit)
        }

        @MethodMarker
        fun provideLoanApplicationService(retrofit: Retrofit): SolteNoService {
            // checkNotNull throws NullPointerException with the message below if null comes back;
            // a non-null proxy passes through as the same reference.
            return Preconditions2.checkNotNull(
                ServiceModule.provideLoanApplicationService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
