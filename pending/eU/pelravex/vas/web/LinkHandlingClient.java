/*
 * Decides which links a WebView opens itself and which it hands to other apps or to the navigation
 * listener. onPageStarted and onPageFinished track the load state, and shouldOverrideUrlLoading
 * reads it. When no load is in progress, it tries the handlers in a fixed order: PDF, mailto, http
 * or https, tel, then the custom scheme. The first handler that claims the url ends the chain and
 * makes the method return true, so the WebView does not load that url. If no handler claims it,
 * the WebView loads it normally.
 */
package eu.pelravex.vas.web;

import app.intent.callers.IntentUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import java.util.List;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.intents.Intents;

import app.android.resource.MessageIds;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.action2.UriActionFactory;
import eu.pelravex.vas.contact.DialUtils;
import uri.matchers.SchemeMatcher;

public class LinkHandlingClient extends BaseWebViewClient {

  private ValueAction<? super ParcelableTarget> navigationListener;
  private ValueAction<WebView> loadListener;
  /**
   * The state is null until the first onPageStarted, STARTED while a page loads, LOADED once that
   * load finishes, and REDIRECTED after a url has gone to the handlers.
   */
  private PageState state;

  private enum PageState {
    STARTED, REDIRECTED, LOADED
  }

  public LinkHandlingClient(ValueAction<? super ParcelableTarget> navigationListener, ValueAction<WebView> loadListener) {
    this.navigationListener = navigationListener;
    this.loadListener = loadListener;
  }

  /**
   * This handler claims only urls that end in ".pdf". If a PDF viewer is installed, it opens the
   * url there. Otherwise it tries the url in the Google Docs online viewer, and it returns false
   * when no app can open even that, so the later handlers still get the url.
   */
  private boolean handlePdf(WebView view, String url) {
    boolean handled = isPdf(url);
    if (handled) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.parse(url), "application/pdf");
      PackageManager pm = view.getContext().getPackageManager();
      List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      if (resInfo.isEmpty()) {
        handled = startViewIntent("http://docs.google.com/viewer?&url=" + url, view.getContext());
      }
      else {
        view.getContext().startActivity(intent);
        handled = true;
      }
    }
    return handled;
  }

  /**
   * The intent is started only if at least one activity resolves it, so a missing handler gives
   * false instead of a failed start.
   */
  private boolean startViewIntent(String url, Context context) {
    Intent intent = IntentUtils.createViewIntent(url);
    PackageManager packageManager = context.getPackageManager();
    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
    boolean activityPresent = !activities.isEmpty();
    if (activityPresent) {
      context.startActivity(intent);
    }
    return activityPresent;
  }

  private boolean handleCustomScheme(String url) {
    Uri parsedUri = Uri.parse(url);
    boolean applicable = SchemeMatcher.vasScheme.matches(parsedUri);
    if (applicable) {
      navigationListener.execute(UriActionFactory.createUriAction().parseAction(parsedUri));
    }
    return applicable;
  }

  private boolean handleHttp(String url, Context context) {
    // The result depends only on the prefix, so an http or https url stays out of the WebView even
    // when startViewIntent finds no activity. The check is case-sensitive, so "HTTP:" does not
    // match.
    boolean handled = url.startsWith("http:") || url.startsWith("https:");
    if (handled) {
      startViewIntent(url, context);
    }
    return handled;
  }

  private static boolean isPdf(String url) {
    return url != null && url.endsWith(".pdf");
  }

  private boolean handleMailto(String url, Context context) {
    boolean result = url != null && url.startsWith("mailto:");
    if (result) {
      // The scheme is removed before the email intent is built; for example, "mailto:x" becomes
      // "x".
      Intent msg = Intents.sendEmail(url.substring("mailto:".length()));
      context.startActivity(Intent.createChooser(msg, context.getString(MessageIds.send_email_chooser_title)));
    }
    return result;
  }

  private boolean handleTel(String url, Context context) {
    boolean result = url.startsWith("tel:");
    if (result) {
      DialUtils.startDial(context, url);
    }
    return result;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    if (state == PageState.STARTED) {
      state = PageState.LOADED;
    }
    super.onPageFinished(view, url);
    loadListener.execute(view);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    state = PageState.STARTED;
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean result = false;

    // This is true whenever no load is in progress, including before any page has started. During
    // a load (STARTED), every url is left to the WebView.
    boolean redirecting = state != PageState.STARTED;

    Context context = view.getContext();
    if(url == null)
      url = "";

    if (redirecting) {
      state = PageState.REDIRECTED;

      if (handlePdf(view, url)) {
        result = true;
      }
      else if (handleMailto(url, context)) {
        result = true;
      }
      else if (handleHttp(url, context)) {
        result = true;
      }
      else if (handleTel(url, context)) {
        result = true;
      }
      else if (handleCustomScheme(url)) {
        result = true;
      }
    }
    
    return result;
  }

}
