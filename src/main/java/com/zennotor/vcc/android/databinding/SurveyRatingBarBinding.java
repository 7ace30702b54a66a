/*
 * Binds a survey layout whose LinearLayout root holds a single required custom rating bar. The
 * inflate methods create it detached and may add it to a parent, and bind finds the rating bar by
 * id, failing with a NullPointerException that names the id when it is absent.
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

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.PelvitorRatingBar;

public final class SurveyRatingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PelvitorRatingBar ratingBar;

  private SurveyRatingBarBinding(@NonNull LinearLayout rootView,
      @NonNull PelvitorRatingBar ratingBar) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so that bind receives the layout's own root. attachToParent true needs
    // a non-null parent for the manual addView.
    View root = inflater.inflate(LayoutIds.SURVEY_RATING_BAR, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyRatingBarBinding bind(@NonNull View rootView) {
    int id = ViewIds.RATING_BAR;
    // The cast assumes the view with this id is the custom rating bar class. A different view type
    // with the same id throws ClassCastException, not the missing-view error.
    PelvitorRatingBar ratingBar = (PelvitorRatingBar) ViewBindings.findChildViewById(rootView, id);
    if (ratingBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast is checked last, so a layout with the bar but a non-LinearLayout root fails
    // only at this point.
    return new SurveyRatingBarBinding((LinearLayout) rootView, ratingBar);
  }
}
