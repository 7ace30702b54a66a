/*
 * Binds the demo_survey_view layout, whose root is a NestedScrollView, to typed fields for a
 * questions layout and a loading indicator. inflate produces the view tree, and bind looks up both
 * children, failing on the first one missing. surveyScrollView and rootView end up as the same
 * scroll view.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.activities.initializing.ProgressWheel;
import com.zennotor.vcc.android.view.summary.DemoNewQuestionsLayout;

public final class DemoSurveyViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DemoNewQuestionsLayout questionsLayout;

  @NonNull
  public final ProgressWheel surveyLoadingIndicator;

  @NonNull
  public final NestedScrollView surveyScrollView;

  @NonNull
  public static DemoSurveyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoSurveyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when attachToParent is true;
    // in that case parent must be non-null.
    View root = inflater.inflate(LayoutIds.demo_survey_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  private DemoSurveyViewBinding(@NonNull NestedScrollView rootView,
      @NonNull DemoNewQuestionsLayout questionsLayout,
      @NonNull ProgressWheel surveyLoadingIndicator, @NonNull NestedScrollView surveyScrollView) {
    this.rootView = rootView;
    this.questionsLayout = questionsLayout;
    this.surveyLoadingIndicator = surveyLoadingIndicator;
    this.surveyScrollView = surveyScrollView;
  }

  @NonNull
  public static DemoSurveyViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently searched, so the error below names whichever of the two
    // lookups came back null first.
    missingId: {
      id = ViewIds.questions_layout;
      DemoNewQuestionsLayout questionsLayout =
          (DemoNewQuestionsLayout) ViewBindings.findChildViewById(rootView, id);
      if (questionsLayout == null) {
        break missingId;
      }

      id = ViewIds.survey_loading_indicator;
      ProgressWheel surveyLoadingIndicator =
          (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (surveyLoadingIndicator == null) {
        break missingId;
      }

      // The scroll view is the root itself; this cast and the constructor's cast both throw
      // ClassCastException if bind is given a root that is not a NestedScrollView.
      NestedScrollView surveyScrollView = (NestedScrollView) rootView;

      return new DemoSurveyViewBinding((NestedScrollView) rootView, questionsLayout,
          surveyLoadingIndicator, surveyScrollView);
    }
    // This is reached only after a break, with id set to the missing view's id, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
