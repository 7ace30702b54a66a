/*
 * Gives typed access to the four child views of the demoKycView layout. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each child by ID and either builds
 * a binding holding all of them or throws. Callers may also call bind directly on a root inflated
 * elsewhere; the fields are final, so they reflect the tree as it was when bind ran.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.kyc.DemoKycCameraView;
import com.zennotor.vcc.android.view.kyc.DemoKycHologramView;
import com.zennotor.vcc.android.view.kyc.DemoKycTakenPhotoView;
import com.zennotor.vcc.android.widget.DemoHintBarView;

public final class DemoKycViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind fills it with a cast of the root, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DemoKycCameraView kycCameraView;

  @NonNull
  public final DemoHintBarView kycHintBarView;

  @NonNull
  public final DemoKycHologramView kycHologramView;

  @NonNull
  public final DemoKycTakenPhotoView kycTakenPhotoView;

  private DemoKycViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DemoKycCameraView kycCameraView, @NonNull DemoHintBarView kycHintBarView,
      @NonNull DemoKycHologramView kycHologramView,
      @NonNull DemoKycTakenPhotoView kycTakenPhotoView) {
    this.rootView = rootView;
    this.kycCameraView = kycCameraView;
    this.kycHintBarView = kycHintBarView;
    this.kycHologramView = kycHologramView;
    this.kycTakenPhotoView = kycTakenPhotoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoKycViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoKycViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return parent instead of the
    // layout root that bind needs; passing parent still gives the root layout params suited to
    // that container, and the attaching happens just below.
    View root = inflater.inflate(LayoutIds.demoKycView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoKycViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break from this block skips the return and falls through to the throw, with id still set
    // to the failed lookup: if only kycHologramView is absent, the first two lookups succeed and
    // the message names ViewIds.kycHologramView.
    missingId: {
      id = ViewIds.kycCameraView;
      DemoKycCameraView kycCameraView = ViewBindings.findChildViewById(rootView, id);
      if (kycCameraView == null) {
        break missingId;
      }

      id = ViewIds.kycHintBarView;
      DemoHintBarView kycHintBarView = ViewBindings.findChildViewById(rootView, id);
      if (kycHintBarView == null) {
        break missingId;
      }

      id = ViewIds.kycHologramView;
      DemoKycHologramView kycHologramView = ViewBindings.findChildViewById(rootView, id);
      if (kycHologramView == null) {
        break missingId;
      }

      id = ViewIds.kycTakenPhotoView;
      DemoKycTakenPhotoView kycTakenPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (kycTakenPhotoView == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view message.
      return new DemoKycViewBinding((ConstraintLayout) rootView, kycCameraView, kycHintBarView,
          kycHologramView, kycTakenPhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
