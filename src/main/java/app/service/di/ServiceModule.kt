/*
 * Contributes a Dagger module to the Singleton scope that creates CardMovementDetailApi from
 * Retrofit.
 */
package app.service.di

import cards.api.CardMovementDetailApi
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@ContributesTo(Singleton::class)
@Module
class ServiceModule {
    @Provides
    @Singleton
    fun provideService(retrofit: Retrofit): CardMovementDetailApi {
        return retrofit.create(CardMovementDetailApi::class.java)
    }
}
