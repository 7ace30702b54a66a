/*
 * Forwards activity start requests to a parent caller and redirects those that name a requested
 * window to the activity class resolved in the intent's context. call sends intents without that
 * extra straight on. For a requested window it resolves at once when the context is already
 * loaded; otherwise it hands a CallParam to an executor built around dispatchWithWindow as its
 * request source. Every forward notifies the indirect listener before the parent is called, and a
 * window that cannot be resolved goes only to the direct listener. createExecutor reads
 * directCallback, so the constructor assigns the callbacks first.
 */
package eu.pelravex.vas.windows.caller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.actions.SingleTypeActionExecutor;
import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.windows.ActivityWindow;

import unnamed.ActionKeys;
import unnamed.ActionMap;
import unnamed.ActionWrappers;
import unnamed.ActivityCaller;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ContextCheckingAction;
import unnamed.ContextIdGetter;
import unnamed.ContextIdProvider;
import unnamed.ContextIds;
import unnamed.ContextLoader;
import unnamed.ContextLoaderFactory;
import unnamed.ContextLoaders;
import unnamed.ContextLoadingAction;
import eu.pelravex.vas.context.ContextManager;
import unnamed.ContextValidators;
import unnamed.EventListener;
import unnamed.ExecutorOptions;
import unnamed.Observable;
import unnamed.ObservableSum;
import unnamed.Observables;
import unnamed.RequestSource;
import eu.pelravex.android.lifecycle.StateSaver;
import unnamed.Supplier;
import unnamed.SupplierComposer;
import unnamed.Suppliers;

public class InContextActivityCaller implements ActivityCaller {

    /**
     * Extra holding the requested ActivityWindow; call tests only that the key is present, not its
     * value.
     */
    private static final String KEY_REQUESTED_WINDOW = "InContextActivityCaller.REQUESTED_ACTIVITY_WINDOW";
    /**
     * Names passed along with executorSaver when createExecutor builds the loader and the
     * executor.
     */
    private static final String KEY_LOAD_CONTEXT_ACTION = "InContextActivityCaller.LOAD_CONTEXT_ACTION";
    private static final String KEY_CALL_PARAM_ACTION = "InContextActivityCaller.CALL_PARAM_ACTION";
    private static final String KEY_EXECUTOR_SAVER_NAME = "InContextActivityCaller.ACTION_EXECUTOR_SAVER_NAME";

    /**
     * A call request paired with the context id read from its intent, and what call passes to the
     * executor when that context is not loaded. The id is parceled after the base fields and is
     * part of equals and hashCode.
     */
    public static class CallParam extends CallWindowEvent implements ContextIdProvider {

        public static final Parcelable.Creator<CallParam> CREATOR = new ClassParcelableCreator<CallParam>(CallParam.class);
        ContextId contextId;

        public CallParam(ContextId contextId, Intent intent, int requestCode) {
            super(intent, requestCode);
            this.contextId = contextId;
        }

        protected CallParam(Parcel in) {
            super(in);
            contextId = in.readParcelable(ContextId.class.getClassLoader());
        }

        @Override
        public ContextId getContextId() {
            return contextId;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(contextId, 0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            CallParam callParam = (CallParam) o;
            // Two params whose ids are both null are equal when their base parts match.
            return contextId != null ? contextId.equals(callParam.contextId) : callParam.contextId == null;
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (contextId != null ? contextId.hashCode() : 0);
            return result;
        }
    }

    /**
     * Drops the context id and rebuilds a plain CallWindowEvent with the same intent and request
     * code for the supplier chain in createExecutor.
     */
    private static final Supplier<CallParam, CallWindowEvent> converter = InContextActivityCaller::toEvent;

    private static CallWindowEvent toEvent(CallParam param) {
        return new CallWindowEvent(param.getIntent(), param.getRequestCode());
    }

    private ActivityCaller parentCaller;
    private EventListener<? super CallWindowEvent> directCallback;
    private EventListener<? super CallWindowEvent> indirectCallback;
    private ContextManager contextManager;
    private Context context;
    private final Observable<CallParam> executor;

    public InContextActivityCaller(ActivityCaller parentCaller, StateSaver executorSaver, ContextLoaderFactory contextLoaderAction,
                                   EventListener<? super CallWindowEvent> direct, EventListener<? super CallWindowEvent> indirect,
                                   ContextManager contextManager, Context context) {
        this.parentCaller = parentCaller;
        this.directCallback = direct;
        this.indirectCallback = indirect;
        this.contextManager = contextManager;
        this.context = context;
        this.executor = createExecutor(contextLoaderAction, executorSaver);
    }

    @SuppressWarnings("unchecked")
    private Observable<CallParam> createExecutor(ContextLoaderFactory contextLoaderAction, StateSaver executorSaver) {
        ContextLoader contextLoadAction = ContextLoaders.create(contextLoaderAction, executorSaver, KEY_LOAD_CONTEXT_ACTION);

        ContextLoadingAction contextLoader = new ContextLoadingAction<>(contextLoadAction, ContextIdGetter.INSTANCE);
        Supplier supplier = Suppliers.create();

        Observables callParamSource = new Observables<>(createRequestSource(), supplier,
                ActionWrappers.wrap(ObservableSum.of(directCallback)), SupplierComposer.compose(supplier, converter));
        ContextCheckingAction contextChecker = new ContextCheckingAction<>(callParamSource, ContextValidators.create());
        ActionMap actionsMap = new ActionMap<>();
        actionsMap.put(ActionKeys.defaultKey(), contextChecker);

        return new SingleTypeActionExecutor<>(contextLoader, actionsMap, KEY_CALL_PARAM_ACTION, new ActionMap<>(),
                ExecutorOptions.DEFAULT, executorSaver, KEY_EXECUTOR_SAVER_NAME);
    }

    private RequestSource<CallParam> createRequestSource() {
        return this::dispatchWithWindow;
    }

    @Override
    public void call(Intent intent, int requestCode) {
        CallWindowEvent event = new CallWindowEvent(intent, requestCode);
        // Without the requested window extra, the same event goes to the indirect listener and to
        // the parent, and no context is consulted.
        if (hasRequestedWindow(intent)) {
            ContextId contextId = ContextIds.fromIntent(intent);
            // A loaded context lets resolution happen now; otherwise the request is deferred
            // through the executor with the id read from the intent.
            if (contextManager.isLoaded(contextId)) {
                dispatchWithWindow(event);
            } else {
                executor.invoke(new CallParam(contextId, intent, requestCode));
            }
        } else {
            dispatchTo(event, event);
        }
    }

    /**
     * There are three outcomes. A window that resolves forwards the original intent with a new
     * target. A window that resolves to null, or an extra stored as null, goes only to
     * directCallback and never reaches the parent. With no extra at all, the call is forwarded
     * untouched.
     */
    private void dispatchWithWindow(CallWindowEvent originalEvent) {
        Intent intent = originalEvent.getIntent();
        ActivityWindow requestedWindow = getRequestedWindow(intent);
        // the copy keeps the original target, the original intent is redirected to the resolved window
        CallWindowEvent event = new CallWindowEvent(new Intent(intent), originalEvent.getRequestCode());
        if (requestedWindow != null) {
            // call comes here directly only after isLoaded returned true for this id.
            ActivityWindow window = contextManager.getContext(ContextIds.fromIntent(intent)).getWindowResolver().resolve(requestedWindow);
            if (window != null) {
                // The constructor's context supplies the package for the explicit component.
                intent.setClass(context, window.getActivityClass());
                dispatchTo(event, originalEvent);
            } else {
                deliver(event);
            }
        } else if (hasRequestedWindow(intent)) {
            deliver(event);
        } else {
            dispatchTo(event, originalEvent);
        }
    }

    private void deliver(CallWindowEvent event) {
        directCallback.onEvent(event);
    }

    /*default*/ static ActivityWindow getRequestedWindow(Intent intent) {
        // Null both when the extra is absent and when it was stored as null, which is why
        // dispatchWithWindow also checks hasRequestedWindow.
        return intent.getParcelableExtra(KEY_REQUESTED_WINDOW);
    }

    private static boolean hasRequestedWindow(Intent intent) {
        return intent.hasExtra(KEY_REQUESTED_WINDOW);
    }

    /**
     * The two events can differ: dispatchWithWindow gives the listener the unmodified copy and the
     * parent the retargeted original.
     */
    private void dispatchTo(CallWindowEvent intentToCallback, CallWindowEvent eventToParent) {
        indirectCallback.onEvent(intentToCallback);
        parentCaller.call(eventToParent.getIntent(), eventToParent.getRequestCode());
    }

    /**
     * Passing a null window still sets the key, so call treats the intent as one requesting a
     * window and, when the context path reaches dispatchWithWindow, it goes only to
     * directCallback.
     */
    public static void putRequestedWindow(ActivityWindow window, Intent intent) {
        intent.putExtra(KEY_REQUESTED_WINDOW, window);
    }
}
