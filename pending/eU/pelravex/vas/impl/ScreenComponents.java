package eu.pelravex.vas.impl;

import app.collect.Converter;
import app.collect.Factory;
import app.debounce.Debouncer;
import app.debounce.NoOpListener;
import app.debounce.SwipeRefreshController;
import app.lifecycle5.Lifecycle2;
import app.operations.LocalStorage;
import config.AppSettings;
import app.view2.DecorViewProvider;
import app.view2.ViewProviders;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dorrebex.android.logic.event.AcceptAllFilter;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.toolkit.fragments.CreatableComponent;

import eu.pelravex.vas.actions.SessionAware;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.ContextWrapper2;
import eu.pelravex.vas.embapp2.AppContextCreator;
import eu.pelravex.vas.fragment.FunctionAdapter;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.refresh.SwipeRefreshDebouncer;

/**
 * Collection of methods creating different elements of user interface in application
 *
 */
public final class ScreenComponents {
	
	/**
	 * Always yields the no-op listener, so screens built with it show no progress.
	 */
	private static final Factory<Lifecycle2, Object> DEFAULT_FACTORY = ConstantValue.create(NoOpListener.INSTANCE);
	
	/**
	 * Creates a converter from {@link AppContext} to {@link ContextData} using the given settings
	 */
	public static Converter<AppContext,ContextData> createStore(AppSettings settings){
		// The settings are captured when the converter is built. Later changes to the caller's
		// variable are not seen.
		return Functions.compose(LocalStorage::resolveContext,FunctionAdapter.of(new AppContextCreator(settings)));
	}
	
	/**
	 * Creates a factory returning the progress of the session of the given navigator.
	 * 
	 * @param navigator		navigator providing the session
	 */
	public static Factory<? extends Lifecycle2,? super BaseAppComponentHelper> activityComponentFactory(SessionAware navigator){
		// The helper argument is ignored. Progress comes from the navigator's session at the
		// moment the factory is invoked.
		return h -> createNavigator(navigator, h);
	}
	/**
	 * @see CreatableComponent
	 */
	public static EventChannel<Void> createBus(){
		return CreatableComponent.Companion.createBus();
	}
	/**
	 * Creates a controller for the given navigation router using the default progress display
	 * created by {@link #createDefaultProgress()}.
	 */
	public static CardContentRenderer createController(NavigationRouter navigator){
		return createControllerWith(navigator, createDefaultProgress());
	}
	/**
	 * @see #createController(NavigationRouter)
	 */
	public static CardContentRenderer createControllerWith(NavigationRouter navigator, Factory<? extends Lifecycle2,? super BaseAppComponentHelper> progressDisplay){
		// The same router fills three of the renderer's roles.
		return new CardContentRenderer(navigator,navigator,progressDisplay,navigator);
	}
	/**
	 * Creates a fragment bridge using the progress of the fragment's session.
	 */
	public static FragmentBridge createActivityController(FragmentBase gs){
		return createActivityControllerWith(gs, activityComponentFactory(gs.getSessionAware()));
	}
	/**
	 * @see #createActivityController(FragmentBase)
	 */
	public static FragmentBridge createActivityControllerWith(FragmentBase gs, Factory<? extends Lifecycle2,? super BaseAppComponentHelper> progressDisplay){
		return new FragmentBridge(gs,gs.getActivity(),progressDisplay,gs.getSessionAware());
	}
	/**
	 * Attaches application context instance to a fragment navigator
	 */
	public static FragmentBridge attachParams(FragmentBridge ac, AppContext ctx){
		// Replaces any context provider set earlier on the bridge.
		ac.setContextProvider(new ContextWrapper2(ctx));
		return ac;
	}
	
	public static Lifecycle2 createRoot(Activity ctx){
		return new SwipeRefreshController(ViewProviders.identifiedProvider(android.R.id.content, new DecorViewProvider(ctx)));
	}
	
	private static Lifecycle2 createNavigator(SessionAware navigator, BaseAppComponentHelper h){
		return navigator.getSession().getProgress();
	}
	
	private static Lifecycle2 createProgressFactory(BaseAppComponentHelper h){
		FragmentActivity activity = h.getActivity();
		Lifecycle2 progress = h.getWorkerSettings().getUiSettings().getProgressFactory().create(activity);
		// The refresh debouncer gets the progress as a swipe controller only when it is one,
		// otherwise null.
		h.createRefreshEvents().registerListener(AcceptAllFilter.getInstance(),new SwipeRefreshDebouncer(progress instanceof SwipeRefreshController?(SwipeRefreshController)progress:null,h ,800L));
		// Callers receive the debounced wrapper, not the raw progress created above.
		return new Debouncer(progress, 500);
	}
	
	public static void restoreAndStart(BaseAppComponentHelper c, Bundle savedInstanceState){
		// State is restored before initialization, so initialization works on the restored values.
		c.onRestoreState(savedInstanceState);
		c.ensureInitialized();
	}
	
	/**
	 * Creates a factory of the progress display of the helper's activity.
	 */
	public static Factory<? extends Lifecycle2, ? super BaseAppComponentHelper> createDefaultProgress(){
		return h -> createProgressFactory(h);
	}
	/**
	 * Creates a controller without progress display and starts it.
	 */
	public static CardContentRenderer createAndStart(NavigationRouter nav){
		CardContentRenderer result = createControllerWith(nav,DEFAULT_FACTORY);
		// Unlike createController, the renderer is started before it is returned.
		result.start();
		return result;
	}
	/**
	 * Creates a fragment bridge without progress display.
	 */
	public static FragmentBridge createDefault(FragmentBase navigator){
		return ScreenComponents.createActivityControllerWith(navigator, DEFAULT_FACTORY);
	}
	
	/**
	 * Creates a converter from {@link AppContext} to {@link ContextData} using the settings of the navigation router
	 */
	public static Converter<AppContext,ContextData> createStoreForActivity(NavigationRouter router){
		return createStore(router.getAppSettings());
	}
	
	/**
	 * Creates a converter from {@link AppContext} to {@link ContextData} using the settings of the fragment
	 */
	public static Converter<AppContext,ContextData> createStoreForFragment(FragmentBase navigator){
		return createStore(navigator.getAppSettings());
	}
}
