/*
 * Exposes the demo_summary_header layout, a LinearLayout root, through typed fields for two text
 * views and a rounded avatar image. inflate builds the view and calls bind, which looks up all
 * three children in turn. Any one missing aborts bind with an exception naming that view, so the
 * constructor only ever receives non-null children.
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

import com.zennotor.libraries.roundedimageview.RoundedImageView;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DemoSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView conversationEndMessage;

  @NonNull
  public final TypefaceTextView disconnectReason;

  @NonNull
  public final RoundedImageView headerConsultantAvatar;

  @NonNull
  public static DemoSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added to parent afterwards only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.demo_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DemoSummaryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView conversationEndMessage,
      @NonNull TypefaceTextView disconnectReason,
      @NonNull RoundedImageView headerConsultantAvatar) {
    this.rootView = rootView;
    this.conversationEndMessage = conversationEndMessage;
    this.disconnectReason = disconnectReason;
    this.headerConsultantAvatar = headerConsultantAvatar;
  }

  @NonNull
  public static DemoSummaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share one exit: a break leaves id at the failed lookup's id, and nothing
    // after the failure is searched.
    missingId: {
      id = ViewIds.conversation_end_message;
      TypefaceTextView conversationEndMessage =
          (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (conversationEndMessage == null) {
        break missingId;
      }

      id = ViewIds.disconnect_reason;
      TypefaceTextView disconnectReason =
          (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (disconnectReason == null) {
        break missingId;
      }

      // The avatar is looked up last, so it is reported missing only when both text views were
      // found.
      id = ViewIds.header_consultant_avatar;
      RoundedImageView headerConsultantAvatar =
          (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerConsultantAvatar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only here, after all children are found, so a root of the wrong
      // type throws ClassCastException at this point.
      return new DemoSummaryHeaderBinding((LinearLayout) rootView, conversationEndMessage,
          disconnectReason, headerConsultantAvatar);
    }
    // The exception text gets the resource name for id instead of the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
