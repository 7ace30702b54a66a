/*
 * Wraps a layout whose root is a single AppCompatImageView, so there are no child lookups. inflate
 * creates the root and may attach it, and bind only checks the root for null and casts it.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.activity.result.LayoutIds;

public final class ViewImageClickableBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ViewImageClickableBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageClickableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created unattached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageClickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attachToRoot false lets it build layout params from parent
    // while the attaching is left to the step below. attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(LayoutIds.view_image_clickable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageClickableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not an AppCompatImageView.
    return new ViewImageClickableBinding((AppCompatImageView) rootView);
  }
}
