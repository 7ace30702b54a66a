/*
 * Wraps a layout made of one FrameLayout, exposed both as the root and as contentFrame. inflate
 * loads the layout without attaching and attaches it only on request, then calls bind. bind checks
 * for null and casts the root, with no id lookups.
 */
package com.calnono.one.cards.ui.databinding;

import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CvvPanOneOriginFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final FrameLayout contentFrame;

  private CvvPanOneOriginFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvvPanOneOriginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvvPanOneOriginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout itself; a true attachToParent
    // then requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.cvv_pan_one_origin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvvPanOneOriginFragmentBinding bind(@NonNull View rootView) {
    // Turns a null argument, which the annotation does not prevent at run time, into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new CvvPanOneOriginFragmentBinding((FrameLayout) rootView, frameLayout);
  }
}
