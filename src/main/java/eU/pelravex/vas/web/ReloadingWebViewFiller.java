/*
 * Reloads the provided WebView. The current url is read only so it can be passed to logUrl.
 */
package eu.pelravex.vas.web;

import android.webkit.WebView;

import app.view2.ProvidedValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

public final class ReloadingWebViewFiller extends ProvidedValueAction<Void, WebView> implements VoidAction {

  public ReloadingWebViewFiller(kotlin.jvm.functions.Function0<? extends WebView> viewProvider) {
    super(viewProvider);
  }

  @Override
  protected void applyValue(WebView view, Void value) {

    String source = view.getUrl();
    BaseWebViewClient.logUrl(source);
    view.reload();
  }

  @Override
  public void execute() {
    // Lets the filler run as a VoidAction by passing a null Void value, which applyValue ignores.
    super.execute(null);
  }

}
