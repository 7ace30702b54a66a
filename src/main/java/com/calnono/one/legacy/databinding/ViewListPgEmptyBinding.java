/*
 * Binds the viewListPgEmpty layout, whose root must be a ConstraintLayout, to its labelEmptyData
 * text and lottieEmptyData animation view, and fails with NullPointerException naming whichever of
 * the two is missing first.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewListPgEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelEmptyData;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the layout must use that class or a
   * subclass under this ID or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieEmptyData;

  private ViewListPgEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelEmptyData, @NonNull LottieAnimationView lottieEmptyData) {
    this.rootView = rootView;
    this.labelEmptyData = labelEmptyData;
    this.lottieEmptyData = lottieEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListPgEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListPgEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root itself; with attachToParent true, parent
    // must be non-null for addView.
    View view = inflater.inflate(LayoutIds.viewListPgEmpty, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewListPgEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.labelEmptyData;
      TextView labelEmptyData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEmptyData == null) {
        break missingId;
      }

      id = ResourceIds.lottieEmptyData;
      LottieAnimationView lottieEmptyData = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieEmptyData == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another ViewGroup type fails with
      // ClassCastException after both children were found.
      return new ViewListPgEmptyBinding((ConstraintLayout) rootView, labelEmptyData,
          lottieEmptyData);
    }
    // If both children are missing, the search stops at labelEmptyData, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
