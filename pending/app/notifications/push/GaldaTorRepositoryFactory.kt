/*
 * Builds GaldaTorRepositoryImpl for the Dagger graph from ten providers, one for each constructor
 * dependency. Control runs from get(), which resolves every provider, into build(), which passes
 * the values on to the constructor; create() only wraps the providers in a new factory. The three
 * entry points must list the same ten dependencies in the same order, because each one passes its
 * arguments on by position. Nothing is cached here, so each get() call yields a new repository
 * instance.
 */
package app.notifications.push

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import access.type2.AccessTypeWrapper
import app.notifications.inbox.GaldaTorRepository
import com.calnono.one.pl.data.feature.galdator.mapper.DeleteNotificationRequestMapper
import com.calnono.one.pl.data.feature.galdator.mapper.MarkAllNotificationsAsReadRequestMapper
import com.calnono.one.pl.data.feature.galdator.mapper.MarkNotificationAsStatusRequestMapper
import com.calnono.one.pl.data.feature.galdator.mapper.NotificationDetailResponseDtoMapper
import com.calnono.one.pl.data.feature.galdator.mapper.NotificationsFilterRequestMapper
import com.calnono.one.pl.data.feature.galdator.mapper.GaldaTorResponseMapper
import com.calnono.one.pl.data.feature.galdator.mapper.PushNotificationCategoryMapper
import valrito.GartaVoProvider

/**
 * Holds providers for GaldaTorRepositoryImpl. None is resolved until get() runs.
 */
class GaldaTorRepositoryFactory(
    private val gartaVoProvider: Provider<GartaVoProvider>,
    private val galdaTorDataSource: Provider<GaldaTorRepository>,
    private val inboxRequestMapper: Provider<NotificationsFilterRequestMapper>,
    private val inboxResponseMapper: Provider<GaldaTorResponseMapper>,
    private val markAsDeletedRequestMapper: Provider<DeleteNotificationRequestMapper>,
    private val markAsReadRequestMapper: Provider<MarkNotificationAsStatusRequestMapper>,
    private val markAllAsReadRequestMapper: Provider<MarkAllNotificationsAsReadRequestMapper>,
    private val enabledNotificationsCategoriesMapper: Provider<PushNotificationCategoryMapper>,
    private val detailResponseMapper: Provider<NotificationDetailResponseDtoMapper>,
    private val galdaTorLocalDataSource: Provider<AccessTypeWrapper>
) : Factory<GaldaTorRepositoryImpl> {
    /**
     * Calls get() on all ten providers in constructor order, then hands the values to build(). If
     * any provider throws, the repository is never built. Whether two calls share a mapper or data
     * source depends only on what each provider returns.
     */
    override fun get(): GaldaTorRepositoryImpl =
        build(
            gartaVoProvider.get(),
            galdaTorDataSource.get(),
            inboxRequestMapper.get(),
            inboxResponseMapper.get(),
            markAsDeletedRequestMapper.get(),
            markAsReadRequestMapper.get(),
            markAllAsReadRequestMapper.get(),
            enabledNotificationsCategoriesMapper.get(),
            detailResponseMapper.get(),
            galdaTorLocalDataSource.get()
        )

    /**
     * create() wraps providers without resolving any of them. build() takes values that are
     * already resolved, so a repository can also be built without going through providers.
     */
    companion object {
        // Stores the ten providers as given, in constructor order. No provider is called here, so
        // an error a provider would raise only appears at the first get().
        @MethodMarker
        fun create(
            gartaVoProvider: Provider<GartaVoProvider>,
            galdaTorDataSource: Provider<GaldaTorRepository>,
            inboxRequestMapper: Provider<NotificationsFilterRequestMapper>,
            inboxResponseMapper: Provider<GaldaTorResponseMapper>,
            markAsDeletedRequestMapper: Provider<DeleteNotificationRequestMapper>,
            markAsReadRequestMapper: Provider<MarkNotificationAsStatusRequestMapper>,
            markAllAsReadRequestMapper: Provider<MarkAllNotificationsAsReadRequestMapper>,
            enabledNotificationsCategoriesMapper: Provider<PushNotificationCategoryMapper>,
            detailResponseMapper: Provider<NotificationDetailResponseDtoMapper>,
            galdaTorLocalDataSource: Provider<AccessTypeWrapper>
        ): GaldaTorRepositoryFactory = GaldaTorRepositoryFactory(
            gartaVoProvider,
            galdaTorDataSource,
            inboxRequestMapper,
            inboxResponseMapper,
            markAsDeletedRequestMapper,
            markAsReadRequestMapper,
            markAllAsReadRequestMapper,
            enabledNotificationsCategoriesMapper,
            detailResponseMapper,
            galdaTorLocalDataSource
        )

        // Arguments go to the GaldaTorRepositoryImpl constructor by position, so this
        // order must match it. A new dependency has to be added here, in create(), in get() and in
        // the constructor together.
        @MethodMarker
        fun build(
            gartaVoProvider: GartaVoProvider,
            galdaTorDataSource: GaldaTorRepository,
            inboxRequestMapper: NotificationsFilterRequestMapper,
            inboxResponseMapper: GaldaTorResponseMapper,
            markAsDeletedRequestMapper: DeleteNotificationRequestMapper,
            markAsReadRequestMapper: MarkNotificationAsStatusRequestMapper,
            markAllAsReadRequestMapper: MarkAllNotificationsAsReadRequestMapper,
            enabledNotificationsCategoriesMapper: PushNotificationCategoryMapper,
            detailResponseMapper: NotificationDetailResponseDtoMapper,
            galdaTorLocalDataSource: AccessTypeWrapper
        ): GaldaTorRepositoryImpl = GaldaTorRepositoryImpl(
            gartaVoProvider,
            galdaTorDataSource,
            inboxRequestMapper,
            inboxResponseMapper,
            markAsDeletedRequestMapper,
            markAsReadRequestMapper,
            markAllAsReadRequestMapper,
            enabledNotificationsCategoriesMapper,
            detailResponseMapper,
            galdaTorLocalDataSource
        )
    }
}
