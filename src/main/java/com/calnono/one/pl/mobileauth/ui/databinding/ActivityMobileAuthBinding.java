/*
 * Binds the layout MobileAuthLayoutIds.activityMobileAuthLayout to one typed field. inflate()
 * inflates it detached, adds it to the parent when asked, and passes the root to bind(). bind()
 * finds the FrameLayout kept as container, then casts the root to ConstraintLayout, which throws
 * ClassCastException for any other root type.
 */
package com.calnono.one.pl.mobileauth.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.mobileauth.ui.MobileAuthLayoutIds;
import com.calnono.one.pl.mobileauth.ui.MobileAuthViewIds;

public final class ActivityMobileAuthBinding implements ViewBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMobileAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public static ActivityMobileAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(MobileAuthLayoutIds.activityMobileAuthLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileAuthBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with id set to that view's ID.
    int id;
    missingId: {
      // The container field is found under MobileAuthViewIds.activityContentFrame, so a missing
      // view is reported by that ID's resource name, not by the field name.
      id = MobileAuthViewIds.activityContentFrame;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityMobileAuthBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
