/*
 * Binds the Jallarel fragment layout. inflate builds the tree from
 * HybridLayoutIds.fragmentJallarel, and bind looks up the HybridWebEngineView, the inner content
 * layout and the logo image by ID. The root ConstraintLayout is exposed twice, through getRoot and
 * as container, and both refer to the same object.
 */
package com.calnono.one.jallarel.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.hybrid.webengine.ui.webview.HybridWebEngineView;

import jallarel.HybridLayoutIds;
import jallarel.HybridViewIds;

public final class FragmentJallarelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final HybridWebEngineView webView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public static FragmentJallarelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJallarelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(HybridLayoutIds.fragmentJallarel, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJallarelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = HybridViewIds.webView;
      HybridWebEngineView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // container is the root itself rather than a lookup, because ViewBindings.findChildViewById
      // searches only the root's descendants and would not match the root's own ID. This cast also
      // throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = HybridViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = HybridViewIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new FragmentJallarelBinding((ConstraintLayout) rootView, webView, container,
          contentLayout, logo);
    }
    // Reached only through a break, with id set to the first of webView, contentLayout and logo
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentJallarelBinding(@NonNull ConstraintLayout root,
      @NonNull HybridWebEngineView webView, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView logo) {
    this.root = root;
    this.webView = webView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
