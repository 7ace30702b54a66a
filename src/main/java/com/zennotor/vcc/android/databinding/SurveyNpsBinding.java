/*
 * Binds a score-picker layout made of eleven radio buttons, numbered 0 to 10, that are held in two
 * ConstraintLayout rows under a LinearLayout root. bind resolves thirteen required children in one
 * pass inside a labeled block, recording each id before its lookup so the first absent view can be
 * named in the thrown NullPointerException. The fields, constructor parameters and lookups are all
 * ordered by name, not by number, which places button 10 between buttons 1 and 2. Because the
 * constructor is positional and many parameters share a type, that order has to match wherever the
 * binding is built.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceRadioButton;

/**
 * Instances exist only after every one of the thirteen lookups has succeeded, so no field is ever
 * null.
 */
public final class SurveyNpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout firstLineLayout;

  @NonNull
  public final TypefaceRadioButton npsButton0;

  @NonNull
  public final TypefaceRadioButton npsButton1;

  /**
   * The button for 10 sits between 1 and 2 because the ordering is by name. Code that indexes
   * buttons numerically cannot rely on declaration order.
   */
  @NonNull
  public final TypefaceRadioButton npsButton10;

  @NonNull
  public final TypefaceRadioButton npsButton2;

  @NonNull
  public final TypefaceRadioButton npsButton3;

  @NonNull
  public final TypefaceRadioButton npsButton4;

  @NonNull
  public final TypefaceRadioButton npsButton5;

  @NonNull
  public final TypefaceRadioButton npsButton6;

  @NonNull
  public final TypefaceRadioButton npsButton7;

  @NonNull
  public final TypefaceRadioButton npsButton8;

  @NonNull
  public final TypefaceRadioButton npsButton9;

  @NonNull
  public final ConstraintLayout secondLineLayout;

  /**
   * Eleven parameters share the TypefaceRadioButton type, so swapping two arguments compiles
   * without error and silently binds the wrong buttons.
   */
  private SurveyNpsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout firstLineLayout, @NonNull TypefaceRadioButton npsButton0,
      @NonNull TypefaceRadioButton npsButton1, @NonNull TypefaceRadioButton npsButton10,
      @NonNull TypefaceRadioButton npsButton2, @NonNull TypefaceRadioButton npsButton3,
      @NonNull TypefaceRadioButton npsButton4, @NonNull TypefaceRadioButton npsButton5,
      @NonNull TypefaceRadioButton npsButton6, @NonNull TypefaceRadioButton npsButton7,
      @NonNull TypefaceRadioButton npsButton8, @NonNull TypefaceRadioButton npsButton9,
      @NonNull ConstraintLayout secondLineLayout) {
    this.rootView = rootView;
    this.firstLineLayout = firstLineLayout;
    this.npsButton0 = npsButton0;
    this.npsButton1 = npsButton1;
    this.npsButton10 = npsButton10;
    this.npsButton2 = npsButton2;
    this.npsButton3 = npsButton3;
    this.npsButton4 = npsButton4;
    this.npsButton5 = npsButton5;
    this.npsButton6 = npsButton6;
    this.npsButton7 = npsButton7;
    this.npsButton8 = npsButton8;
    this.npsButton9 = npsButton9;
    this.secondLineLayout = secondLineLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyNpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives the LinearLayout root. A parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.SURVEY_NPS, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyNpsBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one reported, which makes it possible to tell
    // which of the thirteen views was missing.
    int id;
    missingId:
    {
      // The row containers are checked before any button, so a layout missing its first row
      // reports that row even if buttons are missing too.
      id = ViewIds.FIRST_LINE_LAYOUT;
      ConstraintLayout firstLineLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLineLayout == null) {
        break missingId;
      }

      id = ViewIds.NPS_BUTTON_0;
      TypefaceRadioButton npsButton0 =
          (TypefaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (npsButton0 == null) {
        break missingId;
      }

      id = ViewIds.NPS_BUTTON_1;
      TypefaceRadioButton npsButton1 =
          (TypefaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (npsButton1 == null) {
        break missingId;
      }

      // Button 10 is checked before button 2. If both are absent, the error names the button for
      // 10.
      id = ViewIds.NPS_BUTTON_10;
      TypefaceRadioButton npsButton10 =
          (TypefaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (npsButton10 == null) {
        break missingId;
      }

      id = ViewIds.NPS_BUTTON_2;
      TypefaceRadioButton npsButton2 =
          (TypefaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (npsButton2 == null) {
        break missingId;
      }

      id = ViewIds.NPS_BUTTON_3;
      TypefaceRadioButton npsButton3 =
          (TypefaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (npsButton3 == null) {
        break missingId;
      }

      id = ViewIds.NPS_BUTTON_4;
      TypefaceRadioButton npsButton4 =
          (TypefaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (npsButton4 == null) {
        break missingId;
      }

      id = ViewIds.NPS_BUTTON_5;
      TypefaceRadioButton npsButton5 =
          (TypefaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (npsButton5 == null) {
        break missingId;
      }

      id = ViewIds.NPS_BUTTON_6;
      TypefaceRadioButton npsButton6 =
          (TypefaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (npsButton6 == null) {
        break missingId;
      }

      id = ViewIds.NPS_BUTTON_7;
      TypefaceRadioButton npsButton7 =
          (TypefaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (npsButton7 == null) {
        break missingId;
      }

      id = ViewIds.NPS_BUTTON_8;
      TypefaceRadioButton npsButton8 =
          (TypefaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (npsButton8 == null) {
        break missingId;
      }

      id = ViewIds.NPS_BUTTON_9;
      TypefaceRadioButton npsButton9 =
          (TypefaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (npsButton9 == null) {
        break missingId;
      }

      // The second row is checked last, so its absence is reported only once every button has been
      // found.
      id = ViewIds.SECOND_LINE_LAYOUT;
      ConstraintLayout secondLineLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLineLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's name order, including 10 after 1. A root that is
      // not a LinearLayout throws ClassCastException here.
      return new SurveyNpsBinding((LinearLayout) rootView, firstLineLayout, npsButton0, npsButton1,
          npsButton10, npsButton2, npsButton3, npsButton4, npsButton5, npsButton6, npsButton7,
          npsButton8, npsButton9, secondLineLayout);
    }
    // Only one missing id is ever reported, so fixing it can reveal the next missing view on the
    // following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
