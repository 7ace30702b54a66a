/*
 * Provides the shared lifecycle for dialog fragments: subclasses supply a layout id and optional
 * hooks, and this class inflates the view, styles the dialog window, injects dependencies and
 * builds the error delegate and callback list. onActivityCreated does this setup in a fixed order,
 * and onDestroyView later turns off result delivery on those callbacks. A dismiss requested while
 * no activity is attached is recorded in two flags and replayed from onStart. The listener comes
 * from setListener, or else from the parent fragment or host context in onAttach.
 */
package es.landatec.apps.mobile.android.base.dialogs;

import ui.error.DialogErrorHandler;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.activity.BaseActivity;
import app.activity.result.DialogStyles;
import app.di.usecase.ApplicationComponent2;
import app.logging4.Logger2;
import app.ui.lifecycle.BackPressHandler;
import app.util.android.KeyboardUtils;

import com.calnono.one.domain.type.logout.LogoutCasesType;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;

import es.landatec.apps.domain.handler.LifecycleAwareFlowUseCaseHandler;
import es.landatec.apps.mobile.android.base.types.DialogAnimationType;

import ui.header.StickyMarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class saves some common state and behavior from dialogs.
 */
public abstract class BaseDialogFragment<ListenerType extends StickyMarker> extends BaseDialogFragmentKt
        implements DialogErrorHandler.UnauthorizedListener, StickyMarker, BackPressHandler {

    /**
     * Simple name of the runtime subclass, not of this base class, so each dialog's entries carry
     * its own name.
     */
    protected final String tag = this.getClass().getSimpleName();

    protected DialogErrorHandler dialogDelegate;

    protected ApplicationComponent2 presenterComponent;

    protected View rootView;

    protected LifecycleAwareFlowUseCaseHandler lifecycleHandler;

    protected ListenerType listener;

    /**
     * Starts as an empty list so disableCallbacks can run even when onActivityCreated never filled
     * it.
     */
    protected List<UseCaseCallback> callbacks = new ArrayList<>();

    /**
     * Works with dismissPending to record which dismiss variant onStart should replay when a
     * dismiss came in without an activity.
     */
    private boolean allowStateLoss = false;

    private boolean dismissPending = false;

    private Handler mainHandler = new Handler();

    /**
     * Selects the window style in onCreateDialog. The no-argument constructor uses NONE.
     */
    private DialogAnimationType animationType;

    protected BaseDialogFragment() {
        this(DialogAnimationType.NONE);
    }

    @Deprecated
    protected BaseDialogFragment(DialogAnimationType type) {
        animationType = type;
    }

    //region Abstract methods
    protected abstract int getLayoutId();
    //endregion

    //region Template methods
    protected UseCaseCallback[] getUseCaseCallbacks() {
        // Subclasses override this to list the callbacks whose result delivery is switched off in
        // onDestroyView. The default is none.
        return new UseCaseCallback[0];
    }

    /**
     * Called from onCreateView right after inflation and before the view is returned, so
     * subclasses bind and fill their views here.
     */
    protected void onViewInflated(View view) {
        // stub
    }

    /**
     * Last step of onActivityCreated, after the delegate, lifecycle handler and callback list
     * exist.
     */
    protected void onPostCreate() {
        // stub
    }
    //endregion

    //region Initialization
    protected void injectPresenter() {
        // The hosting activity must be a BaseActivity, because any other host throws
        // ClassCastException here. The module is built around this fragment.
        presenterComponent = ((BaseActivity) getActivity()).getComponent().presenterComponent().module(
                new ApplicationComponent2.FragmentModule(this)).build();
        // The double cast through the raw type lets any parameterised subclass reach the inject
        // overload declared for BaseDialogFragment<StickyMarker>.
        presenterComponent.inject((BaseDialogFragment<StickyMarker>) (BaseDialogFragment) this);
    }

    protected void initViews() {
        // stub
    }

    protected void initDelegate() {
        // Passes this fragment as the UnauthorizedListener, so authorisation errors reach
        // onUnauthorized.
        dialogDelegate = new DialogErrorHandler(this.getContext(), this.getFragmentManager(), this);
    }

    /**
     * Runs after initDelegate so the delegate is not null.
     */
    private void initLifecycleHandler() {
        lifecycleHandler = new LifecycleAwareFlowUseCaseHandler(dialogDelegate, this.getViewLifecycleOwner());
    }

    private void initCallbacks() {
        // Arrays.asList returns a fixed-size list backed by the array, so callbacks can't be added
        // or removed later.
        callbacks = Arrays.asList(getUseCaseCallbacks());
    }

    private boolean isRetainingInstance() {
        return getRetainInstance();
    }

    public void setListener(ListenerType listener) {
        this.listener = listener;
        // Retaining the instance keeps the listener given here across configuration changes. It
        // also makes onAttach skip its own lookup, which runs only for fragments that aren't
        // retained.
        this.setRetainInstance(true);
    }
    //endregion

    //region UnauthorizedListener implementation
    @Override
    public void onUnauthorized(String message) {
        // The message is ignored, and any unauthorised error ends the session as expired.
        getSessionManager().logout(LogoutCasesType.EXPIRED_SESSION, null);
    }
    //endregion

    //region BackPressHandler
    @Override
    public boolean handlesBackPress() {
        // With this default a back press does nothing, because the dialog's onBackPressed only
        // calls this method.
        return false;
    }
    //endregion

    //region Dismiss
    @Override
    public void dismiss() {
        new StringBuilder().append("dismiss ").append(tag);
        // With an activity attached, a dismiss that comes after state has been saved is dropped
        // rather than performed. dismissPending is cleared in both cases.
        if (getActivity() != null) {
            dismissPending = false;
            // Skip dismissing once the state has been saved
            if (!isStateSaved()) {
                super.dismiss();
            }
        } else {
            // Without an activity the dismiss is deferred to onStart
            dismissPending = true;
            // Tells the replay in onStart to use the plain dismiss.
            allowStateLoss = false;
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        new StringBuilder().append("dismissAllowingStateLoss ").append(tag);
        if (getActivity() != null) {
            dismissPending = false;
            // Unlike dismiss, this runs even after state has been saved.
            super.dismissAllowingStateLoss();
        } else {
            // Without an activity the dismiss is deferred to onStart
            dismissPending = true;
            allowStateLoss = true;
        }
    }

    //endregion

    //region Overrides
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new StringBuilder().append("onActivityCreated ").append(tag);

        // Injection runs before initViews. initDelegate comes before initLifecycleHandler, and
        // onPostCreate runs last so it sees every member set up here.
        injectPresenter();
        initViews();
        initDelegate();
        initLifecycleHandler();
        initCallbacks();
        onPostCreate();
    }

    @Override
    public void onAttach(Context context) {
        // The lookup is skipped when setListener already supplied a listener. A parent fragment
        // takes priority over the host context. The cast is checked only against StickyMarker, the
        // erasure of ListenerType, so a host that is not a StickyMarker leaves the listener null.
        if (listener == null && !isRetainingInstance()) {
            try {
                if (getParentFragment() != null) {
                    listener = (ListenerType) getParentFragment();
                } else {
                    listener = (ListenerType) context;
                }
            } catch (ClassCastException e) {
                // Listener can be null
            }
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StringBuilder().append("onCreate ").append(tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        new StringBuilder().append("onCreateDialog ").append(tag);
        // Example: FROM_BOTTOM selects STYLE_FROM_BOTTOM, while NONE keeps STYLE_NONE.
        int styleId = DialogStyles.STYLE_NONE;

        switch (animationType) {
            case NONE:
                break;

            case FROM_LEFT:
                styleId = DialogStyles.STYLE_FROM_LEFT;
                break;

            case FROM_RIGHT:
                styleId = DialogStyles.STYLE_FROM_RIGHT;
                break;

            case FROM_BOTTOM:
                styleId = DialogStyles.STYLE_FROM_BOTTOM;
                break;
        }

        return new Dialog(getActivity(), styleId) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                // Any touch while a view in the dialog holds focus first hides the soft keyboard,
                // then the event is dispatched as usual.
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                return super.dispatchTouchEvent(event);
            }

            @Override
            public void onBackPressed() {
                // Back presses never reach Dialog's own handling, so the dialog closes on back
                // only if a subclass's handlesBackPress dismisses it.
                handlesBackPress();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        new StringBuilder().append("onCreateView ").append(tag);

        // attachToRoot is false because DialogFragment attaches the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // requestFeature must run before the dialog gets its content view, which DialogFragment
        // sets only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The layout-fullscreen flags let the content draw behind the transparent status bar set
        // on the next line.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getDialog().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        onViewInflated(rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        new StringBuilder().append("onDestroy ").append(tag);
    }

    @Override
    public void onDestroyView() {
        new StringBuilder().append("onDestroyView ").append(tag);
        if (getDialog() != null && getRetainInstance()) {
            // Clear the dismiss message of a retained dialog
            getDialog().setDismissMessage(null);
        }
        // Runs before super.onDestroyView, so no further results are delivered to views that are
        // being destroyed.
        disableCallbacks();
        super.onDestroyView();
    }

    private void disableCallbacks() {
        for (UseCaseCallback cc : callbacks) {
            cc.disableResultDelivery();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        new StringBuilder().append("onPause ").append(tag);
        try {
            // getView() is null when no view exists, and the resulting exception is caught and
            // logged like any other failure.
            KeyboardUtils.hideSoftInput(getContext(), getView().getWindowToken());
        } catch (Exception e) {
            Logger2.logAny(tag, e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        new StringBuilder().append("onResume ").append(tag);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        new StringBuilder().append("onSaveInstanceState ").append(tag);
    }

    @Override
    public void onStart() {
        super.onStart();
        new StringBuilder().append("onStart ").append(tag);
        // Replays a dismiss that arrived while no activity was attached, using the variant
        // recorded in allowStateLoss. Now that an activity is present, that dismiss call clears
        // dismissPending.
        if (dismissPending) {
            if (allowStateLoss) {
                dismissAllowingStateLoss();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        new StringBuilder().append("onStop ").append(tag);
    }
    //endregion
}
