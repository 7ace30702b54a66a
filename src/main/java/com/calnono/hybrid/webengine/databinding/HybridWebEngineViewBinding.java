/*
 * Binds a layout that is inflated into a parent supplied by the caller and exposes one
 * HybridWebEngineWebView, found under WebEngineIds.errorViewId. There is no inflate overload
 * without a parent. inflate attaches the layout's content to the parent and then binds the parent
 * itself, so getRoot() returns that parent.
 */
package com.calnono.hybrid.webengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.hybrid.webengine.WebEngineLayoutIds;
import com.calnono.hybrid.webengine.WebEngineIds;
import com.calnono.hybrid.webengine.ui.view.HybridWebEngineWebView;

public final class HybridWebEngineViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever parent was passed in, not a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HybridWebEngineWebView webView;

  private HybridWebEngineViewBinding(@NonNull View rootView,
      @NonNull HybridWebEngineWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HybridWebEngineViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = WebEngineIds.errorViewId;
      HybridWebEngineWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new HybridWebEngineViewBinding(rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HybridWebEngineViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes a null parent fail before inflation begins, and the exception message is
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent.
    inflater.inflate(WebEngineLayoutIds.dialogLayoutId, parent);
    // The parent is bound, not the result of inflate, so the web view lookup runs among the
    // parent's children.
    return bind(parent);
  }
}
