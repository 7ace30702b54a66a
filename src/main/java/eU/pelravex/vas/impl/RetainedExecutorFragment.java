/*
 * A retained fragment, obtained per fragment manager and tag, that holds query executors and
 * broadcast registries grouped by a string key. Each key maps to a TaskHolder created on first
 * use. A holder has its own saved-state slot under the shared stateRestorer, one ServiceOperation
 * executor, one receiver registry, a typed cache, and executors per query class and cache key.
 * Callers pass their lifecycle notifiers each time they fetch an executor or registry, and these
 * are re-registered on it. State is saved and restored through stateRestorer, and all broadcast
 * receivers are unregistered in onDestroy.
 */
package eu.pelravex.vas.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

import app.broadcast.BroadcastRegistry;
import app.broadcast.ReceiverRegistry;
import app.collect.Factory;
import app.events.filter.Predicates;
import app.fragments.FragmentRetainer;
import app.lifecycle4.NamedLifecycleHandler;
import app.operations.LocalStorage;
import app.operations.OperationFactories;

import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.SavedStateHolder;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.cache.TypedCache;
import eu.pelravex.vas.collections.TwoKeyMap;
import eu.pelravex.vas.fragment2.RetainFragment;
import eu.pelravex.vas.query.LifecycleQueryExecutor;
import eu.pelravex.vas.query.QueryCache;
import eu.pelravex.vas.query.ResultFactory;
import eu.pelravex.vas.query.ServiceOperation;

import operation.binding.Dispatcher;

import java.util.HashMap;
import java.util.Map;

public class RetainedExecutorFragment extends RetainFragment {

	/**
	 * Its Void argument is ignored; obtain uses it to create the fragment when none exists for the
	 * tag.
	 */
	private static final Factory<RetainedExecutorFragment, Void> FACTORY = (ignored) ->
		RetainedExecutorFragment.createInstance(ignored);
		

	private NamedLifecycleHandler stateRestorer = new NamedLifecycleHandler("UtilityRetainFragment.state_restorer");
	private ResultFactory<? super ServiceOperation, NetworkResult> operationFactory;

	/**
	 * Returns the fragment already under tag in fm, or one created through FACTORY.
	 */
	public static RetainedExecutorFragment obtain(FragmentManager fm, String tag) {
		return FragmentRetainer.getOrCreate(fm, tag, FACTORY);
	}

	private static RetainedExecutorFragment createInstance(Void ignored){
		return new RetainedExecutorFragment();
	}
	
	/**
	 * Holders are added on first use and never removed, so calls with the same key share one
	 * holder.
	 */
	private Map<String,TaskHolder> holdersByKey = new HashMap<>();
	
	/**
	 * Get-or-create: two calls with "a" return the same holder. Its SavedStateHolder is named by
	 * the key, so saved state is tied to that key.
	 */
	private TaskHolder getHolder(String key) {
		TaskHolder holder = holdersByKey.get(key);
		if(holder==null){
			holder = new TaskHolder(new SavedStateHolder(stateRestorer, key), key);
			holdersByKey.put(key, holder);
		}
		return holder;
	}

	/**
	 * Created lazily and shared by every holder's operation executor; it is also the base that
	 * updateOperationFactory passes to its factory.
	 */
	private ResultFactory<? super ServiceOperation, NetworkResult> getOperationFactory() {
		if(operationFactory==null){
			operationFactory = LocalStorage.createOperationFactory();
		}
		return operationFactory;
	}

	@Override
	protected void onRetainCreate(Bundle savedInstanceState) {
	}
	
	private class TaskHolder{
		/**
		 * Executors keyed by query class and cache key, filled by getTaskExecutor.
		 */
		TwoKeyMap<Class<?>, String, LifecycleQueryExecutor> executorsByType = new TwoKeyMap<Class<?>,String, LifecycleQueryExecutor>();
		TypedCache stateStore = new TypedCache();
		SavedStateHolder stateRestorer;
		LifecycleQueryExecutor<ServiceOperation, NetworkResult> operationExecutor;
		ReceiverRegistry broadcastManager;
		
		public TaskHolder(SavedStateHolder stateHolder, String key){
			this.stateRestorer = stateHolder;
			// Built in the constructor, so the first holder created also triggers creation of the
			// shared operation factory.
			operationExecutor = new LifecycleQueryExecutor<>(OperationFactories.createTaskExecutor(key),getOperationFactory(), stateHolder,
	                "UtilityRetainFragment.operation_safe_executor");
			broadcastManager = new ReceiverRegistry(VasContext.getInstance(), stateHolder,
	                "ComponentExecutors.broadcast_manager");
		}
	}

	/**
	 * Finds or creates the executor for queryClass and cacheKey within the holder for key. A new
	 * executor uses the QueryCache for key and cacheKey, and a name built from the class name plus
	 * cacheKey. An existing one only gets stateFactory as its new resolver, so the latest caller's
	 * factory applies. Either way the lifecycle is re-registered before returning.
	 */
	public <Q extends Parcelable, E> Dispatcher<Q,E> getTaskExecutor(String key, Class<Q> queryClass, String cacheKey, ResultFactory<? super Q, E> stateFactory,
			DestroyNotifier lifecycle, SafeCycleNotifier lifecycleNotifier) {
		TaskHolder holder = getHolder(key);
		// Unchecked cast: the map stores executors under the raw type, so the caller's Q and E are
		// trusted.
		LifecycleQueryExecutor<Q, E> executor = (LifecycleQueryExecutor<Q, E>) holder.executorsByType.get(queryClass, cacheKey);
		if (executor == null) {
			executor = new LifecycleQueryExecutor<Q, E>(QueryCache.getOrCreate(queryClass, key, cacheKey), stateFactory, holder.stateRestorer,
					"UtilityRetainFragment.executor_by_type_" + queryClass.getName()+cacheKey);
			holder.executorsByType.put(queryClass, cacheKey, executor);
		} else {
			executor.setResolver(stateFactory);
		}
		executor.registerLifecycle(lifecycleNotifier, lifecycle);
		return executor;
	}

	TypedCache getExecutorState(String key) {
		return getHolder(key).stateStore;
	}

	public BroadcastRegistry getBroadcastManager(String key, DestroyNotifier lifecycle, SafeCycleNotifier lifecycleNotifier) {
		TaskHolder holder = getHolder(key);
		holder.broadcastManager.bindLifecycle(lifecycleNotifier, lifecycle);
		return holder.broadcastManager;
	}

	/**
	 * Cancels all executors of every holder when the given source emits an event.
	 */
	public void registerCancelListener(EventSource<Void> cancelAll) {
		// The filter accepts every event, so each emission cancels everything.
		cancelAll.registerListener(Predicates.anything(), new EventListener<Void>() {
			
			@Override
			public void onEvent(Void event) {
				// Covers each holder's operation executor and its executors per type; broadcast
				// registries are left alone.
				for(TaskHolder holder: holdersByKey.values()){
					holder.operationExecutor.cancelAll();
					for (Map<String, LifecycleQueryExecutor> executors : holder.executorsByType.values()) {
						for (LifecycleQueryExecutor executor : executors.values()) {
							executor.cancelAll();
						}
					}
				}
			}
		});
	}

	/**
	 * factory receives the shared base operation factory; its product becomes the resolver of the
	 * operation executor for key.
	 */
	public void updateOperationFactory(String key, Factory<? extends ResultFactory<? super ServiceOperation, NetworkResult>,? super ResultFactory<? super ServiceOperation, NetworkResult>> factory) {
		getHolder(key).operationExecutor.setResolver(factory.create(getOperationFactory()));
	}
	public Dispatcher<ServiceOperation,NetworkResult> getOperationExecutor(String key,
			DestroyNotifier lifecycle, SafeCycleNotifier lifecycleNotifier) {
		TaskHolder holder = getHolder(key);
		holder.operationExecutor.registerLifecycle( lifecycleNotifier,lifecycle);
		return holder.operationExecutor;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the state of every handler registered under stateRestorer after the fragment
		// itself is created.
		stateRestorer.restoreState(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		// Only broadcast registries are cleared here; executors are not cancelled.
		for(TaskHolder holder:holdersByKey.values()){
			holder.broadcastManager.unregisterAll();
		}
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// All holders' saved state goes out through stateRestorer, to come back in onCreate.
		stateRestorer.saveState(outState);
	}
}
