/*
 * Binds a survey layout made of a LinearLayout root with one required question text view. inflate
 * builds it detached and optionally attaches it, then bind looks the text view up by id and throws
 * a NullPointerException naming the id if it is absent.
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
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class SurveyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView question;

  private SurveyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView question) {
    this.rootView = rootView;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because this inflate is detached, the result is always the question layout's own root,
    // whether or not a parent is passed.
    View root = inflater.inflate(LayoutIds.SURVEY_QUESTION, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionBinding bind(@NonNull View rootView) {
    // The lookup searches only beneath rootView, so passing the text view itself instead of its
    // container fails as missing.
    int id = ViewIds.QUESTION;
    TypefaceTextView question = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
    if (question == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails here with ClassCastException after the child check
    // has already passed.
    return new SurveyQuestionBinding((LinearLayout) rootView, question);
  }
}
