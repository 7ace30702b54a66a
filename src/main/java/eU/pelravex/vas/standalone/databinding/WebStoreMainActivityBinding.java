/*
 * View binding for the web store main screen, a FrameLayout root holding one WebView. inflate
 * builds the root, adds it to a parent when asked and binds it. bind fails with the resource name
 * if the WebView is absent.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class WebStoreMainActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WebView webView;

  private WebStoreMainActivityBinding(FrameLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WebStoreMainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebStoreMainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens in the next step.
    View root = inflater.inflate(LayoutIds.web_store_main_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebStoreMainActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.webStoreWebView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebStoreMainActivityBinding((FrameLayout) rootView, webView);
    }
    // id still holds webStoreWebView here, the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
