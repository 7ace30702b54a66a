/*
 * Binds a screen-share invitation chat row, rooted at a ConstraintLayout, to typed references for
 * an outbound message layout, its reply and text views, and a footer text. Either inflate overload
 * loads the layout and passes the root to bind, or callers call bind on an existing root. bind
 * resolves the four children in a nested chain and builds the binding only when all are present.
 * The first missing one ends the chain with a NullPointerException whose message gives that
 * child's resource name.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DemoChatScreenShareInvitationMessageRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout outboundMessageLayout;

  public final TypefaceTextView outboundMessageReply;

  public final TypefaceTextView outboundMessageText;

  public final TypefaceTextView viewDemoChatMessageFooter;

  public static DemoChatScreenShareInvitationMessageRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DemoChatScreenShareInvitationMessageRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only provides layout params; the view is added to parent
    // afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.demo_chat_screen_share_invitation_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DemoChatScreenShareInvitationMessageRowBinding(ConstraintLayout rootView,
      LinearLayout outboundMessageLayout, TypefaceTextView outboundMessageReply,
      TypefaceTextView outboundMessageText, TypefaceTextView viewDemoChatMessageFooter) {
    this.rootView = rootView;
    this.outboundMessageLayout = outboundMessageLayout;
    this.outboundMessageReply = outboundMessageReply;
    this.outboundMessageText = outboundMessageText;
    this.viewDemoChatMessageFooter = viewDemoChatMessageFooter;
  }

  public static DemoChatScreenShareInvitationMessageRowBinding bind(View rootView) {
    // Checks run from the outbound layout through reply and text to the footer; id always holds
    // the current one, so a missing outbound_message_text leaves the footer unchecked and the
    // message names outbound_message_text.
    int id = ViewIds.outbound_message_layout;
    LinearLayout outboundMessageLayout = ViewBindings.findChildViewById(rootView, id);
    if (outboundMessageLayout != null) {
      id = ViewIds.outbound_message_reply;
      TypefaceTextView outboundMessageReply = ViewBindings.findChildViewById(rootView, id);
      if (outboundMessageReply != null) {
        id = ViewIds.outbound_message_text;
        TypefaceTextView outboundMessageText = ViewBindings.findChildViewById(rootView, id);
        if (outboundMessageText != null) {
          id = ViewIds.view_demo_chat_message_footer;
          TypefaceTextView viewDemoChatMessageFooter = ViewBindings.findChildViewById(rootView, id);
          if (viewDemoChatMessageFooter != null) {
            // The ConstraintLayout cast is applied only after every lookup succeeds, so a root of
            // another type that has all four children fails here with ClassCastException.
            return new DemoChatScreenShareInvitationMessageRowBinding((ConstraintLayout) rootView, outboundMessageLayout, outboundMessageReply, outboundMessageText, viewDemoChatMessageFooter);
          }
        }
      }
    }
    // Reached only when a lookup returned null; the id that failed is turned into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
