/*
 * Hosts a screen as a fragment and drives it through the fragment lifecycle. onAttach finds the
 * listener, onCreateView asks the subclass for its view holder and inflates that holder's layout,
 * and onViewCreated injects, builds the error-dialog delegate, collects the subclass's use case
 * callbacks, binds the holder and then calls the onViewCreated and loadViewData hooks.
 * onDestroyView cuts off every collected callback. The remaining methods wrap the injected
 * analytics, loading, dialog, vibration and session collaborators for subclasses.
 */
package es.landatec.apps.mobile.android.base.presenters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import analytics2.AnalyticsTracker;
import app.activity.BaseActivity;
import app.dependencies.UseCaseProvider;
import app.di.usecase.ApplicationComponent2;
import app.resources5.LocalizedStrings;
import app.resources5.ResourceIds2;
import app.ui.lifecycle.BackPressHandler;
import app.util.android.VibrationUtils;
import app.viewmodel2.ViewModelFactory;

import com.calnono.one.components.manager.loader.LoadingFragmentManager;
import com.calnono.one.components.manager.loader.model.LoadingType;
import com.calnono.one.domain.common.manager.datetime.TimeManager;
import com.calnono.one.domain.type.logout.LogoutCasesType;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.domain.usecase.legacy.UseCaseHandler;
import com.calnono.one.presentation.manager.image.ImageManager;
import com.calnono.one.presentation.manager.toolbar.ToolbarManager;
import com.calnono.one.presentation.type.vibration.VibrationType;
import com.calnono.one.sessionmanager.ui.SessionManager;

import es.landatec.apps.domain.use_cases.UseCaseFactory;
import es.landatec.apps.mobile.android.base.dialogs.GenericDialogFragment;

import permission.PermissionRequester;
import presenter.DebouncedClickPresenter;
import ui.error.DialogErrorHandler;
import ui.header.StickyMarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the screens written as fragment presenters: the fragment holds its injected
 * collaborators (BasePresenterInjector fills them through the setters below), creates its view
 * holder, and runs its use cases through the presenter component's handler.
 */
public abstract class BasePresenter<ListenerType> extends Fragment
        implements DialogErrorHandler.UnauthorizedListener, BackPressHandler {

    /**
     * Holds the concrete subclass's simple name, so a subclass named LoginPresenter gets
     * "LoginPresenter", not "BasePresenter".
     */
    protected final String tag = this.getClass().getSimpleName();

    /**
     * Set through setComponent and handed to the view holder in onViewCreated, so it must be set
     * before then.
     */
    protected PresenterDependencies coreComponent;

    /**
     * Rebuilt by injectDependencies on each onViewCreated; null before the first view is created.
     */
    protected ApplicationComponent2 presenterComponent;

    protected ToolbarManager toolbarManager;

    protected UseCaseFactory useCases;

    protected UseCaseProvider useCaseProvider;

    protected LoadingFragmentManager loadingFragmentManager;

    protected PermissionRequester permissionManager;

    protected TimeManager timeManager;

    protected LocalizedStrings appConfig;

    protected AnalyticsTracker analytics;

    protected Context appContext;

    protected SessionManager sessionManager;

    protected ImageManager imageManager;

    protected ViewModelFactory viewModelFactory;

    protected UseCaseHandler useCaseHandler;

    /**
     * Created in initDelegate, so the dialog helpers below work only after onViewCreated has run.
     */
    protected DialogErrorHandler dialogHelper;

    /**
     * Replaced on every onCreateView, so each new view gets a fresh holder.
     */
    protected DebouncedClickPresenter<?> viewHolder;

    /**
     * Filled in onAttach unless already set; it can stay null.
     */
    protected ListenerType listener;

    /**
     * Starts empty so the loop in onDestroyView does nothing if onViewCreated never ran.
     */
    protected List<UseCaseCallback> callbacks = new ArrayList<>();

    //region Abstract methods
    protected abstract DebouncedClickPresenter<?> createViewHolder();
    //endregion

    //region Template methods
    protected int getLayoutId() {
        // Reads the view holder, so it is valid only after createViewHolder, which is why
        // onCreateView assigns the holder first.
        return viewHolder.getLayoutId();
    }

    protected UseCaseCallback[] createUseCaseCallbacks() {
        // The default empty array leaves callbacks empty, and onDestroyView then has nothing to
        // disable.
        return new UseCaseCallback[0];
    }

    protected void injectFeature() {
        // stub
    }

    protected void onViewCreated() {
        // stub
    }

    protected void loadViewData() {
        // stub
    }
    //endregion

    //region Initialization
    protected void injectDependencies() {
        // The host activity must be a BaseActivity, as for the dialogs' base.
        presenterComponent = getBaseActivity().getComponent().presenterComponent().module(
                new ApplicationComponent2.FragmentModule(this)).build();
        // The cast through the raw type lets the component's inject method, typed for
        // BasePresenter<StickyMarker>, take any BasePresenter; generics are erased, so nothing
        // checks ListenerType at run time.
        presenterComponent.inject((BasePresenter<StickyMarker>) (BasePresenter) this);
        useCaseHandler = presenterComponent.presenterUseCaseHandler();
        // Runs last, so subclass overrides already see presenterComponent and useCaseHandler.
        injectFeature();
    }

    private void initDelegate() {
        // Passes this presenter, which implements UnauthorizedListener, so an unauthorized error
        // reaches onUnauthorized.
        dialogHelper = new DialogErrorHandler(this.getContext(), this.getChildFragmentManager(), this);
    }

    private void initCallbacks() {
        // Arrays.asList returns a fixed-size list, so adding to or removing from callbacks
        // afterwards throws UnsupportedOperationException.
        callbacks = Arrays.asList(createUseCaseCallbacks());
    }
    //endregion

    //region Setters (BasePresenterInjector)
    public void setComponent(PresenterDependencies component) {
        this.coreComponent = component;
    }

    public void setToolbarManager(ToolbarManager toolbarManager) {
        this.toolbarManager = toolbarManager;
    }

    public void setUseCases(UseCaseFactory useCases) {
        this.useCases = useCases;
    }

    public void setSettings(UseCaseProvider useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public void setLoadingFragmentManager(LoadingFragmentManager loadingFragmentManager) {
        this.loadingFragmentManager = loadingFragmentManager;
    }

    public void setPermissionManager(PermissionRequester permissionManager) {
        this.permissionManager = permissionManager;
    }

    public void setTimeManager(TimeManager timeManager) {
        this.timeManager = timeManager;
    }

    public void setAppConfig(LocalizedStrings appConfig) {
        this.appConfig = appConfig;
    }

    public void setAnalytics(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void setImageManager(ImageManager imageManager) {
        this.imageManager = imageManager;
    }

    public void setViewModelFactory(ViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }
    //endregion

    //region Helpers for subclasses
    protected LocalizedStrings getLocalizedStrings() {
        return appConfig;
    }

    protected BaseActivity getBaseActivity() {
        // Returns null when detached; a host that is not a BaseActivity throws ClassCastException
        // here.
        return (BaseActivity) getActivity();
    }

    protected Activity getToolbarHost() {
        // Unlike getBaseActivity, this throws IllegalStateException when the fragment is not
        // attached.
        return requireActivity();
    }

    protected void trackScreen(String screenName) {
        analytics.trackScreen(screenName, null);
    }

    protected void trackEvent(String screenName, String eventName) {
        analytics.trackEvent(screenName, eventName, null);
    }

    protected void trackEventWithDimensions(String screenName, String eventName, java.util.Map<String, Object> dimensions) {
        analytics.trackEvent(screenName, eventName, dimensions);
    }

    protected void showLoading() {
        // 150 ms is the manager's own default delay (private there; Java passes every argument).
        loadingFragmentManager.showOneLoading(this, null, null, null, null, null, null, null, null, null,
                LoadingType.GENERIC, 150, null);
    }

    protected void hideLoading() {
        loadingFragmentManager.hideLoading(this, 0);
    }

    protected void showMessage(String message, String dialogTag) {
        dialogHelper.showErrorDialog(message, dialogTag);
    }

    protected void showDialog(CharSequence title, CharSequence message, String dialogTag) {
        dialogHelper.showDialog(GenericDialogFragment.newInstanceWithoutLeft(dialogTag, -1, title, message,
                appConfig.getString(ResourceIds2.dialogButtonLabel), false));
    }

    protected void showDialogWithVibration(CharSequence title, CharSequence message, String dialogTag, VibrationType vibrationType) {
        // The vibration fires before the dialog is shown.
        vibrate(vibrationType);
        showDialog(title, message, dialogTag);
    }

    protected void showGenericDialog(CharSequence title, CharSequence message, CharSequence leftButtonText,
                                     CharSequence rightButtonText, String dialogTag) {
        // Differs from showDismissableDialog only in its final argument, false here and true
        // there.
        dialogHelper.showDialog(GenericDialogFragment.newInstance(dialogTag, -1, title, message, leftButtonText,
                rightButtonText, false));
    }

    protected void showDismissableDialog(CharSequence title, CharSequence message, CharSequence leftButtonText,
                                         CharSequence rightButtonText, String dialogTag) {
        dialogHelper.showDialog(GenericDialogFragment.newInstance(dialogTag, -1, title, message, leftButtonText,
                rightButtonText, true));
    }

    protected void showDialogFragment(DialogFragment dialog) {
        dialogHelper.showDialog(dialog);
    }

    protected void vibrate(VibrationType vibrationType) {
        VibrationUtils.vibrate(requireContext(), vibrationType);
    }
    //endregion

    //region UnauthorizedListener implementation
    @Override
    public void onUnauthorized(String message) {
        // The message is ignored; every unauthorized error logs out as an expired session.
        sessionManager.logout(LogoutCasesType.EXPIRED_SESSION, null);
    }
    //endregion

    //region BackPressHandler
    @Override
    public boolean handlesBackPress() {
        // By default back is not handled; subclasses override this, and onBackPressed only returns
        // its answer.
        return false;
    }

    public boolean onBackPressed() {
        return handlesBackPress();
    }
    //endregion

    //region Overrides
    @Override
    public void onAttach(Context context) {
        // A listener is looked up only when none was set.
        if (listener == null) {
            try {
                // A parent fragment takes priority. A presenter nested in a parent fragment uses
                // that parent as its listener even when the activity also fits.
                if (getParentFragment() != null) {
                    listener = (ListenerType) getParentFragment();
                } else {
                    listener = (ListenerType) context;
                }
            } catch (ClassCastException e) {
                // Listener can be null
            }
        }
        // The listener is resolved before the superclass attach runs.
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view holder exists before injection, so injectDependencies/injectFeature can inject it.
        viewHolder = createViewHolder();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the callbacks are built from injected members and take the delegate.
        injectDependencies();
        initDelegate();
        initCallbacks();
        // The holder gets coreComponent, which must already have been set through setComponent.
        viewHolder.setPresenter(coreComponent);
        viewHolder.onBind(view);
        // onBind and then onViewReady both receive the same view, in that order.
        viewHolder.onViewReady(view);
        onViewCreated();
        // Data loading comes last, after the holder is bound and the callbacks exist to receive
        // results.
        loadViewData();
    }

    @Override
    public void onDestroyView() {
        // Result delivery is turned off before the view goes, so no callback reaches views that
        // are gone.
        for (UseCaseCallback cc : callbacks) {
            // Each callback is turned off individually, including any whose use case is still
            // running.
            cc.disableResultDelivery();
        }
        // The view holders release their views in onShow (ViewAttachedPresenter drops its view there).
        viewHolder.onShow();
        super.onDestroyView();
    }
    //endregion
}
