/*
 * Shows use-case errors on screen. Each ErrorHandler callback schedules the loading dialog to be
 * dismissed 100 ms later, then either posts an error dialog or, for unauthorized, calls the
 * UnauthorizedListener. Dialogs and dismissals go through a new Handler bound to the calling
 * thread's Looper, so callers must run on a thread that has one. Fragment errors are logged rather
 * than thrown.
 */
package ui.error;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.logging4.Logger2;
import app.resources5.ResourceIds2;

import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.error.ui.feature.dialog.view.ErrorDialogFragment;

import es.landatec.apps.mobile.android.base.dialogs.GenericDialogFragment;
import es.landatec.apps.mobile.android.base.dialogs.ProgressDialogFragment;

public class DialogErrorHandler implements UseCaseCallback.ErrorHandler {
    protected final String tag = this.getClass().getSimpleName();
    protected Context context;

    protected FragmentManager fragmentManager;

    protected UnauthorizedListener callback;

    public DialogErrorHandler(Context context, FragmentManager fragmentManager, UnauthorizedListener callback) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    public void showDefaultError() {
        showDialog(new ErrorDialogFragment());
    }

    /**
     * This tag parameter goes to the dialog and is not the logging tag field. The fragment itself
     * is always added under POPUP_FRAGMENT_TAG.
     */
    public void showErrorDialog(String text, String tag) {
        GenericDialogFragment dialog = GenericDialogFragment.newInstanceWithoutLeft(
                tag, -1, null, text, null, false);
        showDialog(dialog);
    }

    private void dismissLoadingDialog() {
        try{
            // The cast sits inside the try, so a fragment of another type under this tag is logged
            // rather than thrown.
            ProgressDialogFragment loadingDialog = (ProgressDialogFragment)fragmentManager.findFragmentByTag("LOADING_FRAGMENT_TAG");
            if(loadingDialog!=null)loadingDialog.dismissAllowingStateLoss();
        } catch (Exception e) {
            Logger2.logAny(tag, e);
        }
    }

    public void showDialog(final DialogFragment dialog) {
        // Posting defers show until the current message finishes. Because loading dismissal is
        // delayed by 100 ms on the same Looper, in each callback the dialog's show runs first.
        new Handler().post(() -> {
            try{
                dialog.show(fragmentManager, "POPUP_FRAGMENT_TAG");
            } catch (Exception e) {
                Logger2.logAny(tag, e);
            }
        });
    }

    public void dismissLoadingDelayed() {
        new Handler().postDelayed(this::dismissLoadingDialog, 100);
    }

    @Override
    public void showGenericError() {
        dismissLoadingDelayed();
        showDefaultError();
    }

    @Override
    public void showNetworkUnavailable() {
        dismissLoadingDelayed();
        showErrorDialog(context.getString(ResourceIds2.networkUnavailableMessage), "NETWORK_ERROR");
    }

    @Override
    public void unauthorized() {
        dismissLoadingDelayed();
        if (callback != null) {
            callback.onUnauthorized("unauthorized expiredSession");
        }
    }

    public interface UnauthorizedListener {
        void onUnauthorized(String message);
    }
}
