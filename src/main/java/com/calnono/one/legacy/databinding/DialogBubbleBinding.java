/*
 * Holds typed references to the parts of a bubble dialog layout: a close ImageView, two
 * FrameLayouts, a LinearLayout and a TextView. inflate puts the layout's views into the required
 * parent and then binds that parent, so the parent becomes rootView. bind can also wrap any view
 * that already contains these ids. Lookups run in the order close, arrow, frame, layout, text, and
 * the first missing id is named in the thrown exception.
 */
package com.calnono.one.legacy.databinding;

import legacyresources.LegacyIds;
import legacyresources.LegacyLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogBubbleBinding implements ViewBinding {

  /**
   * Typed as a plain View because bind accepts whatever view or parent it is given, without
   * casting.
   */
  private final View rootView;

  public final ImageView bubbleClose;

  public final FrameLayout bubblearrow;

  public final FrameLayout bubbleframe;

  public final LinearLayout bubblelayout;

  public final TextView bubbletext;

  private DialogBubbleBinding(View rootView, ImageView bubbleClose,
      FrameLayout bubblearrow, FrameLayout bubbleframe,
      LinearLayout bubblelayout, TextView bubbletext) {
    this.rootView = rootView;
    this.bubbleClose = bubbleClose;
    this.bubblearrow = bubblearrow;
    this.bubbleframe = bubbleframe;
    this.bubblelayout = bubblelayout;
    this.bubbletext = bubbletext;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogBubbleBinding bind(View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = LegacyIds.bubbleClose;
      ImageView bubbleClose = ViewBindings.findChildViewById(rootView, id);
      if (bubbleClose == null) {
        break missingId;
      }

      id = LegacyIds.bubbleArrow;
      FrameLayout bubblearrow = ViewBindings.findChildViewById(rootView, id);
      if (bubblearrow == null) {
        break missingId;
      }

      id = LegacyIds.bubbleFrame;
      FrameLayout bubbleframe = ViewBindings.findChildViewById(rootView, id);
      if (bubbleframe == null) {
        break missingId;
      }

      id = LegacyIds.bubbleLayout;
      LinearLayout bubblelayout = ViewBindings.findChildViewById(rootView, id);
      if (bubblelayout == null) {
        break missingId;
      }

      id = LegacyIds.bubbleText;
      TextView bubbletext = ViewBindings.findChildViewById(rootView, id);
      if (bubbletext == null) {
        break missingId;
      }

      // The constructor is private and called only here, so every instance has all five views
      // non-null.
      return new DialogBubbleBinding(rootView, bubbleClose, bubblearrow, bubbleframe, bubblelayout,
          bubbletext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogBubbleBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejected before inflating because the views are added into the parent, and the parent is
    // what gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches, so the returned root is not kept.
    inflater.inflate(LegacyLayouts.dialogBubble, parent);
    return bind(parent);
  }
}
