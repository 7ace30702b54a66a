/*
 * Stores eleven values received at construction, but its one method forwards push data only to the
 * CardManager stored as pushGateway and returns that call's Completable unchanged.
 */
package app.text11;

import app.payment.card.CardManager;
import io.reactivex.Completable;
import serialization.TokenSerializer;

public final class PushNotificationService {

    /**
     * Field names do not follow the stored types: pushGateway holds a CardManager, cardRepository
     * a CardStateManager, clock a DataSyncManager, so go by the type when wiring or reading them.
     */
    private final TokenSerializer apiClient;
    private final CardManager pushGateway;
    private final CardStateManager cardRepository;
    private final SecureMarker sessionStore;
    private final EventListener tokenStore;
    private final DependencyPair deviceStore;
    private final CardIndex configStore;
    private final CardStateUpdater eventLog;
    private final DataSyncManager clock;
    private final SchedulerProvider settingsStore;
    private final boolean sandboxMode;

    /**
     * Arguments are stored in declaration order with no null checks, so a null argument is kept in
     * its field as is.
     */
    public PushNotificationService(TokenSerializer tokenSerializer,
                                   CardManager getCardsSynchronizer,
                                   CardStateManager pauseHceCardsMassive,
                                   SecureMarker getPaymentAppProviderString,
                                   EventListener getPaymentAppInstanceIdPersistence,
                                   DependencyPair dependencyPair,
                                   CardIndex cardIndex,
                                   CardStateUpdater cardStateUpdater,
                                   DataSyncManager dataSyncManager,
                                   SchedulerProvider schedulerProvider,
                                   boolean sandboxMode) {
        super();
        this.apiClient = tokenSerializer;
        this.pushGateway = getCardsSynchronizer;
        this.cardRepository = pauseHceCardsMassive;
        this.sessionStore = getPaymentAppProviderString;
        this.tokenStore = getPaymentAppInstanceIdPersistence;
        this.deviceStore = dependencyPair;
        this.configStore = cardIndex;
        this.eventLog = cardStateUpdater;
        this.clock = dataSyncManager;
        this.settingsStore = schedulerProvider;
        this.sandboxMode = sandboxMode;
    }

    /**
     * The string is passed through untouched; no parsing or validation of the payload happens
     * here.
     */
    public final Completable sendPushNotificationData(String pushData) {
        return this.pushGateway.setPushNotificationData(pushData);
    }
}
