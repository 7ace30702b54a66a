/*
 * Dagger factory for the API service: each get() reads a Retrofit from the provider and passes it
 * to NetworkModule.provideApi through provideApiService.
 */
package network2

import app.lanvilix.api.LanviLixApi
import dagger.internal.Factory as e_2
import dagger.internal.Preconditions as i_2
import javax.inject.Provider as a_2
import retrofit2.Retrofit

/**
 * Factory that supplies the API from [NetworkModule.provideApi].
 */
public class ApiServiceFactory(
    private val module: NetworkModule,
    private val retrofit: a_2<Retrofit>,
) : e_2<LanviLixApi> {
  override fun `get`(): LanviLixApi =
    provideApiService(module, retrofit.get())
  public companion object {
    @JvmStatic
    public fun newFactory(module: NetworkModule, retrofit: a_2<Retrofit>):
        ApiServiceFactory = ApiServiceFactory(module, retrofit)

    // Calls the module directly and throws a NullPointerException with this message if it returns
    // null; get() delegates here.
    @JvmStatic
    public fun provideApiService(module: NetworkModule, retrofit: Retrofit): LanviLixApi =
        i_2.checkNotNull(
        module.provideApi(retrofit)
    , "Cannot return null from a non-@Nullable @Provides method")
  }
}
