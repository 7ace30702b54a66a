/*
 * Base for forms that show a page in a WebView. onFragmentReady builds and configures the WebView
 * and lays it over the activity content, and onBuild loads the presenter's URL on the first build
 * or after communication. Back presses step through the WebView history before falling to the
 * form's own handling. The progress dialog's cancel also goes through that back handling, and the
 * WebView's history is saved into and restored from the form's state bundle.
 */
package eu.pelravex.mobilebanking.britero.ui.webview;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;

import pl.britero.libs.R;

import unnamed.ProgressIndicator;
import unnamed.BriteroWebViewClient;
import unnamed.WebViewPresenter;
import unnamed.DialogCancelListener;

public abstract class BriteroWebViewFormFragment extends eMobileBankingFormFragment<WebViewPresenter> {
  public WebView webView;
  /**
   * Created on the first createProgressDialog call and reused afterwards.
   */
  private WebviewProgresDialog progresDialog;

  @Override
  protected synchronized void onFragmentReady(boolean afterRestart) throws Exception {
    super.onFragmentReady(afterRestart);
    webView = new WebView(getContext());
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    webView.setLayoutParams(layoutParams);
    webView.setWebViewClient(createWebViewClient());
    webView.setWebChromeClient(new WebChromeClient());

    // setContentView replaces the activity's content, so it must come before addContentView;
    // otherwise the WebView would be removed.
    getActivity().setContentView(R.layout.single_fragment_navigation_drawer);
    getActivity().addContentView(webView, layoutParams);

    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.getSettings().setJavaScriptEnabled(true);
    // zablokowac dostep do plikow w systemie
    webView.getSettings().setAllowFileAccess(false);
    webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

    // lock the screen to portrait
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

  }

  @Override
  protected void onBuild(eBuildMode buildMode) throws Exception {
    super.onBuild(buildMode);
    // Other build modes keep the current page instead of reloading it.
    if (buildMode == eBuildMode.FirstBuild || buildMode == eBuildMode.AfterCommunication) {
      String url = getPresenter().getUrl();
      if (!TextUtils.isEmpty(url)) {
        loadUrl(url);
      }
    }
  }

  @Override
  public ProgressIndicator createProgressDialog() {
    // Built once, so repeated progress requests reuse the same dialog and cancel listener.
    if (progresDialog == null) {
      progresDialog = new WebviewProgresDialog();
      progresDialog.setCancelListener(DialogCancelListener.create(this));
      progresDialog.attach(null, getFragmentManager());
      progresDialog.setCancelable(true);
    }
    return progresDialog;
  }

  /**
   * Cancelling the dialog acts like back. If the page cannot go back and the form does not consume
   * the press, the presenter closes with Close_By_Child_Result.
   */
  private void onDialogCancel(DialogInterface dialog) {
    boolean handled = handleBackPress();
    if (!handled) {
      getPresenter().close(eActivity.eCloseReason.Close_By_Child_Result);
    }
  }

  protected void loadUrl(String url) {
    webView.loadUrl(url);
  }

  protected WebViewClient createWebViewClient() {
    return new BriteroWebViewClient(this);
  }

  /**
   * Returns true after moving back in the page history; otherwise it returns the parent's answer.
   */
  @Override
  public boolean handleBackPress() {
    boolean wasHandled = true;
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      wasHandled = super.handleBackPress();
    }
    return wasHandled;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Page history goes into the same bundle as the form's state, and restoreFormState reads it
    // back when the bundle is non-null.
    webView.saveState(outState);
  }

  @Override
  public void restoreFormState(Bundle savedInstanceState) {
    super.restoreFormState(savedInstanceState);
    if (savedInstanceState != null) {
      webView.restoreState(savedInstanceState);
    }
  }

  /**
   * Lets outside callers reach the private onDialogCancel.
   */
  public static void dispatchDialogCancel(BriteroWebViewFormFragment caller, DialogInterface dialog) {
    caller.onDialogCancel(dialog);
  }
}
