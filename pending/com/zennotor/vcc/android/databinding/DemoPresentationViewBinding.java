/*
 * Gives typed access to the root and the child views of the demo_presentation_view layout: five
 * round buttons, a bar view, a screen-sharing view, and the root layout. inflate creates the
 * layout and delegates to bind. bind checks for each required child in a fixed order and builds
 * the instance only when all are found. A missing child stops bind with an exception, so no
 * binding with a null field is ever returned.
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

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.widget.DemoRmBarView;
import com.zennotor.vcc.android.widget.PelvitorRoundButton;
import com.zennotor.vcc.shared.media.screen.ScreenSharingView;

public final class DemoPresentationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelvitorRoundButton presentationArrowButton;

  @NonNull
  public final PelvitorRoundButton presentationEndCallButton;

  @NonNull
  public final PelvitorRoundButton presentationEraserButton;

  /**
   * presentationLayout points to the same object as rootView, because bind fills both from the
   * root; the field exists so callers can reach the root under its layout name.
   */
  @NonNull
  public final ConstraintLayout presentationLayout;

  @NonNull
  public final PelvitorRoundButton presentationMarkerButton;

  @NonNull
  public final PelvitorRoundButton presentationMoreButton;

  @NonNull
  public final DemoRmBarView presentationRmBar;

  @NonNull
  public final ScreenSharingView screenSharingView;

  @NonNull
  public static DemoPresentationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoPresentationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the parent's layout
    // parameters on root while letting bind run on a view that is already attached when the flag
    // is true.
    View root = inflater.inflate(LayoutIds.demo_presentation_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true ends in a NullPointerException here; the
      // one-argument inflate avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DemoPresentationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PelvitorRoundButton presentationArrowButton,
      @NonNull PelvitorRoundButton presentationEndCallButton,
      @NonNull PelvitorRoundButton presentationEraserButton,
      @NonNull ConstraintLayout presentationLayout,
      @NonNull PelvitorRoundButton presentationMarkerButton,
      @NonNull PelvitorRoundButton presentationMoreButton,
      @NonNull DemoRmBarView presentationRmBar, @NonNull ScreenSharingView screenSharingView) {
    this.rootView = rootView;
    this.presentationArrowButton = presentationArrowButton;
    this.presentationEndCallButton = presentationEndCallButton;
    this.presentationEraserButton = presentationEraserButton;
    this.presentationLayout = presentationLayout;
    this.presentationMarkerButton = presentationMarkerButton;
    this.presentationMoreButton = presentationMoreButton;
    this.presentationRmBar = presentationRmBar;
    this.screenSharingView = screenSharingView;
  }

  @NonNull
  public static DemoPresentationViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup: each break jumps straight to
    // the error code below, with id still holding the id that failed.
    missingId: {
      // The found view is cast to PelvitorRoundButton; a view of another class under this id would
      // throw ClassCastException instead of being reported as missing.
      id = ViewIds.presentation_arrow_button;
      PelvitorRoundButton presentationArrowButton =
          (PelvitorRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (presentationArrowButton == null) {
        break missingId;
      }

      id = ViewIds.presentation_end_call_button;
      PelvitorRoundButton presentationEndCallButton =
          (PelvitorRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (presentationEndCallButton == null) {
        break missingId;
      }

      id = ViewIds.presentation_eraser_button;
      PelvitorRoundButton presentationEraserButton =
          (PelvitorRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (presentationEraserButton == null) {
        break missingId;
      }

      // presentationLayout comes from casting the root, not from a lookup, so id still holds the
      // eraser button's id at this point and this step can never break out.
      ConstraintLayout presentationLayout = (ConstraintLayout) rootView;

      id = ViewIds.presentation_marker_button;
      PelvitorRoundButton presentationMarkerButton =
          (PelvitorRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (presentationMarkerButton == null) {
        break missingId;
      }

      id = ViewIds.presentation_more_button;
      PelvitorRoundButton presentationMoreButton =
          (PelvitorRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (presentationMoreButton == null) {
        break missingId;
      }

      id = ViewIds.presentation_rm_bar;
      DemoRmBarView presentationRmBar =
          (DemoRmBarView) ViewBindings.findChildViewById(rootView, id);
      if (presentationRmBar == null) {
        break missingId;
      }

      id = ViewIds.screen_sharing_view;
      ScreenSharingView screenSharingView =
          (ScreenSharingView) ViewBindings.findChildViewById(rootView, id);
      // The screen-sharing view is checked last, so its absence is reported only when all seven
      // earlier lookups succeeded.
      if (screenSharingView == null) {
        break missingId;
      }

      // Every local passed here has already been checked for null, which matches the @NonNull
      // promises on the constructor and the public fields.
      return new DemoPresentationViewBinding((ConstraintLayout) rootView,
          presentationArrowButton, presentationEndCallButton, presentationEraserButton,
          presentationLayout, presentationMarkerButton, presentationMoreButton, presentationRmBar,
          screenSharingView);
    }
    // getResourceName changes the numeric id into its resource name so the message identifies
    // which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
