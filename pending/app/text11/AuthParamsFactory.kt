/*
 * Builds a PushNotificationService on each call. The API client comes from the security facade,
 * the card service from the McFacade, and every other collaborator is looked up in the container
 * by class, with no qualifier and no parameters. The two constructor flags decide whether a
 * DataSyncManager is looked up at all, and cardPresent is also handed to the service. The
 * argumentBundle passed to invoke is never read.
 */
package app.text11

import pl.tallatia.module.security.api.SecurityApiFacade
import pl.tallatia.sdk.mdes.mc.facade.McFacade

/**
 * The flags are fixed at construction, so every service this factory builds sees the same
 * fallbackEnabled and cardPresent values.
 */
public class AuthParamsFactory(
    private val security: SecurityApiFacade,
    private val mdesFacade: McFacade,
    private val fallbackEnabled: Boolean,
    private val cardPresent: Boolean,
) : Function2<Container, ArgumentBundle, PushNotificationService> {
    override operator fun invoke(
        container: Container,
        argumentBundle: ArgumentBundle,
    ): PushNotificationService {
        // Both facade values are read again on every invoke rather than being held by the factory.
        val apiClient = security.apiClient
        val cardService: CardService = mdesFacade.cardService
        // Each container result is cast with as, so an object of another type fails here with a
        // ClassCastException.
        val cardStateManager: CardStateManager =
            container.get(
                qualifier = null,
                kClass = CardStateManager::class,
                argumentBundle = null,
            ) as CardStateManager
        val secureMarker: SecureMarker =
            container.get(
                qualifier = null,
                kClass = SecureMarker::class,
                argumentBundle = null,
            ) as SecureMarker
        val eventListener: EventListener =
            container.get(
                qualifier = null,
                kClass = EventListener::class,
                argumentBundle = null,
            ) as EventListener
        val dependencyPair: DependencyPair =
            container.get(
                qualifier = null,
                kClass = DependencyPair::class,
                argumentBundle = null,
            ) as DependencyPair
        val cardIndex: CardIndex =
            container.get(
                qualifier = null,
                kClass = CardIndex::class,
                argumentBundle = null,
            ) as CardIndex
        val cardStateUpdater: CardStateUpdater =
            container.get(
                qualifier = null,
                kClass = CardStateUpdater::class,
                argumentBundle = null,
            ) as CardStateUpdater
        // The lookup happens only when fallback is off and a card is present. For example,
        // false/true resolves the manager, while true/true or false/false gives null, so in those
        // setups the container need not provide one.
        val dataSyncManager: DataSyncManager? =
            if (fallbackEnabled || !cardPresent) {
                null
            } else {
                container.get(
                    qualifier = null,
                    kClass = DataSyncManager::class,
                    argumentBundle = null,
                ) as DataSyncManager
            }
        val schedulerProvider: SchedulerProvider =
            container.get(
                qualifier = null,
                kClass = SchedulerProvider::class,
                argumentBundle = null,
            ) as SchedulerProvider
        return PushNotificationService(
            apiClient = apiClient,
            cardService = cardService,
            cardStateManager = cardStateManager,
            secureMarker = secureMarker,
            eventListener = eventListener,
            dependencyPair = dependencyPair,
            cardIndex = cardIndex,
            cardStateUpdater = cardStateUpdater,
            dataSyncManager = dataSyncManager,
            schedulerProvider = schedulerProvider,
            cardPresent = cardPresent,
        )
    }
}
