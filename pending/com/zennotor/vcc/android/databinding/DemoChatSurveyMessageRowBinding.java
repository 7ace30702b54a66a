/*
 * Binds a survey message row, rooted at a LinearLayout, to typed references for its controls,
 * texts, question view, inner layout and separator. Either inflate overload loads the layout and
 * hands its root to bind, or callers give an existing root to bind directly. bind resolves the
 * children in a nested chain and calls the private constructor only when every lookup succeeds, so
 * all public fields of a returned binding are non-null. The first missing child ends the chain
 * with a NullPointerException carrying that child's resource name.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;
import com.zennotor.vcc.android.view.chat.survey.ChatSurveyQuestionView;

public final class DemoChatSurveyMessageRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView chatSurveyAcceptButton;

  public final ImageView closeSurveyButton;

  public final TypefaceTextView surveyHeader;

  public final ConstraintLayout surveyLayout;

  public final ChatSurveyQuestionView surveyQuestionView;

  public final TypefaceTextView surveySentText;

  /**
   * Declared as a plain View, so the lookup accepts any view class with this id.
   */
  public final View surveySeparator;

  public static DemoChatSurveyMessageRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DemoChatSurveyMessageRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, using parent only for layout params, and added afterwards
    // if requested; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(LayoutIds.demo_chat_survey_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DemoChatSurveyMessageRowBinding(LinearLayout rootView, TextView chatSurveyAcceptButton,
      ImageView closeSurveyButton, TypefaceTextView surveyHeader, ConstraintLayout surveyLayout,
      ChatSurveyQuestionView surveyQuestionView, TypefaceTextView surveySentText,
      View surveySeparator) {
    this.rootView = rootView;
    this.chatSurveyAcceptButton = chatSurveyAcceptButton;
    this.closeSurveyButton = closeSurveyButton;
    this.surveyHeader = surveyHeader;
    this.surveyLayout = surveyLayout;
    this.surveyQuestionView = surveyQuestionView;
    this.surveySentText = surveySentText;
    this.surveySeparator = surveySeparator;
  }

  public static DemoChatSurveyMessageRowBinding bind(View rootView) {
    // Lookups run in the order written, and id always holds the one being checked; if
    // close_survey_button is absent, the chain stops there and later children such as
    // survey_header are never looked up.
    int id = ViewIds.chat_survey_accept_button;
    TextView chatSurveyAcceptButton = ViewBindings.findChildViewById(rootView, id);
    if (chatSurveyAcceptButton != null) {
      id = ViewIds.close_survey_button;
      ImageView closeSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSurveyButton != null) {
        id = ViewIds.survey_header;
        TypefaceTextView surveyHeader = ViewBindings.findChildViewById(rootView, id);
        if (surveyHeader != null) {
          id = ViewIds.survey_layout;
          ConstraintLayout surveyLayout = ViewBindings.findChildViewById(rootView, id);
          if (surveyLayout != null) {
            id = ViewIds.survey_question_view;
            ChatSurveyQuestionView surveyQuestionView = ViewBindings.findChildViewById(rootView, id);
            if (surveyQuestionView != null) {
              id = ViewIds.survey_sent_text;
              TypefaceTextView surveySentText = ViewBindings.findChildViewById(rootView, id);
              if (surveySentText != null) {
                id = ViewIds.survey_separator;
                View surveySeparator = ViewBindings.findChildViewById(rootView, id);
                if (surveySeparator != null) {
                  // The root is cast to LinearLayout only after all seven lookups succeed, so a
                  // root of another type that has every child fails here with ClassCastException
                  // rather than with the missing-view message.
                  return new DemoChatSurveyMessageRowBinding((LinearLayout) rootView, chatSurveyAcceptButton, closeSurveyButton, surveyHeader, surveyLayout, surveyQuestionView, surveySentText, surveySeparator);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName turns the id left in id into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
