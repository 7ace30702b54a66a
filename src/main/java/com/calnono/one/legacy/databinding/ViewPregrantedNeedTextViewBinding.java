/*
 * Binds the view_pregranted_need_text_view layout, whose root is a single TextView with no
 * looked-up children, so the binding only holds and returns that root.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewPregrantedNeedTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewPregrantedNeedTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPregrantedNeedTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPregrantedNeedTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the TextView root rather than the parent.
    View root = inflater.inflate(LayoutIds.view_pregranted_need_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPregrantedNeedTextViewBinding bind(@NonNull View rootView) {
    // There are no child lookups, so a null root is the one case checked, and the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ViewPregrantedNeedTextViewBinding((TextView) rootView);
  }
}
