/*
 * Launches activity intents, and first makes sure the app context named in the intent is loaded
 * when the intent carries a target Screen extra. launch dispatches intents without that extra at
 * once. For the others it calls handleRequest when the ContextManager reports the context
 * initialized, and otherwise runs contextAction, whose finished events bring the request back to
 * handleRequest or to the fallback propagator. handleRequest asks the context's ScreenNavigator to
 * redirect the Screen, then either launches the retargeted intent or hands a copy to the fallback
 * propagator. Every started intent is announced to the intercept propagator first.
 */
package eu.pelravex.vas.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.collect.Converter;
import app.comparators.Equalities;
import app.parcel.ParcelCreator;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.AbstractEventDispatcher;
import com.dorrebex.android.logic.event.AcceptAllFilter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.action2.ActionHolder;
import eu.pelravex.vas.action2.CallWindowFactories;
import eu.pelravex.vas.action2.ConvertingActionFactory;
import eu.pelravex.vas.action2.EventFiltersKt;
import eu.pelravex.vas.action2.EventGetters;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.action2.ResultEventListener;
import eu.pelravex.vas.action2.SingleTypeActionExecutor;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextConverter;
import eu.pelravex.vas.context.ContextExtra;
import eu.pelravex.vas.context.ContextManager;
import eu.pelravex.vas.context.ContextProvider2;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.query.ActionAdapters;

import launcher.IntentLauncher;

import operation.binding.ResultListener;

public class InContextActivityCaller implements IntentLauncher {

	/**
	 * Keeps only the intent and request code for the fallback path, dropping the app context and
	 * the options bundle. For example, a request with code 7 and options b becomes
	 * IntentRequest(intent, 7) with null extras.
	 */
	private static final Converter<ContextIntentRequest, IntentRequest> requestConverter = new Converter<ContextIntentRequest, IntentRequest>() {
		@Override
		public IntentRequest convert(ContextIntentRequest source) {
			return toRequest(source);
		}
	};

	private IntentLauncher launcher;
	private EventPropagator<? super IntentRequest> interceptPropagator;
	private EventPropagator<? super IntentRequest> fallbackPropagator;
	private ContextManager contextManager;
	private final ValueAction<ContextIntentRequest> contextAction;
	private Context context;

	public InContextActivityCaller(IntentLauncher launcher, StateRegistry stateRegistry, ActionHolder actionHolder,
			EventPropagator<? super IntentRequest> fallbackPropagator, EventPropagator<? super IntentRequest> interceptPropagator, ContextManager contextManager,
			Context context) {
		this.launcher = launcher;
		this.fallbackPropagator = fallbackPropagator;
		this.interceptPropagator = interceptPropagator;
		this.contextManager = contextManager;
		this.context = context;
		// This must come after the field assignments above, because createExecutor passes the
		// current fallbackPropagator into the callback and would capture null if moved earlier.
		this.contextAction = createExecutor(actionHolder, stateRegistry);
	}

	private ResultListener<ContextIntentRequest> createRequestHandler() {
		return new ResultListener<ContextIntentRequest>() {
			@Override
			public void onResult(ContextIntentRequest source) {
				handleRequest(source);
			}
		};
	}

	// loads the requested context first, then handles the request or forwards it to the fallback propagator
	private ValueAction<ContextIntentRequest> createExecutor(ActionHolder actionHolder, StateRegistry stateRegistry) {
		WindowActionCreator<AppContext, Void, EmbAppSelectionResult> loader = CallWindowFactories.embAppContextCreator(actionHolder, stateRegistry, "InContextActivityCaller.LOAD_CONTEXT_ACTION");
		ConvertingActionFactory<ContextIntentRequest, AppContext, Void, EmbAppSelectionResult> factory = new ConvertingActionFactory<>(loader, ContextConverter.INSTANCE);
		Converter paramGetter = EventGetters.paramGetter();
		// The request handler gets the ContextIntentRequest that paramGetter pulls from the event,
		// while the fallback listener gets that parameter passed through paramGetter and then
		// requestConverter.
		MappedResultCallback<OperationResultEvent<?, ContextIntentRequest, ?, ?>, OperationResultEvent<?, ContextIntentRequest, ?, ?>, ContextIntentRequest, IntentRequest> callback = new MappedResultCallback<>(createRequestHandler(),
				paramGetter, ActionAdapters.fromExecutableConsumer(ActionCallbacks.fromEvent(fallbackPropagator)), Functions.compose(paramGetter, requestConverter));
		// Only finished events reach the callback; the dispatcher accepts everything and leaves
		// the filtering to this listener.
		ResultEventListener<OperationResultEvent<?, ContextIntentRequest, ?, ?>> listener = new ResultEventListener<>(callback, EventFiltersKt.finishedPredicate());
		AbstractEventDispatcher<OperationResultEvent<?, ContextIntentRequest, ?, ?>> dispatcher = new SimpleEventDispatcher<>();
		dispatcher.registerListener(AcceptAllFilter.getInstance(), listener);
		// Result events of each executed load go to the dispatcher built above, which is how a
		// loaded context resumes the waiting request.
		return new SingleTypeActionExecutor<>(factory, dispatcher, "InContextActivityCaller.CALL_PARAM_ACTION", new SimpleEventDispatcher<>(),
				Equalities.defaultEquality(), stateRegistry, "InContextActivityCaller.ACTION_EXECUTOR_SAVER_NAME");
	}

	/**
	 * Reads the Screen that putWindow stored, and returns null when the extra is absent or holds
	 * null.
	 */
	static Screen getWindow(Intent intent) {
		return intent.getParcelableExtra("InContextActivityCaller.REQUESTED_ACTIVITY_WINDOW");
	}

	private static IntentRequest toRequest(ContextIntentRequest source) {
		return new IntentRequest(source.getIntent(), source.getRequestCode());
	}

	/**
	 * Marks an intent with the Screen to open, which makes launch route it through context loading
	 * and redirect.
	 */
	public static void putWindow(Screen screen, Intent intent) {
		intent.putExtra("InContextActivityCaller.REQUESTED_ACTIVITY_WINDOW", screen);
	}

	/**
	 * The copy is taken before setClass, so on a redirect the interceptors see the request as
	 * first made while launcher gets the retargeted intent. A Screen with no redirect, or an extra
	 * holding null, goes to the fallback, and no extra at all means a plain launch.
	 */
	private void handleRequest(IntentRequest source) {
		Intent intent = source.getIntent();
		Screen window = getWindow(intent);
		IntentRequest copy = new IntentRequest(new Intent(intent), source.getRequestCode(), source.getExtras());
		if (window != null) {
			AppContext context = ContextExtra.fromIntent(intent);
			ScreenNavigator screenNavigator = contextManager.getContext(context).getOptions();
			Screen redirected = screenNavigator.redirect(window);
			if (redirected != null) {
				Class<? extends Activity> cls = redirected.getActivityClass();
				intent.setClass(this.context, cls);
				dispatch(copy, source);
			} else {
				dispatchDirect(copy);
			}
		} else if (hasWindow(intent)) {
			dispatchDirect(copy);
		} else {
			dispatch(copy, source);
		}
	}

	/**
	 * Announces the copy before starting the source request, so interceptors run ahead of the
	 * launch.
	 */
	private void dispatch(IntentRequest copy, IntentRequest source) {
		interceptPropagator.propagateEvent(copy);
		launcher.launch(source.getIntent(), source.getRequestCode(), source.getExtras());
	}

	private void dispatchDirect(IntentRequest copy) {
		fallbackPropagator.propagateEvent(copy);
	}

	private static boolean hasWindow(Intent intent) {
		return intent.hasExtra("InContextActivityCaller.REQUESTED_ACTIVITY_WINDOW");
	}

	@Override
	public void launch(Intent source, int code, Bundle bundle) {
		IntentRequest request = new IntentRequest(source, code, bundle);
		// Without the Screen extra there is no context to load, and the same object serves as both
		// copy and source.
		if (hasWindow(source)) {
			AppContext appContext = ContextExtra.fromIntent(source);
			if (contextManager.isInitialized(appContext)) {
				handleRequest(request);
			} else {
				// The options bundle travels inside the ContextIntentRequest, so it is still there
				// when the request resumes after loading.
				contextAction.execute(new ContextIntentRequest(appContext, source, code, bundle));
			}
		} else {
			dispatch(request, request);
		}
	}

	@Override
	public void launch(Intent source, int code) {
		launch(source, code, null);
	}

	/**
	 * Carries the AppContext to load alongside the request; it is contextAction's parameter and
	 * can be written to a Parcel.
	 */
	private static class ContextIntentRequest extends IntentRequest implements ContextProvider2 {
		public static final Parcelable.Creator<ContextIntentRequest> CREATOR = new ParcelCreator<>(ContextIntentRequest.class);

		/**
		 * Reads fields in the order writeToParcel writes them: the base request first, then the
		 * app context.
		 */
		protected ContextIntentRequest(Parcel in) {
			super(in);
			appContext = (AppContext) in.readParcelable(AppContext.class.getClassLoader());
		}

		AppContext appContext;

		public ContextIntentRequest(AppContext appContext, Intent intent, int requestCode, Bundle options) {
			super(intent, requestCode, options);
			this.appContext = appContext;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			// Equal only when the base intent filter and request code match and the app contexts
			// are equal or both null; the class check keeps it unequal to a plain IntentRequest.
			if (!super.equals(o)) return false;
			ContextIntentRequest that = (ContextIntentRequest) o;
			return (appContext != null ? !appContext.equals(that.appContext) : that.appContext != null) ? false : true;
		}

		@Override
		public int hashCode() {
			int result = super.hashCode();
			result = 31 * result + (appContext != null ? appContext.hashCode() : 0);
			return result;
		}

		@Override
		public AppContext getAppContext() {
			return appContext;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeParcelable(appContext, 0);
		}
	}
}
