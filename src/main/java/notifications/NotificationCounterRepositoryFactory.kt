/*
 * Supplies NotificationCounterRepositoryImpl to Dagger from three providers: the session state,
 * the notification summary source and the app configuration. get() resolves each provider on every
 * call and passes the results to newInstance, which calls the constructor. create only stores the
 * providers in a new factory, and JvmStatic makes it callable from Java as a static method.
 */
package notifications

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.notifications.NotificationsSummaryProvider
import app.poland.session.PolandSessionState
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl

class NotificationCounterRepositoryFactory(
  private val sessionLocalDataSource: Provider<PolandSessionState>,
  private val unreadNotificationsRemoteDataSource: Provider<NotificationsSummaryProvider>,
  private val appConfigRepository: Provider<AppConfigRepositoryImpl>,
) : Factory<NotificationCounterRepositoryImpl> {
  /**
   * Each call builds a new repository; whether repositories share one session object depends on
   * how the session provider is bound.
   */
  override fun get(): NotificationCounterRepositoryImpl = newInstance(sessionLocalDataSource.get(),
      unreadNotificationsRemoteDataSource.get(), appConfigRepository.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(sessionLocalDataSource: Provider<PolandSessionState>,
        unreadNotificationsRemoteDataSource: Provider<NotificationsSummaryProvider>,
        appConfigRepository: Provider<AppConfigRepositoryImpl>,
    ): NotificationCounterRepositoryFactory = NotificationCounterRepositoryFactory(sessionLocalDataSource,
        unreadNotificationsRemoteDataSource, appConfigRepository)

    @MethodMarker
    fun newInstance(sessionLocalDataSource: PolandSessionState,
        unreadNotificationsRemoteDataSource: NotificationsSummaryProvider,
        appConfigRepository: AppConfigRepositoryImpl,
    ): NotificationCounterRepositoryImpl = NotificationCounterRepositoryImpl(sessionLocalDataSource,
        unreadNotificationsRemoteDataSource, appConfigRepository)
  }
}
