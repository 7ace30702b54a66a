/*
 * Binds the payment activity layout, which has a ConstraintLayout root and one FrameLayout child
 * under ValsarexViewIds.contentFrame. bind resolves that child by id and wraps both views in a new
 * binding. If the child is missing, bind instead throws a NullPointerException with the resource
 * name. inflate passes the parent only for layout params, attaches the root afterwards only when
 * attachToParent is true, and then calls bind.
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

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the same contentFrame id as in ActivityAuthenticateBinding, though each
   * binding searches only within its own root.
   */
  @NonNull
  public final FrameLayout contentFrame;

  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ValsarexLayoutIds.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Only one view is searched, so a failure can only report contentFrame.
    int id;
    missingId: {
      id = ValsarexViewIds.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookup, so a wrong root type fails with
      // ClassCastException even when the frame is present.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
