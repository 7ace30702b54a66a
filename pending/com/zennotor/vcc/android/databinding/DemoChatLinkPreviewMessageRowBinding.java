/*
 * Binds a chat row whose root is a ConstraintLayout to typed references for a link preview widget
 * and a footer text view. Callers either use an inflate overload, which loads the layout and
 * always ends by calling bind, or pass an already inflated root straight to bind. bind looks up
 * each required child in a fixed order. It returns a binding only when all of them are found, and
 * otherwise throws a NullPointerException naming the first absent id.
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
import com.zennotor.vcc.android.widget.DemoChatLinkPreviewView;

public final class DemoChatLinkPreviewMessageRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so a root
   * that is not a ConstraintLayout fails with ClassCastException before any lookup runs.
   */
  public final ConstraintLayout container;

  public final DemoChatLinkPreviewView linkPreviewView;

  public final TypefaceTextView viewDemoChatMessageFooter;

  public static DemoChatLinkPreviewMessageRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DemoChatLinkPreviewMessageRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets parent supply layout params without adding the view yet;
    // when attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(LayoutIds.demo_chat_link_preview_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DemoChatLinkPreviewMessageRowBinding(ConstraintLayout rootView,
      ConstraintLayout container, DemoChatLinkPreviewView linkPreviewView,
      TypefaceTextView viewDemoChatMessageFooter) {
    this.rootView = rootView;
    this.container = container;
    this.linkPreviewView = linkPreviewView;
    this.viewDemoChatMessageFooter = viewDemoChatMessageFooter;
  }

  public static DemoChatLinkPreviewMessageRowBinding bind(View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;
    // id is reassigned before each lookup so that on failure it still holds the id that was not
    // found; for example, if link_preview_view exists but the footer does not, the message names
    // view_demo_chat_message_footer.
    int id = ViewIds.link_preview_view;
    DemoChatLinkPreviewView linkPreviewView = ViewBindings.findChildViewById(rootView, id);
    if (linkPreviewView != null) {
      id = ViewIds.view_demo_chat_message_footer;
      TypefaceTextView viewDemoChatMessageFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewDemoChatMessageFooter != null) {
        return new DemoChatLinkPreviewMessageRowBinding((ConstraintLayout) rootView, container, linkPreviewView, viewDemoChatMessageFooter);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
