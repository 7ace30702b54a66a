/*
 * Binds an empty-state row whose root is a FrameLayout and exposes a message text view and an
 * image view. inflate creates the layout and passes it to bind, which finds both children by id
 * before casting the root. A missing child makes bind throw with that child's resource name, so
 * callers never get a binding with null fields.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemBrataTorEmptyBinding implements ViewBinding {
  /**
   * The root is typed as FrameLayout here, so bind casts to it, and a layout with another root
   * type fails when the binding is built.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyViewMessageTextview;

  @NonNull
  public final ImageView smileImageview;

  private ItemBrataTorEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyViewMessageTextview, @NonNull ImageView smileImageview) {
    this.rootView = rootView;
    this.emptyViewMessageTextview = emptyViewMessageTextview;
    this.smileImageview = smileImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrataTorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrataTorEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_historic_extract_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrataTorEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message text view is searched first; if it is missing, the image lookup never runs,
      // and the error names empty_view_message_textview.
      id = IdIds.empty_view_message_textview;
      TextView emptyViewMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMessageTextview == null) {
        break missingId;
      }

      id = IdIds.smile_imageview;
      ImageView smileImageview = ViewBindings.findChildViewById(rootView, id);
      if (smileImageview == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a missing child is reported
      // before any type mismatch of the root.
      return new ItemBrataTorEmptyBinding((FrameLayout) rootView, emptyViewMessageTextview,
          smileImageview);
    }
    // id holds whichever lookup failed last, and that value is the only thing the message depends
    // on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
