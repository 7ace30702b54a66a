/*
 * Progress dialog for web view forms: back cancels it, but a touch outside does not. On cancel it
 * hides the progress and forwards to the listener passed to setCancelListener.
 */
package eu.pelravex.mobilebanking.britero.ui.webview;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.progress.eProgresDialog;

import pl.britero.libs.R;

public class WebviewProgresDialog extends eProgresDialog {

  private DialogInterface.OnCancelListener cancelListener;

  public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    ProgressDialog progressDialog = new ProgressDialog(getActivity());
    progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_animation));

    progressDialog.setMessage(getString(R.string.PROGRESS_DIALOG_LABEL));
    progressDialog.setOwnerActivity(getActivity());
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setCancelable(true);
    return progressDialog;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    hideProgress();
    // The listener must be set before a cancel can occur; BriteroWebViewFormFragment sets it right
    // after constructing the dialog.
    cancelListener.onCancel(dialog);
  }
}
