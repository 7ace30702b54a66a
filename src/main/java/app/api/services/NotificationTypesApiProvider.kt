/*
 * Supplies a NotificationTypesApi from a Retrofit instance. get() reads retrofitProvider each time
 * and runs provideNotificationTypesApi, so no instance is cached in this class.
 */
package app.api.services

import app.alerts.api.NotificationTypesApi
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import retrofit2.Retrofit

public class NotificationTypesApiProvider(
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<NotificationTypesApi> {
  override fun `get`(): NotificationTypesApi = NotificationTypesApiFactory.provideNotificationTypesApi(retrofitProvider.`get`())

  public companion object NotificationTypesApiFactory {
    @JvmStatic
    public fun create(retrofitProvider: Provider<Retrofit>): NotificationTypesApiProvider =
        NotificationTypesApiProvider(retrofitProvider)

    @JvmStatic
    public fun provideNotificationTypesApi(retrofit: Retrofit): NotificationTypesApi = Preconditions2.checkNotNull(ServiceModule.provideMessageService(retrofit), "Cannot return null from a non-@Nullable @Provides method")
  }
}
