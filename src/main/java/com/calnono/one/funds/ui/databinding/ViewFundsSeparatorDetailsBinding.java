/*
 * Wraps a layout whose root is itself an ImageView, so no children are looked up and both fields
 * hold that one view.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ids.main.LayoutIds;

public final class ViewFundsSeparatorDetailsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, because bind passes the root twice.
   */
  @NonNull
  public final ImageView separatorImage;

  private ViewFundsSeparatorDetailsBinding(@NonNull ImageView rootView,
      @NonNull ImageView separatorImage) {
    this.rootView = rootView;
    this.separatorImage = separatorImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFundsSeparatorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFundsSeparatorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; bind receives the ImageView root whether or not
    // it is attached afterwards.
    View root = inflater.inflate(LayoutIds.viewFundsSeparatorDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFundsSeparatorDetailsBinding bind(@NonNull View rootView) {
    // A null cast succeeds in Java, so without this check the binding would hold null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView view = (ImageView) rootView;
    return new ViewFundsSeparatorDetailsBinding((ImageView) rootView, view);
  }
}
