/*
 * A background service runs one local-item synchronization per intent and reports its progress
 * through a SyncNotifier. handleIntent announces the start and, when the network is available,
 * starts a Synchronizer that compares the local store with the remote source. On success the store
 * is post-processed, and only onProcessed publishes FINISHED and stops the service. On failure the
 * error is published and the service stops at once.
 */
package eu.pelravex.vas.impl.localitems;

import android.content.Intent;
import android.support.annotation.Nullable;

import eu.pelravex.operations.network.NetworkError;
import eu.pelravex.operations.network.SimpleNetworkError;
import eu.pelravex.vas.broadcast.BaseIntentService;
import eu.pelravex.vas.sync.SyncSummary;

import java.net.UnknownHostException;

import unnamed.LocalItemStore;
import eu.pelravex.vas.localitems.LocalItemsApi;
import unnamed.LocalItemsPostProcessor;
import unnamed.LocalItemsSyncConfig;
import unnamed.NetworkUtils;
import unnamed.RemoteItemsSource;
import unnamed.ServiceLocator2;
import unnamed.SyncEvent;
import unnamed.SyncItemsFactory;
import unnamed.SyncNotifier;
import unnamed.Synchronizer;

public class SyncService extends BaseIntentService implements LocalItemsPostProcessor.Listener, Synchronizer.Listener<LocalItem, SyncItem, SyncItems> {
    private static final String TAG = "SyncService";

    private SyncNotifier notifier;
    /**
     * Created at field initialization with the service as its listener, so onProcessed is called
     * back on this instance.
     */
    private LocalItemsPostProcessor syncer = new LocalItemsPostProcessor(this);
    private LocalItemStore localStore;

    public SyncService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The store needs a Context, so it is built in onCreate rather than at field
        // initialization; handleIntent relies on it already existing.
        localStore = new LocalItemStore(this);
    }

    @Override
    protected void handleIntent(@Nullable Intent intent) {
        // A new notifier is made for each intent and must be assigned before the Synchronizer
        // starts, because every callback publishes through it.
        notifier = new SyncNotifier(this);

        notifier.publishStarted();

        if (NetworkUtils.isNetworkAvailable(this)) {
            new Synchronizer<>(localStore, new RemoteItemsSource(getSyncApi(), this), new SyncItemsFactory(), this, LocalItemsSyncConfig.create()).start();
        } else {
            // no connection is reported like an unreachable host
            notifier.publish(SimpleNetworkError.ofException(new UnknownHostException()));
        }
    }

    private LocalItemsApi getSyncApi() {
        return ServiceLocator2.get(LocalItemsApi.class);
    }

    @Override
    public void onSyncFinished(Synchronizer<LocalItem, SyncItem, SyncItems> source, SyncSummary<LocalItem> result) {
        // Post-processing runs before the sync summary is published; stopping waits for
        // onProcessed, not for this callback.
        syncer.process(localStore);
        notifier.publish(result);
    }

    @Override
    public void onSyncFailed(Synchronizer<LocalItem, SyncItem, SyncItems> source,
            NetworkError error) {
        notifier.publish(error);
        stopSelf();
    }

    @Override
    public void onProcessed() {
        notifier.publish(SyncEvent.FINISHED);
        stopSelf();
    }
}
