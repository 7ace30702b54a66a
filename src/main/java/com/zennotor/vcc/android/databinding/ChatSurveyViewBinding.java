/*
 * Gives typed access to the chat survey layout: a ConstraintLayout root with a back button image,
 * a frame for the question, the question text and a question counter. inflate builds the tree and
 * can attach it, then calls bind. bind looks up the four children by id in a fixed order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first one that is missing.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class ChatSurveyViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final FrameLayout chatSurveyQuestionLayout;

  public final TypefaceTextView chatSurveyQuestionText;

  public final TypefaceTextView chatSurveyQuestionsCounter;

  private ChatSurveyViewBinding(ConstraintLayout rootView, ImageView backButton,
      FrameLayout chatSurveyQuestionLayout, TypefaceTextView chatSurveyQuestionText,
      TypefaceTextView chatSurveyQuestionsCounter) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chatSurveyQuestionLayout = chatSurveyQuestionLayout;
    this.chatSurveyQuestionText = chatSurveyQuestionText;
    this.chatSurveyQuestionsCounter = chatSurveyQuestionsCounter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatSurveyViewBinding inflate(LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ChatSurveyViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root instead of parent; with attachToParent
    // true, the caller must supply a non-null parent.
    View root = inflater.inflate(LayoutIds.chatSurveyView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the cast in the return, and only views below it are
   * searched.
   */
  public static ChatSurveyViewBinding bind(View rootView) {
    int id;
    // Each step writes its id before the lookup, and the first null breaks out of this block. For
    // example, if backButton and chatSurveyQuestionLayout are found but chatSurveyQuestionText is
    // not, id holds ViewIds.chatSurveyQuestionText. The counter is then never looked up, and the
    // message names the question text.
    missingId: {
      id = ViewIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.chatSurveyQuestionLayout;
      FrameLayout chatSurveyQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatSurveyQuestionLayout == null) {
        break missingId;
      }

      id = ViewIds.chatSurveyQuestionText;
      TypefaceTextView chatSurveyQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (chatSurveyQuestionText == null) {
        break missingId;
      }

      id = ViewIds.chatSurveyQuestionsCounter;
      TypefaceTextView chatSurveyQuestionsCounter = ViewBindings.findChildViewById(rootView, id);
      if (chatSurveyQuestionsCounter == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ChatSurveyViewBinding((ConstraintLayout) rootView, backButton,
          chatSurveyQuestionLayout, chatSurveyQuestionText, chatSurveyQuestionsCounter);
    }
    // Maps the failing id to its resource name, so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
