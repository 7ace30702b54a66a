/*
 * Turns a Retrofit provider into SendMoneyApi2 proxies for Dagger. get() resolves Retrofit, and
 * provideInvestmentService forwards it to ServiceModule.provideInvestmentService, which calls
 * retrofit.create.
 */
package app.api.services

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.sendmoney.api.SendMoneyApi2
import retrofit2.Retrofit

class InvestmentServiceFactory(private val retrofitProvider: Provider<Retrofit>): Factory<SendMoneyApi2> {
    override fun get(): SendMoneyApi2 {
        return provideInvestmentService(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofit: Provider<Retrofit>): InvestmentServiceFactory {
            return InvestmentServiceFactory(retrofit)
        }

        @MethodMarker
        fun provideInvestmentService(retrofit: Retrofit): SendMoneyApi2 {
            return Preconditions2.checkNotNull(
                ServiceModule.provideInvestmentService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
