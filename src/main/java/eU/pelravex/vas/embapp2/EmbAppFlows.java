/*
 * Static helpers that assemble EmbApp loading. They build a load action creator wrapped in a
 * ContextFilter and an initial ContextData with an empty tag mapping. They also provide a direct
 * load that sends an EmbAppLoadRequest and delivers the EmbAppContext or the error to listeners.
 */
package eu.pelravex.vas.embapp2;

import android.util.SparseIntArray;

import app.operations.LazyActionFactory;
import app.operations.OperationFactories;

import eu.pelravex.vas.action2.ActionHolder;
import eu.pelravex.vas.action2.FilteredActionFactory;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.ContextFilter;
import eu.pelravex.vas.context.ContextManager;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.query.CancellableCall;
import eu.pelravex.vas.query.RequestContext;

import operation.binding.ErrorListener;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;

/**
 * Utility class to build EmbApp loading flows
 */
public final class EmbAppFlows
{
	/**
	 * Wraps a WindowActionCreator with a context filter.
	 */
	public static WindowActionCreator<AppContext, Void, EmbAppSelectionResult> wrapWithContext(ContextManager contextProvider, WindowActionCreator<? super AppContext, ? extends Void, ? extends EmbAppSelectionResult> wrapped)
	{
		return new FilteredActionFactory<>(wrapped, new ContextFilter(contextProvider), Functions.nullFunction());
	}

	/**
	 * Creates the action creator which loads the EmbApp context.
	 */
	public static WindowActionCreator<AppContext, Void, EmbAppSelectionResult> createLoadActionCreator(ContextManager contextProvider, RequestContext operations, config.AppSettings settings, ActionHolder holder)
	{
		return wrapWithContext(contextProvider, new AppContextLoadActionCreator(settings, contextProvider, operations, holder));
	}

	public static ContextData createInitialState(config.AppSettings settings)
	{
		// A SparseIntArray of capacity 0 takes the place that AppContextCreator fills with the
		// tags mapped from the settings, so no tags exist before loading.
		return ContextData.createWithName(settings.getAppInfo().getAppName(), settings.getFormatter(), new SparseIntArray(0));
	}

	public static void startLoad(AppContext ctx, ResultErrorListener<? super EmbAppContext, ? super Void> listener)
	{
		// One listener serves both roles: it receives the EmbAppContext on success and the Void
		// error on failure.
		startLoadFlow(ctx, listener, listener);
	}

	public static void startLoadFlow(AppContext ctx, ResultListener<? super EmbAppContext> listener, ErrorListener<? super Void> errorCallback)
	{
		BaseRequest<EmbAppContext, EmbAppService, EmbAppRequestParams> rq = new EmbAppLoadRequest(ctx);
		// The request subscribes to the context it was built for before the call is started.
		rq.subscribe(ctx);
		CancellableCall localCall = OperationFactories.getOperations().resultOf(rq, EmbAppContext.class);
		// The lazy action receives both listeners and the call itself, and is attached to the call
		// once the call exists.
		localCall.addListener(LazyActionFactory.createLazyAction(listener, errorCallback, localCall));
	}

}
