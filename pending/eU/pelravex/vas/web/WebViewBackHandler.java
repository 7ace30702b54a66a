/*
 * Back-press check that moves the supplied WebView one page back in its history when it can. It
 * returns true if it went back, and false when the supplier gives null or there is no history.
 */
package eu.pelravex.vas.web;

import android.webkit.WebView;

import conditions.ConditionCheck;

public final class WebViewBackHandler implements ConditionCheck {
  private final kotlin.jvm.functions.Function0<WebView> viewSupplier;

  public WebViewBackHandler(final kotlin.jvm.functions.Function0<? extends WebView> viewSupplier) {
    super();
    this.viewSupplier = (kotlin.jvm.functions.Function0<WebView>) viewSupplier;
  }

  @Override
  public boolean check() {
    WebView view = viewSupplier.invoke();
    boolean handled = false;

    if (view != null && view.canGoBack()) {
      handled = true;
      view.goBack();
    }

    return handled;
  }

}
