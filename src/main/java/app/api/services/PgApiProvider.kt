/*
 * Supplies a PgApi from a Retrofit instance. get() reads retrofitProvider on each call and passes
 * the result to providePgApi without caching it.
 */
package app.api.services

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import sydenix.PgApi
import retrofit2.Retrofit

public class PgApiProvider(
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<PgApi> {
  override fun `get`(): PgApi = PgApiFactory.providePgApi(retrofitProvider.`get`())

  public companion object PgApiFactory {
    @JvmStatic
    public fun create(retrofitProvider: Provider<Retrofit>): PgApiProvider =
        PgApiProvider(retrofitProvider)

    @JvmStatic
    public fun providePgApi(retrofit: Retrofit): PgApi = Preconditions2.checkNotNull(ServiceModule.provideSettingsService(retrofit), "Cannot return null from a non-@Nullable @Provides method")
  }
}
