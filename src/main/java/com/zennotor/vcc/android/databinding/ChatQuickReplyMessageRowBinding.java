/*
 * Binds a quick-reply chat row, a LinearLayout root holding one required RecyclerView for the
 * replies. inflate creates the row and can attach it, then bind finds the recycler by id. bind
 * wraps the root and the recycler in a binding, or throws when the recycler is absent.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;

public final class ChatQuickReplyMessageRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView repliesRecycler;

  private ChatQuickReplyMessageRowBinding(LinearLayout rootView,
      RecyclerView repliesRecycler) {
    this.rootView = rootView;
    this.repliesRecycler = repliesRecycler;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatQuickReplyMessageRowBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, leaving the row unattached.
    return inflate(inflater, null, false);
  }

  public static ChatQuickReplyMessageRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the row's own root comes back; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.chatQuickReplyMessageRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the final cast throws ClassCastException.
   */
  public static ChatQuickReplyMessageRowBinding bind(View rootView) {
    int id;
    missingId: {
      // Storing the id before the lookup lets the throw after the block name repliesRecycler when
      // it is missing.
      id = ViewIds.repliesRecycler;
      RecyclerView repliesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (repliesRecycler == null) {
        break missingId;
      }

      return new ChatQuickReplyMessageRowBinding((LinearLayout) rootView, repliesRecycler);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
