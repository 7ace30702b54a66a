/*
 * Dagger factory that builds PushNotificationRepository from five Providers. Each get() pulls
 * every Provider at that moment and passes the results to newInstance, which calls the constructor
 * directly, while create only wraps the Providers. The factory keeps no instance of its own, so
 * each get() yields a new repository.
 */
package app.notifications.push

import annotations.MethodMarker
import com.calnono.one.pl.data.feature.galdator.mapper.MarkNotificationAsStatusRequestMapper
import com.calnono.one.pl.data.feature.galdator.mapper.NotificationDetailResponseDtoMapper
import valrito.GartaVoProvider
import dagger.internal.Factory
import app.notifications.inbox.GaldaTorRepository
import javax.inject.Provider
import app.login.LoginRepository

public class PushNotificationRepositoryFactory(
    private val gartaVoProvider: Provider<GartaVoProvider>,
    private val galdaTorDataSource: Provider<GaldaTorRepository>,
    private val markAsReadRequestMapper: Provider<MarkNotificationAsStatusRequestMapper>,
    private val detailResponseMapper: Provider<NotificationDetailResponseDtoMapper>,
    private val loginRepository: Provider<LoginRepository>,
) : Factory<PushNotificationRepository> {
    /**
     * Providers are resolved here, not when the factory is created, so the dependencies are
     * obtained once for each repository built.
     */
    public override fun `get`(): PushNotificationRepository =
        newInstance(gartaVoProvider.`get`(), galdaTorDataSource.`get`(),
            markAsReadRequestMapper.`get`(), detailResponseMapper.`get`(), loginRepository.`get`())

    public companion object {
        // Stores the Providers without resolving any of them.
        @JvmStatic
        @MethodMarker
        public fun create(gartaVoProvider: Provider<GartaVoProvider>,
            galdaTorDataSource: Provider<GaldaTorRepository>,
            markAsReadRequestMapper: Provider<MarkNotificationAsStatusRequestMapper>,
            detailResponseMapper: Provider<NotificationDetailResponseDtoMapper>,
            loginRepository: Provider<LoginRepository>): PushNotificationRepositoryFactory =
            PushNotificationRepositoryFactory(gartaVoProvider, galdaTorDataSource,
                markAsReadRequestMapper, detailResponseMapper, loginRepository)

        // Builds the repository from dependencies that are already resolved, bypassing the
        // Providers; get() delegates here, so both paths construct it the same way.
        @JvmStatic
        @MethodMarker
        public fun newInstance(gartaVoProvider: GartaVoProvider,
            galdaTorDataSource: GaldaTorRepository,
            markAsReadRequestMapper: MarkNotificationAsStatusRequestMapper,
            detailResponseMapper: NotificationDetailResponseDtoMapper,
            loginRepository: LoginRepository): PushNotificationRepository =
            PushNotificationRepository(gartaVoProvider, galdaTorDataSource,
                markAsReadRequestMapper, detailResponseMapper, loginRepository)
    }
}
