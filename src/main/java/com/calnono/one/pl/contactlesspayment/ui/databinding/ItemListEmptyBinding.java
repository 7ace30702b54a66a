/*
 * Binds the item_list_empty layout, exposing two text views and an image on a ConstraintLayout
 * root. inflate inflates detached, attaches on request and passes the root to bind. bind resolves
 * the message, the icon and the title in that order, failing on the first missing id with a
 * NullPointerException. It casts the root only after all three lookups succeed.
 */
package com.calnono.one.pl.contactlesspayment.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.contactless2.ViewIds;

/**
 * Layout for the empty list state: an icon, a title and a message.
 */
public final class ItemListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with id ViewIds.emptyMessageText.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatImageView emptyIcon;

  /**
   * Bound from the view with id ViewIds.emptyTitleText.
   */
  @NonNull
  public final TextView titleText;

  /**
   * messageText and titleText are both TextViews passed by position, so swapping them in bind's
   * call would still compile.
   */
  private ItemListEmptyBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView messageText, @NonNull final AppCompatImageView emptyIcon,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.emptyIcon = emptyIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEmptyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true, parent must be non-null for the
    // addView below.
    @NonNull final View root = inflater.inflate(LayoutIds.item_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemListEmptyBinding.bind(root);
  }

  @NonNull
  public static ItemListEmptyBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.emptyMessageText;
      @Nullable final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.emptyIcon;
      // A view with this id must be an AppCompatImageView. A plain ImageView with this id throws
      // ClassCastException at this assignment.
      @Nullable final AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = ViewIds.emptyTitleText;
      @Nullable final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // There is no named field for the root, so this is the only cast. A root that is not a
      // ConstraintLayout throws only after every lookup has passed.
      return new ItemListEmptyBinding((ConstraintLayout) rootView, messageText, emptyIcon, titleText
      );
    }
    // id holds whichever lookup failed first. For example, if everything is missing, it is
    // ViewIds.emptyMessageText.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
