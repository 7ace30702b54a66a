/*
 * Binds the send money new-contact item, a FrameLayout root with an avatar image, a name text, an
 * initials text, an avatar card and a content frame. inflate builds the view and passes it to
 * bind. bind resolves these five children by id beneath the root and throws a NullPointerException
 * naming the first id it cannot find. The lookups reuse id constants that the header binding also
 * uses, under different field names. Each lookup searches only beneath the root it is given, so
 * the two layouts sharing constants do not interfere.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ViewSendMoneyNewContactItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView initialsText;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public static ViewSendMoneyNewContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyNewContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so that this item's root is returned for bind rather than the parent; parent
    // is required when attachToParent is true.
    View root = inflater.inflate(LayoutIds.viewSendMoneyNewContactItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewSendMoneyNewContactItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView initialsText,
      @NonNull CardView avatarCard, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.initialsText = initialsText;
    this.avatarCard = avatarCard;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyNewContactItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field name does not follow the id: sendMoneyIcon fills avatarImage, and the lookups
      // below map sendMoneyPrimaryText to nameText, sendMoneyDetailText to initialsText,
      // sendMoneyFirstCard to avatarCard and sendMoneySecondFrame to contentFrame. Renaming an id
      // in the layout means changing the matching constant here.
      id = ResourceIds.sendMoneyIcon;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneyPrimaryText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneyDetailText;
      TextView initialsText = ViewBindings.findChildViewById(rootView, id);
      if (initialsText == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneyFirstCard;
      CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      // This is the last required child; on a break, id still holds whichever of the five
      // constants failed first. For example, a missing avatar card leaves sendMoneyFirstCard, and
      // the frame is never looked up.
      id = ResourceIds.sendMoneySecondFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match getRoot; a layout with a different root type
      // throws ClassCastException here instead of returning a binding.
      return new ViewSendMoneyNewContactItemBinding((FrameLayout) rootView, avatarImage, nameText,
          initialsText, avatarCard, contentFrame);
    }
    // The id is resolved to its package:type/entry name only after a failed lookup, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
