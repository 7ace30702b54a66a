/*
 * Builds the window action that loads an EmbApp context for an AppContext and reports either a
 * Void result or an EmbAppSelectionResult error. Each createAction call wires its own event
 * source. It also registers a context holder for state restoration, under a key that ends with the
 * action identifier. The loaded response is stored in the holder, and an observer then triggers
 * the splash action. Once the splash finishes, the holder's ContextData goes to the context
 * manager before the caller is told. Failure and SELECT_EMB_APP events on the event source go to
 * EmbAppSelectionListener, which reports through the caller's error side.
 */
package eu.pelravex.vas.embapp2;

import app.collect.Factory;

import app.events.filter.Predicates;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.QueryEvent;

import eu.pelravex.vas.action2.ActionHolder;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.CallWindowFactories;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.ContextManager;
import eu.pelravex.vas.context.ContextResultCallback;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.context.StatefulContextHolder;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.embapp.EmbAppSplashParam;
import eu.pelravex.vas.embapp.EmbAppStateResultObserver;
import eu.pelravex.vas.embapp.SelectEmbAppState;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.ActionEvent;
import eu.pelravex.vas.query.OperationEvents;
import eu.pelravex.vas.query.EventQueries;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ServiceOperation;

import operation.binding.ErrorListener;
import operation.binding.Operation;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;

public class AppContextLoadActionCreator implements WindowActionCreator<AppContext, Void, EmbAppSelectionResult>
{

	private StateRegistry stateRestorer;
	private final ContextManager contextProvider;
	private AppContextCreator contextCreator;
	private final WindowActionCreator<? super EmbAppSplashParam, Void, Void> loader;
	private final RequestContext operations;

	public AppContextLoadActionCreator(config.AppSettings settings, ContextManager contextProvider, RequestContext operations, ActionHolder holder)
	{
		this.contextProvider = contextProvider;
		this.operations = operations;
		stateRestorer = operations.getStateRestorer();
		// The splash action creator shares this creator's state registry and gets a fixed action
		// name.
		loader = CallWindowFactories.splashCreator(holder, stateRestorer, "AppContextLoadActionCreator.SHOW_EMB_SPLASH_ACTION_NAME");
		contextCreator = new AppContextCreator(settings);
	}

	private Operation<ServiceOperation, EmbAppContext> buildLoadChain(ErrorListener<? super EmbAppSelectionResult> errorListener, CompositeEventSource<QueryEvent<ServiceOperation, ActionEvent<SelectEmbAppState, LocationAwareContext, Void>>> eventSource)
	{
		EmbAppSelectionListener selectionListener = new EmbAppSelectionListener(errorListener);
		// Both flows feed operation events into the event source passed in. createAction builds a
		// new source each time, so every action gets its own flows.
		operations.getEvents().addFlow(ActionEvent.ofOperation(), eventSource);
		operations.getEvents().addFactoryFlow(ActionEvent::new, eventSource);
		// Events that pass selectEmbAppFilter go to selectionListener. The operation yields
		// EmbAppContext through the listener provided for that class.
		return EventQueries.bind(selectEmbAppFilter(), selectionListener, operations.getListeners().provide(EmbAppContext.class), eventSource);
	}

	private ResultListener<ContextData> wrapResultCallback(ResultListener<? super Void> resultCallback)
	{
		// super.onResult runs first so that contextProvider handles the data before the caller is
		// notified. The caller only receives null, because its result type is Void.
		return new ContextResultCallback(contextProvider)
		{
			@Override
			public void onResult(ContextData data)
			{
				super.onResult(data);
				resultCallback.onResult(null);
			}
		};
	}

	private static EventFilter<? super ActionEvent<SelectEmbAppState, LocationAwareContext, Void>> selectEmbAppFilter()
	{
		// Combines the failure-event filter with the filter for SELECT_EMB_APP events.
		return Predicates.<ActionEvent<?, ?, ?>>andOf(OperationEvents.failureEvents()).and(OperationEvents.eventsFor(ActionType.SELECT_EMB_APP));
	}

	private StatefulContextHolder<EmbAppContext> createContextHolder(int actionIdentifier, Factory<? extends ContextData, ? super EmbAppContext> contextCreator) {
		StatefulContextHolder<EmbAppContext> contextHolder = new StatefulContextHolder<EmbAppContext>(contextCreator);
		// The key ends with the action identifier, so actions with different identifiers register
		// separate holders. For identifier 7, the key ends in HOLDER7.
		stateRestorer.register("AppContextLoadActionCreator.INITIALIZED_CONTEXT_HOLDER" + actionIdentifier, contextHolder);
		return contextHolder;
	}

	/**
	 * The result argument is ignored, and the ContextData is read from the holder instead.
	 */
	private static ContextData extractContext(StatefulContextHolder<EmbAppContext> contextHolder, Object result)
	{
		return contextHolder.getContextHolder();
	}
	
	@Override
	public ValueAction<? super AppContext> createAction(ResultErrorListener<? super Void, ? super EmbAppSelectionResult> callback, int actionIdentifier)
	{
		// A fresh event source for each action keeps one action's events apart from another's.
		CompositeEventSource<QueryEvent<ServiceOperation, ActionEvent<SelectEmbAppState, LocationAwareContext, Void>>> eventBus = new CompositeEventSource<>();
		StatefulContextHolder<EmbAppContext> contextHolder = createContextHolder(actionIdentifier, contextCreator);
		ResultListener<ContextData> mainCallback = wrapResultCallback(callback);
		// On success, the splash result is replaced by the holder's ContextData and sent to
		// mainCallback. On failure, the caller's error side always receives
		// EmbAppSelectionResult.loadFailed(), whatever the error was.
		MappedResultCallback<Void, Void, ContextData, EmbAppSelectionResult> callbackSequentially = new MappedResultCallback<Void, Void, ContextData, EmbAppSelectionResult>(mainCallback, arg -> extractContext(contextHolder, arg), callback, Functions.constant(EmbAppSelectionResult.loadFailed()));
		// This is a raw ResultListener. The loaded EmbAppContext is stored in the holder by
		// setState first, and then the observer that starts the splash action runs. That order
		// matters because the observer and extractContext both read the holder.
		ResultListener stateCallback = ActionAdapters.chainAll(contextHolder::setState, new EmbAppStateResultObserver<>(contextCreator, contextHolder, loader.createAction(callbackSequentially, actionIdentifier)));
		Operation<ServiceOperation, EmbAppContext> operation = buildLoadChain(callback, eventBus);
		// Runs the load under a name that ends with the action identifier, with
		// EmbAppLoadRequest::new supplying the request.
		return operations.getErrors().executeNamedWithHandler(operation, stateCallback, EmbAppLoadRequest::new, Functions.identity(), "AppContextLoadActionCreator.EMB_APP_PACKAGE_LOADER" + actionIdentifier);
	}
	
}
