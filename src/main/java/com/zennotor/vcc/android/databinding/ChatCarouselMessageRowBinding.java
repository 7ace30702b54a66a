/*
 * Binds a carousel chat row, a RelativeLayout root holding one required RecyclerView. inflate
 * builds the row and can attach it, then bind looks up the recycler by id. bind returns a binding
 * only when the recycler is found; otherwise it throws, naming the missing view.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;

public final class ChatCarouselMessageRowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView carouselRecycler;

  private ChatCarouselMessageRowBinding(RelativeLayout rootView,
      RecyclerView carouselRecycler) {
    this.rootView = rootView;
    this.carouselRecycler = carouselRecycler;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ChatCarouselMessageRowBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the row stays detached.
    return inflate(inflater, null, false);
  }

  public static ChatCarouselMessageRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false returns the row's own root; attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.chatCarouselMessageRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast in the return throws ClassCastException.
   */
  public static ChatCarouselMessageRowBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, if carouselRecycler is not found, the break leaves
      // its id for the message.
      id = ViewIds.carouselRecycler;
      RecyclerView carouselRecycler = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecycler == null) {
        break missingId;
      }

      return new ChatCarouselMessageRowBinding((RelativeLayout) rootView, carouselRecycler);
    }
    // The message uses the resource name of the missing id rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
