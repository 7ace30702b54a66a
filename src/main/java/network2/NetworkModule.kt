package network2

import app.lanvilix.api.LanviLixApi
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@ContributesTo(injection.config.AppScope::class)
@Module
class NetworkModule {

    /**
     * Creates the Regular Retailers API from the given Retrofit instance.
     */
    @Provides
    @injection.config.AppScope
    internal fun provideApi(retrofit: Retrofit): LanviLixApi {
        // Retrofit builds the implementation from the interface's annotations, using the base URL
        // of the injected instance.
        return retrofit.create(LanviLixApi::class.java)
    }
}
