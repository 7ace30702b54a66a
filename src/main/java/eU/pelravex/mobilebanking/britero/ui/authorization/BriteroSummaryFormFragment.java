/*
 * Runs the summary dialog of an authorization: it shows the authorization message, a result label
 * and a countdown timer with a progress bar. Child-window results 900 and 1000 are turned into
 * this window's own result, and a cancel can send a CancelAuthorizationRequest instead of closing.
 * Timer and authorization steps are posted to the UI thread as AuthorizationRunnable and
 * TimerUpdateRunnable, and the static accessors at the end expose the inherited processing flag,
 * submit button and timer views to other classes. Login authorization is not supported and throws.
 */
package eu.pelravex.mobilebanking.britero.ui.authorization;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrebex.modules.authentication.model.authorization.Authorization;
import com.dorrebex.modules.authentication.model.authorization.AuthorizationOptions;
import com.google.inject.Inject;

import eu.pelravex.base.mobilebanking.ui.base.authorization.eSummaryDialogFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;

import pl.britero.libs.R;

import unnamed.AppConfig;
import unnamed.AuthorizationCallback;
import unnamed.BasePresenter;
import unnamed.CloseEvent;
import unnamed.FormEvent;
import unnamed.InfoLabelItem;
import unnamed.DynamicFormBlock;
import unnamed.AuthorizationMessageItem;
import unnamed.ErrorHandler;
import unnamed.CancelAuthorizationRequest;
import unnamed.SummaryFormModel;
import unnamed.AuthorizationRunnable;
import unnamed.TimerUpdateRunnable;

public class BriteroSummaryFormFragment extends eSummaryDialogFormFragment
{

    /**
     * Cached so createPresenter hands back the same model on every call.
     */
    SummaryFormModel model;
    @Inject
    private AppConfig sessionService;
    /**
     * Null unless the saved state contains CURRENT_LOGIN_TAB_SAVE_STATE_KEY.
     */
    private Integer loginTabState = null;
    /**
     * When true, onSubmitClosed does not dispatch its close event.
     */
    public boolean closeRequested = false;

    public BriteroSummaryFormFragment()
    {
    }

    @Override
    public void authorizeByLogin(DynamicFormBlock form)
    {
        throw new IllegalStateException("Authorization by Login is not implemented. Add implementation in target application");
    }

    public com.dorrebex.modules.authentication.model.authorization.Authorization getAuthorization()
    {
        return authorizationHolder.getAuthorization();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey("CURRENT_LOGIN_TAB_SAVE_STATE_KEY"))
        {
            loginTabState = savedInstanceState.getInt("CURRENT_LOGIN_TAB_SAVE_STATE_KEY");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFormEvent(FormEvent event)
    {
        // Event type 1003 rebuilds the form; a failed rebuild goes to ErrorHandler with code 1533
        // instead of being thrown, and other events go to the base class.
        if (event.getType() == 1003)
        {
            Exception exc = null;
            try
            {
                rebuild(eBuildMode.Other);
            }
            catch (Exception ex)
            {
                exc = ex;
            }
            if (exc != null)
            {
                ErrorHandler.handle(exc, 1533);
            }
        }
        else
        {
            super.onFormEvent(event);
        }
    }

    @Override
    public BasePresenter createPresenter(Bundle savedInstanceState)
    {
        if (model == null)
        {
            model = new SummaryFormModel(savedInstanceState);
        }
        return model;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Passes result 900 up and closes the presenter; the code then falls through to the 1000
        // check, which cannot match.
        if (resultCode == 900)
        {
            setWindowResult(resultCode, data);
            getPresenter().close(eActivity.eCloseReason.Close_By_Child_Result);
        }


        // With 1000, a missing CloseResult passes the result straight up, the cancel marker passes
        // it up and closes the window, and any other marker goes to the base class; codes other
        // than 900 and 1000 are not handled.
        if (resultCode == 1000)
        {

            String closeResult = data.getStringExtra("eu.pelravex.CloseResult");

            if (closeResult == null)
            {
                setWindowResult(1000, data);
            }
            else if (resultCode == 1000)
            {
                if (closeResult.compareTo("eu.pelravex.CloseResultCancel") == 0)
                {
                    data.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultCancel");
                    setWindowResult(1000, data);
                    closeWindow();
                }
                else
                {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public boolean handleCancel()
    {
        // The base class decides first, but when the authorization allows cancelling, a cancel
        // request is sent for its object id and the dialog stays open.
        boolean shouldClose = super.handleCancel();
        com.dorrebex.modules.authentication.model.authorization.Authorization authorization = getAuthorization();
        if (authorization.getCancelAuth() != null && authorization.getCancelAuth())
        {
            CancelAuthorizationRequest cancelAuthorizationRequest = new CancelAuthorizationRequest(authorization.getObjID(), "0");
            // Using the presenter's dispatcher sends the cancel response to the presenter's event
            // handling.
            cancelAuthorizationRequest.setDispatcher(getPresenter().getEventDispatcher());
            cancelAuthorizationRequest.send();
            shouldClose = false;
        }
        // A cancelled presenter reports 1000 with the cancel marker, the same result shape that
        // onActivityResult passes up for a child cancel.
        if (getPresenter().isCancelled())
        {
            Intent data = new Intent();
            data.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultCancel");
            setWindowResult(1000, data);
        }
        return shouldClose;
    }

    @Override
    protected AuthorizationMessageItem createMessageItem(int nextItemId,
            Authorization authorization)
    {
        AuthorizationMessageItem authorizationMessageItem =
                super.createMessageItem(nextItemId, authorization);

        // Replaces the message set by the base class with the authorization message wrapped in a
        // SpannedString.
        CharSequence message = new SpannedString(authorization.getMessage());
        authorizationMessageItem.setMessage(message);
        return authorizationMessageItem;
    }

    @Override
    protected InfoLabelItem createInfoLabel(String text, String message)
    {
        // The text argument is not used: the label has an empty title, the given message and the
        // ok icon, and each label uses up one item id.
        InfoLabelItem submitStatusInfo =
                new InfoLabelItem(this, "", message, nextItemId++, R.layout.pelravex_item_info_label);
        submitStatusInfo.setIcon(R.drawable.ic_ok);
        return submitStatusInfo;
    }

    @Override
    public void runAuthorization(int seconds, int scheduledSeconds,
            AuthorizationOptions authorizationOptions, AuthorizationCallback callback)
    {
        // Does nothing when the fragment has no activity; otherwise the countdown step runs on the
        // UI thread.
        if (getActivity() != null)
        {
            getActivity().runOnUiThread(
                    new AuthorizationRunnable(this, seconds, scheduledSeconds, authorizationOptions));
        }
    }

    @Override
    protected void showTimer(AuthorizationOptions options)
    {
        // The timer layout is inflated only once; later calls reuse the existing progress bar view
        // instead of adding a second copy.
        final LinearLayout timerLayout = (LinearLayout) getFormContainer();
        final View content = timerLayout.findViewById(R.id.rdealer_transaction_timer_progressbar);
        if (content == null)
        {
            final View timerView = View.inflate(getContext(), R.layout.rdealer_timer_progress_bar, null);
            timerLayout.addView(timerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            timerProgressBar = (ProgressBar) timerView.findViewById(R.id.rdealer_transaction_timer_progressbar);
            timerText = (TextView) timerView.findViewById(R.id.rdealer_transaction_timer_textview);
        }
        else
        {
            timerProgressBar = (ProgressBar) content.findViewById(R.id.rdealer_transaction_timer_progressbar);
            timerText = (TextView) content.findViewById(R.id.rdealer_transaction_timer_textview);
        }

        // If the timer is not running after start, a countdown is started from the options
        // parameter, for example "60" runs with 60 and 60 seconds, and the presenter starts the
        // authorization.
        getPresenter().getAuthorizationTimer().start(this);

        if (!getPresenter().getAuthorizationTimer().isRunning())
        {
            // The parameter must be an integer string or parseInt throws.
            int time = Integer.parseInt(options.getParameter());
            runAuthorization(time, time, options, null);
            getPresenter().startAuthorization(options);
        }
        // A finished options object restarts the countdown display with the full time but does not
        // start the authorization again.
        if (options.isFinished())
        {
            int time = Integer.parseInt(options.getParameter());
            runAuthorization(time, time, options, null);
        }
    }

    @Override
    public void updateTimer(String text, int progress, int max)
    {
        // Callers may be off the UI thread, so the update is posted to it; the fragment must still
        // have an activity.
        getActivity().runOnUiThread(
                new TimerUpdateRunnable(this, progress, max, text));
    }

    @Override
    public void onSubmitClosed()
    {
        // Unless closeRequested is set, closing the submit view closes this form as a child
        // result; errors go to ErrorHandler with code 5729.
        if (!closeRequested)
        {
            try
            {
                getPresenter().dispatch(new CloseEvent(eActivity.eCloseReason.Close_By_Child_Result));
            }
            catch (Exception ex)
            {
                ErrorHandler.handle(ex, 5729);
            }
        }
    }

    /**
     * Several of these accessors share a field: setProcessing and setBusy both write processing
     * and return the value written, and four getters return the same timer progress bar.
     */
    public static boolean isProcessing(BriteroSummaryFormFragment _this)
    {
        return _this.processing;
    }

    public static boolean setProcessing(BriteroSummaryFormFragment _this, boolean value)
    {
        return _this.processing = value;
    }

    public static Button getSubmitButton(BriteroSummaryFormFragment _this)
    {
        return _this.submitButton;
    }

    public static boolean setBusy(BriteroSummaryFormFragment _this, boolean value)
    {
        return _this.processing = value;
    }

    public static Button getActionButton(BriteroSummaryFormFragment _this)
    {
        return _this.submitButton;
    }

    public static TextView getTimerText(BriteroSummaryFormFragment _this)
    {
        return _this.timerText;
    }

    public static ProgressBar getProgressBar(BriteroSummaryFormFragment _this)
    {
        return _this.timerProgressBar;
    }

    public static ProgressBar getProgressIndicator(BriteroSummaryFormFragment _this)
    {
        return _this.timerProgressBar;
    }

    public static boolean isBusy(BriteroSummaryFormFragment _this)
    {
        return _this.processing;
    }

    public static TextView getStatusText(BriteroSummaryFormFragment _this)
    {
        return _this.timerText;
    }

    public static ProgressBar getTimerBar(BriteroSummaryFormFragment _this)
    {
        return _this.timerProgressBar;
    }

    public static ProgressBar getLoadingBar(BriteroSummaryFormFragment _this)
    {
        return _this.timerProgressBar;
    }
}
