/*
 * Runs one synchronization of local items as a queued operation. startSync queues a new syncer.
 * run connects a SyncServiceHelper and, if the device is online, drives a SyncManager that sends
 * local changes through LocalItemsSyncTask against LocalItemsStorage. Outcomes come back through
 * the listener callbacks: on success, item names are notified from storage and a summary is sent;
 * errors go to the helper. The static block registers LocalItemsChangedReceiver for those
 * summaries once per class load.
 */
package eu.pelravex.vas.localitems;

import android.content.Context;

import localbroadcast.LocalBroadcasts;
import app.operations.OperationFactories;
import sync.SyncServiceHelper;
import tasks.Operation;
import tasks.Operations;

import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.operations.network.NetworkResultImpl;
import eu.pelravex.vas.extras.NoopWriter;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemChange;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.sync.SyncChanges;
import eu.pelravex.vas.sync.SyncManager;
import eu.pelravex.vas.util.DeviceUtils;

import java.net.UnknownHostException;

public class LocalItemsSyncer implements SyncManager.SyncListener<LocalItem, LocalItemChange, LocalItemsList>, ItemNamesNotifier.Callback, Runnable {
   /**
    * Shared operation that startSync uses to execute each new syncer.
    */
   private static final Operation logger = Operations.create();
   private LocalItemsStorage storage;
   /**
    * The notifier is given this syncer as its callback.
    */
   private ItemNamesNotifier receiverHolder = new ItemNamesNotifier(this);
   private Context context;
   private SyncServiceHelper controller;

   static {
      // Registered once per process, so every sync summary broadcast is handled.
      LocalBroadcasts.getInstance(VasContext.getInstance()).registerReceiver(new LocalItemsChangedReceiver(), SyncServiceHelper.syncSummaryFilter());
   }

   /**
    * Like onError and onSuccess, this uses controller, which is only assigned in run before the
    * manager that triggers these callbacks is started.
    */
   @Override
   public void onCompleted() {
      this.controller.sendWithWriter(NoopWriter.INSTANCE);
   }

   @Override
   public void onError(SyncManager<LocalItem, LocalItemChange, LocalItemsList> manager, NetworkResult result) {
      this.controller.notifyError(result);
   }

   public LocalItemsSyncer(Context context) {
      // Keeps the application context instead of the given one, so a queued syncer does not hold
      // on to the caller's context.
      this.context = context.getApplicationContext();
      this.storage = new LocalItemsStorage(this.context);
   }

   public static void startSync(Context context) {
      logger.execute(new LocalItemsSyncer(context));
   }

   private LocalItemsApi createApi() {
      return OperationFactories.getService(LocalItemsApi.class);
   }

   @Override
   public void onSuccess(SyncManager<LocalItem, LocalItemChange, LocalItemsList> manager, SyncChanges<LocalItem> changes) {
      // Item names are notified from storage before the summary is sent.
      this.receiverHolder.notifyStorageItems(this.storage);
      this.controller.sendSummary(changes);
   }

   @Override
   public void run() {
      // The helper is created and connected before the online check, so both the error path and
      // the SyncManager callbacks have a connected controller.
      this.controller = new SyncServiceHelper(this.context);
      this.controller.connect();
      // When offline, no SyncManager is created; the helper gets an error wrapping
      // UnknownHostException.
      if (DeviceUtils.isOnline(this.context)) {
         // LocalItemsFactory provides a new LocalItemsList as the target each time, and
         // LocalItemChange::new builds each change record.
         SyncManager<LocalItem, LocalItemChange, LocalItemsList> manager = new SyncManager<>(this.storage, new LocalItemsSyncTask(this.createApi(), this.context), new LocalItemsFactory(), this, LocalItemChange::new);
         manager.run();
      } else {
         this.controller.notifyError(NetworkResultImpl.ofError(new UnknownHostException()));
      }
   }
}
