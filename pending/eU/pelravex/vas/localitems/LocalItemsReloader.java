/*
 * Builds a load action for the local items once, at construction, and reuses it both as its own
 * run step and as the last argument given to LocalItemsSynchronizer. The constructor delegates to
 * loadItemsWithSimpleListener with a fixed tag, so results reach cons. createModel passes this
 * reloader, the lifecycle and that same load action into the synchronizer.
 */
package eu.pelravex.vas.localitems;

import android.content.Context;

import app.broadcast.BroadcastRegistry;
import app.lifecycle5.Lifecycle2;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.auth.AuthActions;
import eu.pelravex.vas.functional.Action3;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.sync.SyncTask;

import operation.binding.ResultListener;

import java.util.List;

/**
 * Loads the local items and builds the synchronization task that reloads them.
 */
public class LocalItemsReloader implements Action3 {

	/**
	 * Built once in the constructor, and every run executes this same action.
	 */
	private VoidAction loader;
	/**
	 * Lifecycle the loader is bound to, reused when the sync task is created.
	 */
	private Lifecycle2 requestFactory;

	public LocalItemsReloader(final ResultListener<? super List<? extends LocalItem>> cons, ServiceRequest<List<LocalItem>, LocalItemsStorage> loader,
			Lifecycle2 requestFactory, BaseAppComponentHelper component) {
		this.requestFactory = requestFactory;
		this.loader = LocalItemsLoaders.loadItemsWithSimpleListener(requestFactory, component, loader, "LocalItemsReloader.items_loader", cons);
	}


	public SyncTask createModel(EventSource<? extends OperationResultEvent<AuthActions.AuthError, ?, Void, Void>> onAuthEndEventSource,
			Context context, VoidAction itemsLoaded, StateRegistry stateRegistry,
			BroadcastRegistry broadcastRegistry) {
		return LocalItemsSynchronizer.create(onAuthEndEventSource, requestFactory, this, context, itemsLoaded, stateRegistry, broadcastRegistry, loader);
	}

	@Override
	public void run() {
		// Runs the load, and results go to the listener given at construction.
		loader.execute();
	}
}
