/*
 * Binds a survey info chat row, rooted at a ConstraintLayout, to a typed reference for its single
 * message text view. The inflate overloads load the layout and end in bind, which can also be
 * given an existing root. bind performs one lookup and returns a binding when the text view is
 * found, and otherwise throws a NullPointerException naming its id.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DemoChatSurveyInfoMessageRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TypefaceTextView chatInfoMessage;

  public static DemoChatSurveyInfoMessageRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DemoChatSurveyInfoMessageRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; when attachToParent is true it must be non-null for the
    // addView call.
    View root = inflater.inflate(LayoutIds.demo_chat_survey_info_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DemoChatSurveyInfoMessageRowBinding(ConstraintLayout rootView,
      TypefaceTextView chatInfoMessage) {
    this.rootView = rootView;
    this.chatInfoMessage = chatInfoMessage;
  }

  public static DemoChatSurveyInfoMessageRowBinding bind(View rootView) {
    // With a single lookup there is no chain: id can only be chat_info_message when the exception
    // is built.
    int id = ViewIds.chat_info_message;
    TypefaceTextView chatInfoMessage = ViewBindings.findChildViewById(rootView, id);
    if (chatInfoMessage != null) {
      // The root is cast only after the lookup succeeds, so a non-ConstraintLayout root that
      // contains the text view fails here with ClassCastException.
      return new DemoChatSurveyInfoMessageRowBinding((ConstraintLayout) rootView, chatInfoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
