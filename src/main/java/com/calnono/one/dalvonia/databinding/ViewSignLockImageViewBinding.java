/*
 * Wraps a layout whose root is itself an ImageView. bind does no child lookups and stores that
 * single view as both rootView and imageView. inflate creates it detached, optionally adds it to a
 * parent, and passes the root to bind.
 */
package com.calnono.one.dalvonia.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.dalvonia.DalvoniaLayoutIds;

public final class ViewSignLockImageViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ViewSignLockImageViewBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignLockImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignLockImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ImageView itself rather than the parent; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(DalvoniaLayoutIds.viewSignLockImageView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignLockImageViewBinding bind(@NonNull View rootView) {
    // A null root would cast without error, so this check makes it fail at once instead of
    // yielding a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here. imageView and getRoot()
    // refer to the same object.
    ImageView imageView = (ImageView) rootView;

    return new ViewSignLockImageViewBinding((ImageView) rootView, imageView);
  }
}
