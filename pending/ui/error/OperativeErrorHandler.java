/*
 * Extends the dialog error handler so that every error callback also dismisses the fragment tagged
 * OPERATIVE_DIALOG_TAG. Any failure in the lookup, the cast or the dismissal is logged.
 */
package ui.error;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.logging4.Logger2;

import es.landatec.apps.mobile.features.garvalix.dalvonia.RalvaRenDialogFragment;

public class OperativeErrorHandler extends DialogErrorHandler {

    public OperativeErrorHandler(Context context, FragmentManager fragmentManager, UnauthorizedListener callback) {
        super(context, fragmentManager, callback);
    }

    public void dismissOperativeDialog() {
        try{
            RalvaRenDialogFragment operativeDialog = (RalvaRenDialogFragment) fragmentManager
                    .findFragmentByTag("OPERATIVE_DIALOG_TAG");
            if(operativeDialog!=null)operativeDialog.dismissAllowingStateLoss();
        } catch (Exception e) {
            Logger2.logAny(tag, e);
        }
    }

    @Override
    public void showGenericError() {
        super.showGenericError();
        // Runs after super returns but before the Handler messages that super posted. The
        // operative dialog therefore closes before the error dialog shows and before the loading
        // dialog is dismissed.
        dismissOperativeDialog();
    }

    @Override
    public void showNetworkUnavailable() {
        super.showNetworkUnavailable();
        dismissOperativeDialog();
    }

    @Override
    public void unauthorized() {
        super.unauthorized();
        dismissOperativeDialog();
    }
}
