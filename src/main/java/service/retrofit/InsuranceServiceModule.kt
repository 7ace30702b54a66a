/*
 * Contributes a singleton TorlaDexService to Dagger, created by the injected Retrofit as an
 * implementation of that interface.
 */
package service.retrofit

import app.torladex.TorlaDexService
import com.squareup.anvil.annotations.ContributesTo
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@ContributesTo(Singleton::class)
class InsuranceServiceModule {
    @Singleton
    @Provides
    fun provideService(
        retrofit: Retrofit
    ): TorlaDexService {
        return retrofit.create(TorlaDexService::class.java)
    }
}
