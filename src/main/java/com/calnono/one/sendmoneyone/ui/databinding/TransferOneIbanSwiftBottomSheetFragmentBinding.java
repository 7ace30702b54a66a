/*
 * Binds the tree of LayoutIds.transferOneIbanSwiftBottomSheetFragment, a ConstraintLayout root
 * with one ImageView. Both inflate overloads build the tree and pass its root to bind. bind looks
 * up the image by id and either builds the binding or throws an exception naming that id.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TransferOneIbanSwiftBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child the class exposes; any other views in the layout are not reachable
   * through this class.
   */
  @NonNull
  public final ImageView ibanSwiftIcon;

  private TransferOneIbanSwiftBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ibanSwiftIcon) {
    this.rootView = rootView;
    this.ibanSwiftIcon = ibanSwiftIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferOneIbanSwiftBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferOneIbanSwiftBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params; the view is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.transferOneIbanSwiftBottomSheetFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferOneIbanSwiftBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      // The id is stored before the lookup so the error path can name it after the break.
      id = ViewIds.ibanSwiftIcon;
      ImageView ibanSwiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibanSwiftIcon == null) {
        break missingId;
      }

      // The root is cast only after the image is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new TransferOneIbanSwiftBottomSheetFragmentBinding((ConstraintLayout) rootView,
          ibanSwiftIcon);
    }
    // Reached only when the image lookup returned null; getResourceName turns that id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
