/*
 * Starts a local-items sync through a broadcast-tracked task and keeps a permanent receiver for
 * the sync service's result broadcasts. create connects the parts: an OperationResultListener,
 * with an auth-error handler in front of it, receives results. Its retry action is a LazyAction
 * that is pointed at a TaskCommand for the new instance only after construction. runSyncIfEnabled
 * chooses between starting the sync and running the computer action directly.
 */
package eu.pelravex.vas.localitems;

import android.content.Context;
import android.content.IntentFilter;

import operation.binding.NoOpListener;
import operation.binding.ResultErrorListener;
import app.broadcast.AuthErrorHandler;
import app.broadcast.BroadcastRegistry;
import app.broadcast.BroadcastTask;
import app.events.filter.Consumers;
import app.lifecycle5.Lifecycle2;
import app.offline.events.OperationResultListener;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.actions.LazyAction;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.auth.AuthActions;
import eu.pelravex.vas.functional.Action3;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.query.OperationCycleTracker;
import eu.pelravex.vas.result.ResultListener;
import eu.pelravex.vas.sync.SyncTask;
import eu.pelravex.vas.sync.TaskCommand;
import eu.pelravex.vas.util.DeviceUtils;

public final class LocalItemsSynchronizer implements SyncTask {
   /**
    * This is the action that run executes; the constructor builds it as a BroadcastTask.
    */
   private VoidAction syncAction;

   private LocalItemsSynchronizer(Context context, ResultErrorListener<? super Void, ? super NetworkResult> listener, EventListener<? super OperationCycle> cycleListener, StateRegistry stateRegistry, BroadcastRegistry broadcastRegistry) {
      // The task and the permanent receiver use the same filter, so both react to the same sync
      // service broadcasts.
      IntentFilter filter = sync.SyncServiceHelper.syncServiceFilter();
      // When executed, the task only calls startSync; its cycle is reported to cycleListener and
      // tracked in stateRegistry under the given name.
      this.syncAction = new BroadcastTask<>(() -> {
         startSync(context);
      }, broadcastRegistry, filter, Functions.nullFunction(), NoOpListener.INSTANCE, cycleListener, Consumers.noOpConsumer(), stateRegistry, "LocalItemsSynchronizer.LOCAL_ITEMS_SYNC_ACTION");
      // Results reach listener through this receiver, while the task's own result listener is the
      // no-op one.
      broadcastRegistry.register("LocalItemsSynchronizer.LOCAL_ITEMS_PERMANENT_RECEIVER", new ResultListener(listener, Functions.nullSource(), Consumers.noOpConsumer()), filter);
   }

   @Override
   public void run() {
      this.syncAction.execute();
   }

   static SyncTask create(EventSource<? extends OperationResultEvent<AuthActions.AuthError, ?, Void, Void>> errorAndCycleSource, Lifecycle2 lifecycle, Action3 computer, Context context, VoidAction authErrorAction, StateRegistry stateRegistry, BroadcastRegistry broadcastRegistry, VoidAction dataAction) {
      // A LazyAction is needed because the OperationResultListener needs its retry action before
      // the synchronizer that action should run exists.
      LazyAction taskAction = new LazyAction();
      OperationResultListener basic = new OperationResultListener(errorAndCycleSource, taskAction, computer, dataAction);
      // authErrorAction fills both action slots of the auth-error handler, and basic is passed
      // both as the mapped callback and to the handler.
      LocalItemsSynchronizer instance = new LocalItemsSynchronizer(context, MappedResultCallback.of(basic, new AuthErrorHandler(authErrorAction, authErrorAction, basic)), new OperationCycleTracker(lifecycle), stateRegistry, broadcastRegistry);
      // Completes the cycle: retrying through basic now runs this same instance as a TaskCommand.
      taskAction.setRealAction(new TaskCommand(instance));
      return instance;
   }

   private static void startSync(Context context) {
      LocalItemsSyncer.startSync(context);
   }

   public static void runSyncIfEnabled(boolean synchronizationEnabled, Action3 computer, SyncTask synchronizer) {
      // Syncs only when enabled and online. For example, if sync is enabled but the device is
      // offline, or if sync is disabled, the computer runs instead.
      if (synchronizationEnabled && DeviceUtils.isOnline(VasContext.getInstance())) {
         synchronizer.run();
      } else {
         computer.run();
      }

   }
}
