/*
 * Connects one component's ServiceRequest tasks to a retained executor fragment. init creates a
 * TaskEventHolder whose executor wraps the retained fragment's dispatcher in a
 * LifecycleOperationCache. That cache publishes results and operation cycles on the holder's two
 * channels. getRegisterEvents, getErrorEvents and getTaskExecutor all read that holder, so init
 * must run before them. registerEvents merges both streams, mapped to OperationEvent, into a
 * composite source.
 */
package eu.pelravex.vas.impl;

import app.collect.PrependingList;

import android.os.Parcelable;

import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.StoppableEventDispatcher;

import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.SavedStateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.EventBusForwarder;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.vas.collections.TwoKeyMap;
import eu.pelravex.vas.query.EventPayloadMapper;
import eu.pelravex.vas.query.NetworkOperationListener;
import eu.pelravex.vas.query.OperationEvent;
import eu.pelravex.vas.query.ResultFactory;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.query.ValueEvent;

import operation.binding.Dispatcher;
import operation.binding.LifecycleOperationCache;
import operation.binding.OperationProvider;

/**
 * Configuration for execution of asynchronous tasks in component
 *
 *
 */
class TasksConfiguration {

	private StateRegistry stateRestorer;
	private SafeCycleNotifier lifecycleHandler;
	private ResultFactory<ServiceRequest, Exception> taskFactory;
	private String key;
	private DestroyNotifier lifecycle;
	private RetainedExecutorFragment retainFragment;
	private TaskEventHolder<ServiceRequest,Exception>  serviceTasks;
	private TwoKeyMap<Class, String, TaskEventHolder> holdersByType = new TwoKeyMap<>();

	TasksConfiguration(StateRegistry stateRestorer, RetainedExecutorFragment retainFragment,String key,
			DestroyNotifier lifecycle,ResultFactory<ServiceRequest, Exception> taskFactory,SafeCycleNotifier lifecycleHandler) {
		this.taskFactory = taskFactory;
		this.lifecycleHandler = lifecycleHandler;
		// Wraps the given registry in a SavedStateHolder under a fixed name; each operation cache
		// then registers under it with a name that adds its own cache key.
		this.stateRestorer = new SavedStateHolder(stateRestorer, "TasksConfiguration.factories_state_restorer");
		this.retainFragment = retainFragment;
		this.key = key;
		this.lifecycle = lifecycle;
	}
	/**
	 * Hold information about registered operations, operation results and operation state for a single query type
	 */
	private static class TaskEventHolder<Q,E>{
		private OperationProvider<Q,Object> executor;
		/**
		 * Results channel, fed by the EventBusForwarder created in createTaskHolder.
		 */
		private EventChannel<QueryEvent<Q,E>> results = StoppableEventDispatcher.create();
		/**
		 * Unlike results, this channel is built with a PrependingList and an
		 * OperationCycle.REGISTER value event.
		 */
		private EventChannel<QueryEvent<Q, OperationCycle>> cycles = new StoppableEventDispatcher<>(new PrependingList<>(),new ValueEvent<>(OperationCycle.REGISTER));
	}

	/**
	 * The base dispatcher comes from the retained fragment, keyed by key, modelClass and cacheKey,
	 * with this configuration's lifecycle bound. It is wrapped so that results and cycles are
	 * forwarded to the holder's channels. ignoreResult, which does nothing, is passed as the
	 * result callback.
	 */
	private <Q extends Parcelable,E> TaskEventHolder<Q, E> createTaskHolder(Class<Q> modelClass,String cacheKey,
			ResultFactory<? super Q, E> stateFactory) {
		TaskEventHolder<Q, E> queryEvents = new TaskEventHolder<Q,E>();
		EventBusForwarder<Q, E> results = new EventBusForwarder<>(queryEvents.results);
		EventBusForwarder<Q, OperationCycle> cycles = new EventBusForwarder<>(queryEvents.cycles);
		Dispatcher<Q, E> baseExecutor =retainFragment.getTaskExecutor(key,modelClass,cacheKey, stateFactory,lifecycle,lifecycleHandler);
		queryEvents.executor= new LifecycleOperationCache<Q, E>(baseExecutor,TasksConfiguration::ignoreResult, results,cycles,
				stateRestorer, "TasksConfiguration.TASK_OPERATION_FACTORY" + cacheKey);
		return queryEvents;
	}

	private static void ignoreResult(Parcelable ignored) {
	}
	/**
	 * Returns stream of registration for query execution 
	 */
	public EventSource<QueryEvent<ServiceRequest, OperationCycle>> getRegisterEvents() {
		return serviceTasks.cycles;
	}
	
	/**
	 * Adds query execution events to the registered event source
	 * @param events	{@link CompositeEventSource} to add events to
	 */
	public void registerEvents(CompositeEventSource<QueryEvent<ServiceRequest, ? extends NetworkOperationListener>> events) {
		// Cycle events are mapped with OperationEvent.fromCycle and exception events with
		// OperationEvent.fromException before joining the composite.
		events.addSource(new EventPayloadMapper<>(OperationEvent.fromCycle), getRegisterEvents());
		events.addSource(new EventPayloadMapper<>(OperationEvent.fromException), getErrorEvents());
	}
	
	/**
	 * Returns stream of exception generated in query execution
	 */
	public EventSource<QueryEvent<ServiceRequest,Exception>> getErrorEvents() {
		return serviceTasks.results;
	}

	/**
	 * Returns factory for {@link ServiceRequest} type queries
	 */
	public OperationProvider<ServiceRequest, Object> getTaskExecutor() {
		return serviceTasks.executor;
	}

	public void init(){
		// The fixed cache key means every TasksConfiguration with the same key gets the same
		// executor from retainFragment.
		serviceTasks = createTaskHolder(ServiceRequest.class,"TasksConfiguration.service_tasks_executor", taskFactory);
	}
	
}
