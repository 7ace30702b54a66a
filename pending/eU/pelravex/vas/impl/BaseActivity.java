/*
 * Base Android activity that hands most of its work to a DelegateHost and a WindowContextProvider
 * built in onCreate, and gives subclasses helpers for fragments, titles, options menus, strings
 * and currency. onCreate sets up the orientation, root flag, window name, context provider and
 * delegate before calling super.onCreate. After that it sets the content, title and the intent's
 * action, then registers the window. The later lifecycle callbacks forward to that same delegate.
 * Titles pass through a title converter before they reach the action bar or the window, and the
 * window name, string provider and currency are resolved lazily from the window context and cached
 * in fields.
 */
package eu.pelravex.vas.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.vas.R;
import eu.pelravex.vas.actions.ParcelableDynamicAction;
import eu.pelravex.vas.app.context.AppSettings;
import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;
import eu.pelravex.vas.windows.ActivityWindow;

import java.util.Currency;

import unnamed.DialogResult;
import unnamed.DialogHandler;
import unnamed.DialogDismissListener;
import unnamed.Observable;
import unnamed.ActionIntents;
import unnamed.ActionEvent;
import unnamed.WindowName;
import unnamed.WindowInfo;
import unnamed.WindowContextProvider;
import unnamed.WindowContext;
import unnamed.WindowFactory;
import unnamed.ActivityDelegateFactory;
import unnamed.ContextIdResolver;
import unnamed.ActionEventListener;
import unnamed.Supplier;
import unnamed.PreferenceStore;
import unnamed.CurrencyResolver;
import unnamed.WindowComponent;
import unnamed.TitleConverters;
import unnamed.ContextSource;
import unnamed.OptionsItemHandler;
import unnamed.PermissionList;
import unnamed.StateHolderImpl;
import reactive.streams.Subscriber;
import unnamed.ValueSource;
import unnamed.WindowHost;
import unnamed.ActivityHost;
import unnamed.ActivityDelegate;
import unnamed.ActionHost;
import unnamed.ResultHost;
import unnamed.StateHolder;
import unnamed.AppComponents;
import unnamed.DelegateFactoryImpl;
import unnamed.DelegateHost;
import unnamed.PermissionAware;
import unnamed.ActivityHelpers;
import unnamed.InputDelegate;
import app.navigation18.Navigator;
import unnamed.DialogAware;
import unnamed.ListEvent;
import com.dorrebex.android.restcommunication.results.ResultEvent;
import unnamed.DisplayInfo;
import unnamed.ResourceStringProvider;
import app.startup4.AppInitializer;
import unnamed.DefaultStringProvider;
import unnamed.ActivityLifecycle;
import unnamed.TextProvider;
import unnamed.ViewLookup;
import com.calnono.one.torladex.ui.feature.unaccounteddetail.FragmentSupplier;
import unnamed.FragmentHelper;
import unnamed.FragmentAware;
import com.dorrebex.android.toolkit.optionsmenu.OptionsMenu;
import unnamed.OptionsMenuHelper;
import unnamed.OptionsItemDispatcher;
import unnamed.ChildScrollCallback;
import unnamed.SwipeRefreshIds;
import unnamed.ThemeResolver;
import unnamed.Logger;
import eu.pelravex.vas.util.ViewUtils;
import com.google.firebase.sessions.SessionInfo;
import unnamed.SessionAware;
import unnamed.WindowNamed;

public class BaseActivity extends AppCompatActivity implements DialogDismissListener, ActionEventListener, ContextSource, WindowHost, ActivityHost, ActionHost, ResultHost, DelegateHost.Listener, PermissionAware, DialogAware, ActivityLifecycle, FragmentAware, SessionAware, WindowNamed {

    /**
     * Bundle key under which onSaveInstanceState stores windowName and restoreWindowName reads it
     * back on recreation.
     */
    private static final String WINDOW_NAME_KEY = "BaseActivity.WINDOW_NAME";
    private final FragmentHelper fragmentHelper = new FragmentHelper(this);
    private final OptionsMenuHelper optionsMenuHelper = new OptionsMenuHelper(this);
    private final OptionsItemDispatcher optionsItemHandler = new OptionsItemDispatcher();
    /**
     * Receives the saved bundle in onPostCreate, after super.onPostCreate, so it holds null on a
     * fresh start.
     */
    private final StateHolder<Bundle> savedStateHolder = new StateHolderImpl<Bundle>();
    /**
     * Only set in onConfigurationChanged, so it reflects changes that happen after creation rather
     * than the starting configuration.
     */
    private final StateHolder<Configuration> configurationHolder = new StateHolderImpl<Configuration>();
    private DelegateHost delegate;
    private WindowContextProvider contextProvider;
    /**
     * Set by onRestart and also by onActivityResult, and never cleared again for this instance.
     */
    private boolean restarted;
    /**
     * Only onActivityResult sets this flag, and nothing resets it.
     */
    private boolean resultReceived;
    private String windowName;
    private TextProvider stringProvider;
    private Currency currency;
    private boolean asRoot;
    private int themeResId;
    /**
     * Null until onCreate assigns it, and setTitle dereferences it, so a title must not be set
     * before that point in onCreate.
     */
    private Supplier<? super CharSequence, ? extends CharSequence> titleConverter;
    private TextProvider defaultStringProvider = new DefaultStringProvider(this);
    /**
     * first launch should trigger intent processing
     */
    private boolean firstLaunch;
    /**
     * Exposed through getVoidResult and set to null as the last-but-one step of onCreate, after
     * the delegate has been told the activity was created.
     */
    private StateHolder<Void> voidResult = ActivityHelpers.emptyHolder();

    @Override
    public InputDelegate getFragmentDelegate() {
        return getDelegate();
    }

    @Override
    public ActivityDelegate getActivityDelegate() {
        return getDelegate();
    }

    @Override
    public FragmentSupplier getFragmentSupplier() {
        return getFragmentHelper();
    }

    public ActivityDelegateFactory createFactory() {
        return new DelegateFactoryImpl(getWindowComponent(), this);
    }

    public boolean readAsRootExtra() {
        // Absent extra yields false; the value is stored in asRoot and reported by isRootActivity.
        return getIntent().getBooleanExtra("WindowCaller.AS_ROOT", false);
    }

    private void applyRequestedOrientation() {
        // An orientation already requested, for example from the manifest, is kept; only an
        // unspecified one takes the value from the window component's navigators.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(getWindowComponent().getNavigators().getOrientation().getValue());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before every component lookup below, including the orientation and the window
        // context.
        AppInitializer.init();
        Logger.log("Activity: " + this.getClass().getName());

        applyRequestedOrientation();
        asRoot = readAsRootExtra();
        // No saved state means a fresh launch; a recreation after a configuration change or
        // process death has a bundle.
        firstLaunch = savedInstanceState == null;
        restoreWindowName(savedInstanceState);
        // The context provider and delegate are built before super.onCreate so that anything the
        // framework restores during it, such as fragments asking for getFragmentDelegate, can find
        // them already set.
        contextProvider = new WindowContextProvider(createFactory(), getWindowFactory(), getContextId(), ActivityHelpers.windowContextOf(this));
        delegate = createDelegate();
        // Registers this activity as a DelegateHost listener before any delegate notifications are
        // sent.
        delegate.addListener(this);
        super.onCreate(savedInstanceState);
        // Delegate state is restored only after super.onCreate has restored the framework's own
        // state.
        ActivityHelpers.restoreState(delegate, savedInstanceState);
        // Must come before applyTitle, because setTitle runs every title through this converter.
        titleConverter = createTitleConverter();
        // Content and action bar mode are applied before the title so that setTitle can send it to
        // the support action bar when the chosen mode provides one.
        initContent();
        delegate.attachState(savedInstanceState, this);
        themeResId = ThemeResolver.resolveTheme(this);
        applyTitle();
        // Only a fresh creation publishes the intent's action, so a recreated activity does not
        // replay it; onNewIntent always publishes.
        dispatchIntentAction(savedInstanceState == null, getIntent());
        onBundleRestored(savedInstanceState);
        delegate.notifyCreated();
        voidResult.set(null);
        registerWindowIfFresh(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to a running activity always has its action published to the
        // action queue.
        dispatchIntentAction(true, intent);
    }

    private void registerWindowIfFresh(Bundle savedInstanceState) {
        // The creation route runs once per fresh launch and is skipped when the activity is
        // rebuilt from saved state.
        if (savedInstanceState == null) {
            delegate.getRouter().routes().creation().apply(createCurrentWindowInfo());
        }
    }

    /**
     * Hook for subclasses, called from onCreate with the saved bundle, which is null on a fresh
     * start.
     */
    public void onBundleRestored(Bundle bundle) {

    }

    @Override
    public ValueSource<Void> getVoidResult() {
        return voidResult;
    }

    private void applyTitle() {
        final CharSequence text = getTitleText();
        // A null title from the window context leaves the activity's current title untouched.
        if (text != null) {
            setTitle(text);
        }
    }

    /**
     * @return the title taken from the window context
     */
    public CharSequence getTitleText() {
        return getWindowContext().getTitle();
    }

    public void finishWithResult(int code) {
        // The result code is set before finish, so it is in place when the finish override clears
        // the delegate's result holder.
        setResult(code);
        finish();
    }

    private void dispatchIntentAction(boolean onCreate, Intent intent) {
        // A false flag means nothing is published.
        if (onCreate) {
            ParcelableDynamicAction action = ActionIntents.getAction(intent);
            if (action != null) {
                getActionQueue().publish(action);
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        savedStateHolder.set(savedInstanceState);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        restarted = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final boolean result = super.onCreateOptionsMenu(menu);
        optionsMenuHelper.inflate(menu, getMenuInflater());

        // re-apply the theme on API level 15
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            setTheme(themeResId);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dispatcher gets the first chance; only when it reports the item as unhandled does
        // the framework's default handling run.
        return optionsItemHandler.handle(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Every title, including the one from applyTitle, is converted first; it then goes to the
        // support action bar when one exists, or to the window title otherwise.
        CharSequence converted = titleConverter.getFrom(title);
        if (getSupportActionBar() == null) {
            super.setTitle(converted);
        } else {
            getSupportActionBar().setTitle(converted);
        }
    }

    protected Supplier<? super CharSequence, ? extends CharSequence> createTitleConverter() {
        return TitleConverters.forActivity(this);
    }

    private WindowContext createDefaultWindowContext() {
        // Builds a new context from the window factory for this activity's context id on each
        // call.
        return getWindowFactory().create(getContextId());
    }

    protected ContextId getContextId() {
        // The context id is read from the current intent, so it follows whatever intent is set on
        // the activity.
        return ContextIdResolver.fromIntent(getIntent());
    }

    public WindowComponent getWindowComponent() {
        return getComponentsFactory().getWindowComponent();
    }

    public AppComponents getComponentsFactory() {
        return AppComponents.getInstance();
    }

    public DelegateHost createDelegate() {
        return ActivityHelpers.delegateOf(this);
    }

    /**
     * Sets the content view and applies the action bar mode.
     */
    protected void initContent() {
        setContentLayout();
        // The action bar mode is applied after the layout is set, so it works on the inflated
        // content view.
        getActionBarMode().apply(this);
    }

    protected void setContentLayout() {
        setContentView(getLayoutResource());
    }

    @LayoutRes
    public int getLayoutResource() {
        return R.layout.vas_one_fragment_activity;
    }

    @Override
    public WindowContext getWindowContext() {
        // When the provider returns null, a new default context is created on every call and is
        // not cached.
        final WindowContext contextOrNull = contextProvider.resolveContext();
        return contextOrNull == null ? createDefaultWindowContext() : contextOrNull;
    }

    public AppSettings getAppSettings() {
        return getWindowContext().getSettings();
    }

    public WindowFactory getWindowFactory() {
        return getComponentsFactory().getWindowFactory();
    }

    @Override
    public String getWindowName() {
        // Computed once: when no window is registered for this class the empty string is stored,
        // so later calls skip the search.
        if (windowName == null) {
            ActivityWindow result = getWindowContext().getWindows().findByActivityClass(this.getClass());
            windowName = result != null ? result.getWindowName() : "";
        }
        return windowName;
    }

    private void restoreWindowName(Bundle savedInstanceState) {
        // Fills the name only while it is still null; a null stored in the bundle leaves it null
        // so that getWindowName computes it again.
        if (savedInstanceState != null && windowName == null) {
            windowName = savedInstanceState.getString(WINDOW_NAME_KEY);
        }
    }

    public DelegateHost getDelegate() {
        return delegate;
    }

    public void setDelegate(DelegateHost delegate) {
        // Used by setupWindowInit; every later call that forwards to the delegate, including
        // lifecycle notifications, reaches the new one.
        this.delegate = delegate;
    }

    /**
     * Action bar mode applied in {@link #initContent()}.
     * Check out {@link eu.pelravex.vas.impl.ActionBarMode} for details
     *
     * @return action bar mode
     */
    public ActionBarMode getActionBarMode() {
        return ActionBarMode.ACTION_BAR;
    }

    public void onConfigureTransaction(FragmentTransaction transaction) {
    }

    public final void addFragment(FragmentTransaction transaction, Fragment fragment, String tag) {
        // Adds to the container from getContainerId; the two-argument overload passes a null tag.
        transaction.add(getContainerId(), fragment, tag);
    }

    public final void addFragment(FragmentTransaction transaction, Fragment fragment) {
        addFragment(transaction, fragment, null);
    }

    @Override
    public void onSavedState(Bundle bundle) {
    }

    @Override
    public void commitPendingFragments() {
        // Starts an empty transaction that subclasses fill in onConfigureTransaction.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        onConfigureTransaction(transaction);
        transaction.commit();
        // Runs the committed transaction at once, so the fragments are attached when this method
        // returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    public boolean wasRestarted() {
        return restarted;
    }

    public boolean wasResultReceived() {
        return resultReceived;
    }

    public FragmentHelper getFragmentHelper() {
        return fragmentHelper;
    }

    public void replaceFragment(Fragment fragment, String tag) {
        replaceFragment(fragment, tag, getContainerId());
    }

    protected void replaceFragment(Fragment fragment, String tag, int layoutId) {
        replaceFragmentWithStack(fragment, tag, layoutId, true);
    }

    protected void removeFragmentAndHide(Fragment fragment, int layoutId) {
        removeFragment(fragment);
        // The container is hidden right away, although the committed removal runs asynchronously.
        final View viewById = findViewById(layoutId);
        if (viewById != null) {
            viewById.setVisibility(View.GONE);
        }
    }

    protected void removeFragment(Fragment fragment) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * Replaces the fragment in the given container, optionally adding the transaction to the back stack.
     *
     * @param fragment the fragment
     * @param tag the tag
     * @param layoutId the layout id
     */
    private void replaceFragmentWithStack(Fragment fragment, String tag, int layoutId, final boolean addToBackStack) {
        // Replaces whatever fragment is in the container identified by layoutId.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(layoutId, fragment, tag);
        if (addToBackStack) {
            // The back-stack entry is named by the tag, so pressing back restores the fragment
            // that was replaced.
            transaction.addToBackStack(tag);
        }
        transaction.commit();
        // set next fragment visible, if it was initially hidden
        showContainer(layoutId);
    }

    private void showContainer(int layoutId) {
        // Makes the container visible right after commit, so a container hidden by
        // removeFragmentAndHide shows again when a new fragment is placed in it.
        ViewUtils.setVisible(findViewById(layoutId), true);
    }

    /**
     * Replaces the fragment without adding the transaction to the back stack.
     */
    protected void replaceFragmentWithoutStack(Fragment fragment, String tag, int layoutId) {
        replaceFragmentWithStack(fragment, tag, layoutId, false);
    }

    public int getContainerId() {
        return R.id.fragment_container;
    }

    public final <F> F findFragmentByTag2(String tag) {
        // The cast is unchecked, so a wrong type only fails as a ClassCastException where the
        // caller assigns the result; an unknown tag gives null.
        return (F) getSupportFragmentManager().findFragmentByTag(tag);
    }

    public OptionsMenu getOptionsMenuHelper() {
        return optionsMenuHelper;
    }

    @Override
    public DialogHandler getDialogHandler() {
        return delegate.getDialogHandler();
    }

    protected boolean isFirstLaunch() {
        return firstLaunch;
    }

    @Override
    public void onDialogEvent(DialogResult result, DialogFragment dialog) {
        getDialogHandler().onDialogEvent(result, dialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both flags are set before dispatch, so receiving a result also counts as a restart.
        resultReceived = true;
        restarted = true;
        super.onActivityResult(requestCode, resultCode, data);
        // ActivityHelpers handles the result first, and the delegate's handler runs only when it
        // reports the result as unhandled.
        if (!ActivityHelpers.handleResult(requestCode, resultCode, data, this)) {
            delegate.getActivityResultHandler().handle(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // onStateNotSaved marks the fragment state as no longer saved, so permission handlers can
        // commit fragment transactions without a state-loss error.
        onStateNotSaved();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The delegate's permission handler runs after the framework has dispatched the result to
        // fragments.
        delegate.getPermissionHandler().handle(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy notify the delegate before super, while start and resume notify
        // it after super, so the delegate sees the steps in mirrored order.
        delegate.notifyPaused();
        super.onPause();
    }

    public Context getThemedContext() {
        return getThemedContextOf(this);
    }

    protected static Context getThemedContextOf(AppCompatActivity activity) {
        final ActionBar actionBar = activity.getSupportActionBar();
        // Uses the action bar's themed context when there is one and falls back to the activity
        // itself.
        return actionBar != null ? actionBar.getThemedContext() : activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resume route is applied with the current window info before the delegate hears of
        // the resume.
        delegate.getRouter().routes().resume().apply(createCurrentWindowInfo());
        delegate.notifyResumed();
    }

    private WindowInfo createCurrentWindowInfo() {
        // The formatter's result is cast to String, so a formatter returning any other type throws
        // here.
        final String name = (String) getWindowComponent().getNameFormatter().getFrom(this);
        return new WindowInfo(new WindowName(name));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // windowName can still be null here if getWindowName was never called; restoreWindowName
        // then leaves it null.
        outState.putString(WINDOW_NAME_KEY, windowName);
        // Delegate state is written before super, into the same bundle that onCreate later passes
        // to ActivityHelpers.restoreState and attachState.
        delegate.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.notifyStarted();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configurationHolder.set(newConfig);
    }

    @Override
    protected void onStop() {
        delegate.notifyStopped();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        delegate.notifyDestroyed();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public SessionInfo getSessionInfo() {
        return getDelegate().getSessionInfo();
    }

    @Override
    public String getName() {
        return getDelegate().getName();
    }

    @Override
    public ValueSource<LifecycleEvent> getLifecycleSignal() {
        return delegate.getLifecycleSignal();
    }

    @Override
    public LifecycleEvent getLifecycleEvent() {
        return delegate.getLifecycleEvent();
    }

    public Observable<ParcelableDynamicAction> getActionQueue() {
        return delegate.getActionQueue();
    }

    public OptionsItemHandler getOptionsItemHandler() {
        return optionsItemHandler;
    }

    public ValueSource<Bundle> getSavedStateHolder() {
        return savedStateHolder;
    }

    public ValueSource<Configuration> getConfigurationHolder() {
        return configurationHolder;
    }

    @Override
    public boolean isRootActivity() {
        return asRoot;
    }

    public PreferenceStore getLocaleProvider() {
        return getComponentsFactory().getPreferenceStore();
    }

    public String getString2(int index) {
        return getStringProvider().getString(index);
    }

    public TextProvider getStringProvider() {
        if (stringProvider == null) {
            // Built on first use from the window context at that moment and reused afterwards.
            stringProvider = new ResourceStringProvider(getResources(), getWindowContext());
        }
        return stringProvider;
    }

    public TextProvider getDefaultStringProvider() {
        return defaultStringProvider;
    }

    @Override
    public Navigator createNavigator() {
        return getWindowComponent().getNavigators().create(this);
    }

    @Override
    public void onActionEvent(ActionEvent action) {

    }

    @Override
    public void onResultEvent(ResultEvent<Void, Void> result) {

    }

    public void setupWindowInit() {
        // Replaces the delegate with its child, so dialogs, results, lifecycle notifications and
        // the action queue all go to the child from now on.
        setDelegate(delegate.getChildDelegate());
    }

    public void setupSwipeRefresh() {
        setupWindowInit();
        // The view with SwipeRefreshIds.getLayoutId must be a FixedSwipeRefreshLayout or this cast
        // throws; the scroll callback is built from the android.R.id.list view.
        FixedSwipeRefreshLayout swipe = (FixedSwipeRefreshLayout) ViewUtils.findView(this, SwipeRefreshIds.getLayoutId());
        swipe.setOnChildScrollUpCallback(new ChildScrollCallback(ViewLookup.find(android.R.id.list, this)));
    }

    @SuppressWarnings("unchecked")
    public void subscribeToEvents(Subscriber<? super ListEvent> target) {
        // Passes the delegate that is current at call time, so setupWindowInit must run first if
        // the child's events are wanted.
        SwipeRefreshIds.subscribe(target, delegate.getEvents(), this);
    }

    @SuppressWarnings("unchecked")
    <T> T findFragmentByName(String name) {
        return findFragmentInManager(name, getSupportFragmentManager());
    }

    @SuppressWarnings("unchecked")
    static <T> T findFragmentInManager(String name, FragmentManager fm) {
        // Only fragments that implement FragmentLookup are asked, and each searches below itself;
        // the first non-null answer in the manager's list order wins, and a null list counts as
        // empty.
        for (Fragment fragment : PermissionList.orEmpty(fm.getFragments())) {
            if (fragment instanceof FragmentLookup) {
                T deeperResult = ((FragmentLookup) fragment).findFragmentByName(name);
                if (deeperResult != null) {
                    return deeperResult;
                }
            }
        }
        return null;
    }

    public Currency getCurrency() {
        if (currency == null) {
            // Resolved from the window context on first call and cached for the rest of the
            // activity's life.
            currency = CurrencyResolver.getCurrency(getWindowContext());
        }
        return currency;
    }

    @Override
    public void finish() {
        // Clears the delegate's result holder before finishing, including when finish is reached
        // through finishWithResult.
        getDelegate().getResultHolder().set(null);
        super.finish();
    }

    public DisplayInfo getDisplayInfo() {
        return getDelegate().getDisplayInfo();
    }
}
