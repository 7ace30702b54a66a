/*
 * Stateless creator shared through INSTANCE; each createViewAction call returns a new
 * WebViewStringLoader bound to the given view.
 */
package eu.pelravex.vas.web;

import android.webkit.WebView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

public class WebViewStringLoaderCreator implements ViewActionCreator<String, WebView> {
  public static final WebViewStringLoaderCreator INSTANCE = new WebViewStringLoaderCreator();

  @Override
  public ValueAction<String> createViewAction(WebView view) {
    return new WebViewStringLoader(view);
  }
}
