/*
 * Wraps one customer context list item: a frame layout root holding an avatar view, a card, a
 * content layout, a subtitle, an icon and a title. Inflate builds the view and hands it to bind.
 * Bind looks up all six children by id in order and throws at the first one absent, so a returned
 * binding holds no null view field.
 */
package com.calnono.one.pl.customer.ui.databinding;

import app.ui.drawables.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.image.ProfileAvatarView;

import customer.ViewIds;

public final class ItemCustomerContextBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProfileAvatarView avatarView;

  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final TextView titleText;

  private ItemCustomerContextBinding(FrameLayout rootView, ProfileAvatarView avatarView,
      CardView cardView, ConstraintLayout contentLayout, ImageView iconImage,
      TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemCustomerContextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCustomerContextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets it set the root's layout params. Parent must
    // be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(LayoutIds.customerContextItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCustomerContextBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.avatar;
      ProfileAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.itemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed. A layout with every id
      // present but a different root type fails here with ClassCastException.
      return new ItemCustomerContextBinding((FrameLayout) rootView, avatarView, cardView,
          contentLayout, iconImage, subtitleText, titleText);
    }
    // With the avatar present and the card missing, id still holds the card's id, so the message
    // names the card; later views such as the title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
