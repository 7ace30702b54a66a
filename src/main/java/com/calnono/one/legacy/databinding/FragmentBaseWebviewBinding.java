/*
 * Binds the base web-view fragment layout. inflate builds it from LayoutIds.fragmentBaseWebview,
 * and bind requires a WebView child with ResourceIds.webView, throwing a NullPointerException with
 * that id's resource name if it is absent. webContainer is the RelativeLayout root itself.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout webContainer;

  private FragmentBaseWebviewBinding(@NonNull final RelativeLayout rootView,
      @NonNull final WebView webView, @NonNull final RelativeLayout webContainer) {
    this.rootView = rootView;
    this.webView = webView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.fragmentBaseWebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebviewBinding bind(@NonNull final View rootView) {
    // With only one required child, bind throws directly at the failed lookup instead of breaking
    // out of a labelled block.
    int id;
    id = ResourceIds.webView;
    final WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after the WebView is found. A root that is not a RelativeLayout fails here with
    // a ClassCastException. The same object is also passed as rootView, so webContainer and
    // getRoot are one view.
    final RelativeLayout webContainer = (RelativeLayout) rootView;
    return new FragmentBaseWebviewBinding((RelativeLayout) rootView, webView, webContainer);
  }
}
