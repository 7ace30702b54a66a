/*
 * Binds a survey answer button, rooted at a LinearLayout, to typed references for a tick image and
 * an answer text. The inflate overloads load the layout and delegate to bind, which can also wrap
 * an existing root. bind looks up both children in order and returns a binding only when both are
 * present. A missing child raises a NullPointerException naming its id.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DemoChatSurveyAnswerButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView answerTick;

  public final TypefaceTextView chatSurveyAnswerText;

  public static DemoChatSurveyAnswerButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DemoChatSurveyAnswerButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; a null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.demo_chat_survey_answer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DemoChatSurveyAnswerButtonBinding(LinearLayout rootView, ImageView answerTick,
      TypefaceTextView chatSurveyAnswerText) {
    this.rootView = rootView;
    this.answerTick = answerTick;
    this.chatSurveyAnswerText = chatSurveyAnswerText;
  }

  public static DemoChatSurveyAnswerButtonBinding bind(View rootView) {
    // id is reassigned before each lookup so that, when chat_survey_answer_text is missing but
    // answer_tick is found, the exception names the text view.
    int id = ViewIds.answer_tick;
    ImageView answerTick = ViewBindings.findChildViewById(rootView, id);
    if (answerTick != null) {
      id = ViewIds.chat_survey_answer_text;
      TypefaceTextView chatSurveyAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (chatSurveyAnswerText != null) {
        // The LinearLayout cast happens only after both lookups succeed, so a root of another type
        // with both children fails here with ClassCastException.
        return new DemoChatSurveyAnswerButtonBinding((LinearLayout) rootView, answerTick, chatSurveyAnswerText);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
