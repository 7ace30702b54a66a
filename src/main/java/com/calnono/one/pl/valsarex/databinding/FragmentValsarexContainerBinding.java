/*
 * Binds the container fragment layout, a ConstraintLayout root holding one FrameLayout under
 * ValsarexViewIds.contentFrame. bind resolves the frame by id. It returns a binding built by the
 * private constructor, or throws a NullPointerException naming the resource when the frame is
 * absent. Both inflate overloads inflate without attaching, add the root to the parent only when
 * attachToParent is true, and finish in bind.
 */
package com.calnono.one.pl.valsarex.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import mcommerceresources.ValsarexLayoutIds;
import mcommerceresources.ValsarexViewIds;

public final class FragmentValsarexContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The sole child this binding exposes. It is found under ValsarexViewIds.contentFrame, the same
   * id the activity bindings use.
   */
  @NonNull
  public final FrameLayout contentFrame;

  private FragmentValsarexContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValsarexContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValsarexContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ValsarexLayoutIds.fragment_valsarex_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValsarexContainerBinding bind(@NonNull View rootView) {
    // Only one lookup happens, so the failure path always reports contentFrame.
    int id;
    missingId: {
      id = ValsarexViewIds.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the lookup, so a wrong root type with the frame
      // present fails with ClassCastException.
      return new FragmentValsarexContainerBinding((ConstraintLayout) rootView, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
