/*
 * Gives typed access to the web view fragment layout, a ConstraintLayout root with one
 * HybridWebEngineWebView child. inflate builds the tree from WebEngineLayoutIds.fragmentLayoutId
 * and passes it to bind. bind finds the web view under WebEngineIds.contentContainerId; if it is
 * absent, bind throws with that id's resource name.
 */
package com.calnono.hybrid.webengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.hybrid.webengine.WebEngineLayoutIds;
import com.calnono.hybrid.webengine.WebEngineIds;
import com.calnono.hybrid.webengine.ui.view.HybridWebEngineWebView;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HybridWebEngineWebView webView;

  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HybridWebEngineWebView webView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back to be bound; the parent only supplies layout
    // params at this point.
    View root = inflater.inflate(WebEngineLayoutIds.fragmentLayoutId, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = WebEngineIds.contentContainerId;
      // The web view is the only lookup, so it is the only view that can cause the missing-view
      // exception.
      HybridWebEngineWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The container is not looked up by id: it is the root itself, so getRoot() and container
      // return the same ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, webView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
