/*
 * Dagger module, contributed to AppScope through Anvil, that creates the OmniCardsService
 * implementation from Retrofit. The @AppScope annotation keeps one service instance per scope.
 */
package network.di

import cards.omni.OmniCardsService
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import injection.config.AppScope
import retrofit2.Retrofit

/**
 * Module that provides omni cards service.
 */
@Module
@ContributesTo(AppScope::class)
object ServiceModule {

    @Provides
    @AppScope
    fun provideService(retrofit: Retrofit): OmniCardsService =
        retrofit.create(OmniCardsService::class.java)
}
