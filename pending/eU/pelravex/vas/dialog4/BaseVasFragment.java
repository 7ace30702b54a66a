/*
 * A fragment base that hands the dialog manager, lifecycle bus, name, intents, activity results
 * and state saving to a FragmentBridge. onCreate builds a LazyContextHolder when the arguments
 * carry a context, creates the bridge, calls onPreCreate, and then waits for the component-created
 * bus. When that bus fires, the bridge is restored and started, onComponentReady runs, and this
 * fragment's own created bus fires for its listeners. onDelegateReady runs later, from
 * onActivityCreated. So the hook order is onPreCreate, then onComponentReady, then
 * onDelegateReady, and methods that forward to delegate need onCreate to have run.
 */
package eu.pelravex.vas.dialog4;

import activity.VasActivityHolder;

import app.events.filter.Predicates;
import app.image.CacheProvider;
import app.image.DrawableCache;
import app.intent.callers.IntentCallerProvider;
import app.intent.callers.IntentLauncher;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import bridge.FragmentBridgeImpl;

import components.Components;
import components.FragmentHolder;

import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.fragments.CreatableComponent;
import com.dorrebex.android.toolkit.lifecycle.LifecycleNotifier;
import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.dialog.HasDialogManager;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.vas.intent.Marker2;
import eu.pelravex.vas.actions.SessionAware;
import eu.pelravex.vas.impl.ScreenComponents;
import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.ContextExtra;
import eu.pelravex.vas.context.ContextManager;
import eu.pelravex.vas.context.LazyContextHolder;

import config.AppSettings;

public class BaseVasFragment extends BaseCurrencyFragment
		implements FragmentHolder, DialogEventListener, HasDialogManager, Named, CacheProvider, SessionAware, IntentCallerProvider, LifecycleNotifier, VasActivityHolder, Marker2, CreatableComponent {

	/**
	 * Returned by getComponentCreatedBus; fired only after the bridge is restored and
	 * onComponentReady has returned.
	 */
	private EventChannel<Void> componentCreatedEvent = ScreenComponents.createBus();
	private FragmentBridge delegate;
	/**
	 * Stays null when the arguments carry no context; getContextHolder still passes it to
	 * Components.resolveContext.
	 */
	private LazyContextHolder lifecycleComponent;
	/**
	 * True when the fragment is recreated from saved state; it is set both in onCreate and in
	 * onActivityCreated.
	 */
	private boolean restored;

	/**
	 * Creates the bridge once per instance, so an override of createDelegate runs at most once.
	 */
	private void ensureDelegate() {
		if (delegate == null) {
			delegate = createDelegate();
		}
	}

	private static ContextData resolveBaseComponent(AppContext ctx) {
		return null;
	}

	private void onComponentCreated(Bundle savedInstanceState, Void event) {
		restoreAndCreate(savedInstanceState);
	}

	private void restoreDelegate(Bundle savedInstanceState) {
		// The bridge is restored and started first; restoreComponent is called on it afterwards.
		ScreenComponents.restoreAndStart(delegate, savedInstanceState);
		delegate.restoreComponent(savedInstanceState, this);
	}

	protected void onComponentReady(Bundle savedInstanceState) {
	}

	/**
	 * onComponentReady sees a restored bridge, and listeners on componentCreatedEvent are notified
	 * only after that hook has returned.
	 */
	private void restoreAndCreate(Bundle savedInstanceState) {
		restoreDelegate(savedInstanceState);
		onComponentReady(savedInstanceState);
		componentCreatedEvent.propagateEvent(null);
	}

	protected FragmentBridge createDelegate() {
		// Uses getActivity(), so it is only valid once the fragment is attached; it is reached
		// from onCreate through ensureDelegate.
		return new FragmentBridgeImpl(this, this, getActivity(), ScreenComponents.activityComponentFactory(getSettingsComponent()), getSettingsComponent());
	}

	protected AppSettings createConfig() {
		return VasContext.getInstance().getConfig();
	}

	@Override
	public DialogManager getDialogManager() {
		return delegate.getDialogManager();
	}

	@Override
	public Fragment getFragment() {
		return this;
	}

	@Override
	public ContextData getContextHolder() {
		return Components.resolveContext(lifecycleComponent, this);
	}

	@Override
	public DrawableCache getCache() {
		// Returns DrawableCache.EMPTY while detached, instead of looking up the cache component.
		if (getActivity() != null) {
			return getComponent(CacheProvider.class).getCache();
		}
		return DrawableCache.EMPTY;
	}

	@Override
	public EventSource<Void> getComponentCreatedBus() {
		return componentCreatedEvent;
	}

	@Override
	public LifecycleEvent getLastLifecycleEvent() {
		return delegate.getLastLifecycleEvent();
	}

	@Override
	public EventSource<LifecycleEvent> getLifecycleBus() {
		return delegate.getLifecycleBus();
	}

	@Override
	public String getName() {
		return delegate.getName();
	}

	protected void onDelegateReady(Bundle savedInstanceState) {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Set before super, so the flag reflects this call's bundle before onDelegateReady runs.
		restored = savedInstanceState != null;
		super.onActivityCreated(savedInstanceState);
		onDelegateReady(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After super, results are dispatched to the bridge's handlers for the request code.
		delegate.getActivityResults().dispatch(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		restored = savedInstanceState != null;
		super.onCreate(savedInstanceState);
		AppContext ctx = ContextExtra.fromBundle(this.getArguments());
		ContextManager manager = VasContext.getInstance().getSettings();
		if (ctx != null) {
			// Builds the context holder only when the arguments carry a context, with a store made
			// from createConfig().
			lifecycleComponent = new LazyContextHolder((context) -> resolveBaseComponent(context), manager, ctx, ScreenComponents.createStore(createConfig()));
		}
		// The bridge must exist before onPreCreate, because subclasses use getBridge() there.
		ensureDelegate();
		onPreCreate();
		// Further setup waits for the component-created bus; the saved bundle is captured for
		// restoreAndCreate.
		getComponent(CreatableComponent.class).getComponentCreatedBus().registerListener(Predicates.anything(), event -> onComponentCreated(savedInstanceState, event));
	}

	@Override
	public void onDialogEvent(DialogEvent event, DialogFragment sender) {
		getDialogManager().onDialogEvent(event, sender);
	}

	@Override
	public void onLifecycleStart() {
	}

	protected void onPreCreate() {
	}

	@Override
	public void onLowMemory() {
		// The bridge is notified before the framework handles low memory.
		delegate.notifyLowMemory();
		super.onLowMemory();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The bridge writes its state before super saves the fragment's own state.
		delegate.saveState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public FragmentBridge getBridge() {
		return delegate;
	}

	@Override
	public IntentLauncher getIntentCaller() {
		return delegate.getIntentCaller();
	}

	@Override
	public void restoreState(Bundle savedInstanceState) {
	}
}
