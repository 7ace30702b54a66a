/*
 * Base WebViewClient whose overrides use the platform defaults; onPageStarted first passes the url
 * to logUrl.
 */
package eu.pelravex.vas.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    logUrl(url);
    super.onPageStarted(view, url, favicon);

  }

  static void logUrl(String url) {
  }

  /**
   * The default implementation cancels the load on any SSL error.
   */
  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    super.onReceivedSslError(view, handler, error);
  }



}
