/*
 * Inflates bottomSheetLayout and binds an ImageButton close button, a FrameLayout content area and
 * the ConstraintLayout root, which is exposed twice, as getRoot() and as contentLayout. inflate
 * builds the view without attaching, adds it to parent only when asked and calls bind; bind checks
 * the close button, then the content area, and throws naming the first id it cannot find.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class RtoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout bottomSheetContent;

  private RtoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout bottomSheetContent) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.bottomSheetContent = bottomSheetContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the sheet's root for bind; attachToParent true
    // then requires a non-null parent.
    View root = inflater.inflate(LanvoDexLayoutIds.bottomSheetLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtoBottomSheetBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked first, so a layout missing both children reports bottomSheetCloseButton.
      id = LanvoDexViewIds.bottomSheetCloseButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup: contentLayout is the same object as rootView, and a non-ConstraintLayout root
      // throws ClassCastException here, before bottomSheetContent is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = LanvoDexViewIds.bottomSheetContent;
      FrameLayout bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      return new RtoBottomSheetBinding((ConstraintLayout) rootView, closeButton, contentLayout,
          bottomSheetContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
