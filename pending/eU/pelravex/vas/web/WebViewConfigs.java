/*
 * Builds reusable WebView configuration actions. Each public method returns a ValueAction that
 * changes nothing until it is executed on a view, so callers can build and combine actions now and
 * apply them later. The settings overlap: basicSettingsConfig turns JavaScript on, while
 * jsDisabledConfig and defaultConfig turn it off. The result of a combination therefore depends on
 * which action runs last.
 */
package eu.pelravex.vas.web;

import static eu.pelravex.vas.functional.Consumers.combineConsumers;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.impl.VasContext;

public final class WebViewConfigs {
  public static final ValueAction<WebView> defaultConfig() {
    // Fits pages to the screen width with zoom available, and leaves JavaScript off.
    return combineConsumers(overviewConfig(), jsDisabledConfig());
  }

  public static final ValueAction<WebView> clientConfig(final WebViewClient client) {
    return new ValueAction<WebView>() {
      @Override
      public void execute(WebView view) {
        setClient(client, view);
      }
    };
  }

  /**
   * The object becomes visible to page scripts under the given name. WebView applies it from the
   * next page load onward.
   */
  @SuppressLint({ "JavascriptInterface", "AddJavascriptInterface" })
  public static final ValueAction<WebView> javascriptInterfaceConfig(final Object javascriptObject, final String name) {
    return new ValueAction<WebView>() {
      @Override
      public void execute(WebView view) {
        addJavascriptInterface(javascriptObject, name, view);
      }
    };
  }

  @SuppressLint({ "SetJavaScriptEnabled" })
  public static final ValueAction<WebView> javascriptConfig(final boolean enabled) {
    return new ValueAction<WebView>() {
      @Override
      public void execute(WebView view) {
        setJavascriptEnabled(enabled, view);
      }
    };
  }

  /**
   * Fits the page width on load through overview mode and a wide viewport. Pinch zoom is allowed,
   * but the on-screen zoom buttons are hidden.
   */
  private static void applyOverviewSettings(WebView target) {
    WebSettings settings = target.getSettings();
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);

    target.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    settings.setSupportZoom(true);
    settings.setDisplayZoomControls(false);
    settings.setBuiltInZoomControls(true);
  }

  private static void setClient(WebViewClient client, WebView view) {
    view.setWebViewClient(client);
  }

  private static void addJavascriptInterface(Object javascriptObject, String name, WebView view) {
    view.addJavascriptInterface(javascriptObject, name);
  }

  private static void setJavascriptEnabled(boolean enabled, WebView view) {
    view.getSettings().setJavaScriptEnabled(enabled);
  }

  public static final ValueAction<WebView> overviewConfig() {
    return new ValueAction<WebView>() {
      @Override
      public void execute(WebView view) {
        applyOverviewSettings(view);
      }
    };
  }

  /**
   * Undoes the overview and zoom settings and, unlike jsDisabledConfig, turns JavaScript on.
   */
  private static void applyBasicSettings(WebView view) {
    WebSettings settings = view.getSettings();
    settings.setLoadWithOverviewMode(false);
    settings.setSupportZoom(false);
    settings.setBuiltInZoomControls(false);
    settings.setJavaScriptEnabled(true);
  }

  public static final ValueAction<WebView> jsDisabledConfig() {
    return javascriptConfig(false);
  }

  /**
   * The CSS comes from the configured provider, which is called with null. A null or empty result
   * does nothing. Otherwise a javascript: url adds a style element to the head of the page that is
   * loaded at that moment, so JavaScript must be enabled and the page must already have a head.
   */
  private static void injectStyles(WebView view) {
    String style = (String) VasContext.getInstance().getConfig().getWebViewConfig().getCssProvider().invoke(null);
    if (style != null && style.length() > 0) {
      view.loadUrl("javascript:(function() { \n"
              + "    \n"
              + "        var node = document.createElement('style');\n" + "\n"
              + "        node.type = 'text/css';\n"
              + "        node.innerHTML = '" + style + "';\n" + "\n"
              + "        document.head.appendChild(node);\n" + "     \n"
              + "    })()");
    }
  }

  public static final ValueAction<WebView> jsEnabledConfig() {
    return javascriptConfig(true);
  }

  public static final ValueAction<WebView> basicSettingsConfig() {
    return new ValueAction<WebView>() {
      @Override
      public void execute(WebView view) {
        applyBasicSettings(view);
      }
    };
  }

  public static final ValueAction<WebView> styleConfig() {
    return new ValueAction<WebView>() {
      @Override
      public void execute(WebView target) {
        injectStyles(target);
      }
    };
  }

}
