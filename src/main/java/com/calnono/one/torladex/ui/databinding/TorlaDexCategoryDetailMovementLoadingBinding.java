/*
 * Binds a loading row whose LinearLayout root holds one TorlaDexPartialLoaderView. inflate builds
 * the tree, and bind finds that view by id and pairs it with the root. If the view is absent, bind
 * fails with a NullPointerException that names the id.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.torladex.ui.views.TorlaDexPartialLoaderView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class TorlaDexCategoryDetailMovementLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TorlaDexPartialLoaderView loaderView;

  private TorlaDexCategoryDetailMovementLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TorlaDexPartialLoaderView loaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlaDexCategoryDetailMovementLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlaDexCategoryDetailMovementLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false, so the returned view is the row root, and the parent only
    // sets its layout params. A true attachToParent requires a non-null parent for the addView
    // call.
    View root = inflater.inflate(Layouts.torlaDexCategoryDetailMovementLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlaDexCategoryDetailMovementLoadingBinding bind(@NonNull View rootView) {
    // With a single required child, the check throws directly instead of breaking out of a labeled
    // block.
    int id = Ids.loaderView;
    TorlaDexPartialLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
    if (loaderView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException after the child was
    // found.
    return new TorlaDexCategoryDetailMovementLoadingBinding((LinearLayout) rootView,
        loaderView);
  }
}
