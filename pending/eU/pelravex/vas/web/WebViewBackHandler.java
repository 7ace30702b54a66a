package eu.pelravex.vas.web;

import android.webkit.WebView;

import conditions.ConditionCheck;

public final class WebViewBackHandler implements ConditionCheck {
  private final a30.a_2<WebView> viewSupplier;

  public WebViewBackHandler(final a30.a_2<? extends WebView> viewSupplier) {
    super();
    this.viewSupplier = (a30.a_2<WebView>) viewSupplier;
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
