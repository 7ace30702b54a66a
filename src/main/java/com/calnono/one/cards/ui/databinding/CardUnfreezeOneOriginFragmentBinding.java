/*
 * Gives typed access to a layout whose root is a single FrameLayout. inflate loads it unattached,
 * adds it to the parent when asked, and hands it to bind, which only wraps the root. No child
 * lookups happen, so bind fails only on a null view or on a root of another class.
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

public final class CardUnfreezeOneOriginFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView: bind passes the root in for both arguments.
   */
  @NonNull
  public final FrameLayout contentFrame;

  private CardUnfreezeOneOriginFragmentBinding(@NonNull FrameLayout rootView,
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
  public static CardUnfreezeOneOriginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUnfreezeOneOriginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the FrameLayout itself; attaching with a null
    // parent would fail at addView.
    View root = inflater.inflate(LayoutIds.unfreeze_one_origin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUnfreezeOneOriginFragmentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this test gives a null argument a
    // NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root rather than searching for a child makes contentFrame identical to the root;
    // a non-FrameLayout root throws ClassCastException here.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new CardUnfreezeOneOriginFragmentBinding((FrameLayout) rootView, frameLayout);
  }
}
