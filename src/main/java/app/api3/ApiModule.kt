package app.api3

import selretro.SelreTro
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@ContributesTo(Singleton::class)
@Module
class ApiModule {

    /**
     * Singleton scope means Retrofit builds the SelreTro proxy once per component.
     */
    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): SelreTro =
        retrofit.create(SelreTro::class.java)

}
