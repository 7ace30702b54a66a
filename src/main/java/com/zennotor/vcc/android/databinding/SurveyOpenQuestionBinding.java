/*
 * Binds a survey layout holding one required text-entry field under a ConstraintLayout root.
 * Inflation is done detached with an optional manual attach, and bind resolves the field by id,
 * throwing a NullPointerException with the resource name if it is absent.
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
import com.zennotor.vcc.android.view.TypefaceEditText;

public final class SurveyOpenQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceEditText openQuestionEditText;

  private SurveyOpenQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceEditText openQuestionEditText) {
    this.rootView = rootView;
    this.openQuestionEditText = openQuestionEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyOpenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyOpenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the returned root is the new ConstraintLayout.
    // A null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.SURVEY_OPEN_QUESTION, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyOpenQuestionBinding bind(@NonNull View rootView) {
    // With a single required child, the check throws directly and needs no labeled block. The
    // search runs below rootView, so a root that itself had this id would not satisfy it.
    int id = ViewIds.OPEN_QUESTION_EDIT_TEXT;
    TypefaceEditText openQuestionEditText =
        (TypefaceEditText) ViewBindings.findChildViewById(rootView, id);
    if (openQuestionEditText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs only after the field is found, so a wrong root type shows up as
    // ClassCastException, not as the missing-view error.
    return new SurveyOpenQuestionBinding((ConstraintLayout) rootView, openQuestionEditText);
  }
}
