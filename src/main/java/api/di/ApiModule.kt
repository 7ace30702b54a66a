/*
 * Gives the app scope a MyBusinessService that Retrofit builds from the interface.
 */
package api.di

import injection.config.AppScope
import app.mybusiness.mapper.MyBusinessService
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
@ContributesTo(AppScope::class)
class ApiModule {

    @Provides
    @AppScope
    fun provideApiService(retrofit: Retrofit): MyBusinessService =
        retrofit.create(MyBusinessService::class.java)
}
