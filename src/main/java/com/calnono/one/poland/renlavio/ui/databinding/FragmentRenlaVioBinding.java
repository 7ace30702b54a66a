/*
 * Binds the fragment_technical_break layout, a ConstraintLayout root that must contain a
 * OneWebView. inflate builds the tree and optionally attaches it. bind finds the web view or
 * throws with its resource name, and the holder exposes the root and the web view as final fields.
 */
package com.calnono.one.poland.renlavio.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.webview.view.OneWebView;

import app.activity.result.LayoutIds;

import app.activity.result.Ids;

public final class FragmentRenlaVioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than searching
   * for a child, so contentLayout and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final OneWebView webView;

  @NonNull
  public static FragmentRenlaVioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenlaVioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout read here is fragment_technical_break; parent only supplies layout params, and
    // attaching happens below on request.
    View root = inflater.inflate(LayoutIds.fragment_technical_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenlaVioBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when the web view exists.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = Ids.webView;
      OneWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentRenlaVioBinding((ConstraintLayout) rootView, contentLayout, webView);
    }
    // The web view is the only lookup, so this path always names Ids.webView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentRenlaVioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull OneWebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
