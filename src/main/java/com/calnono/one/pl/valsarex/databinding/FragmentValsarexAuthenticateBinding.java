/*
 * Binds the authenticate fragment layout: a ConstraintLayout root with one FrameLayout child. bind
 * finds that child by id and passes it to the private constructor. If it is missing, bind throws a
 * NullPointerException that names the id's resource. The inflate overloads inflate without
 * attaching, add the root to the parent only on request, and delegate to bind.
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

public final class FragmentValsarexAuthenticateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named contentFrame but filled from the view with id ValsarexViewIds.authenticateFrame. The
   * layout must carry that id, not contentFrame.
   */
  @NonNull
  public final FrameLayout contentFrame;

  private FragmentValsarexAuthenticateBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentValsarexAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValsarexAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ValsarexLayoutIds.fragment_valsarex_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValsarexAuthenticateBinding bind(@NonNull View rootView) {
    // With one lookup, id always equals ValsarexViewIds.authenticateFrame on the failure path.
    int id;
    missingId: {
      id = ValsarexViewIds.authenticateFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentValsarexAuthenticateBinding((ConstraintLayout) rootView, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
