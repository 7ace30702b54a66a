/*
 * Binds the view_send_money_lisboa_new_contact_item layout: a FrameLayout root containing name and
 * phone texts, an inner FrameLayout container and a CardView named avatarCard. inflate delegates
 * to bind. bind looks up contact_name, contact_phone, contact_container and contact_avatar_card in
 * that order, and throws a NullPointerException naming the first id missing.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class ViewSendMoneyLisboaNewContactItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CardView avatarCard;

  private ViewSendMoneyLisboaNewContactItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull FrameLayout container,
      @NonNull CardView avatarCard) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.container = container;
    this.avatarCard = avatarCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyLisboaNewContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyLisboaNewContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached; the conditional addView below is the only place the
    // view joins parent.
    View root = inflater.inflate(LayoutIds.view_send_money_lisboa_new_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyLisboaNewContactItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup under way, so a break carries the failed id to the message. If
    // contact_name and contact_phone resolve but contact_container does not, the message names
    // contact_container.
    missingId: {
      id = ViewIds.contact_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.contact_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ViewIds.contact_container;
      // The search covers the root's descendants, so container is a distinct FrameLayout nested
      // under the root, not the root itself.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The view under contact_avatar_card must be a CardView or subclass, or the assignment
      // throws ClassCastException.
      id = ViewIds.contact_avatar_card;
      CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      // The root must be a FrameLayout, not a ConstraintLayout as in most sibling bindings, or
      // this cast throws ClassCastException.
      return new ViewSendMoneyLisboaNewContactItemBinding((FrameLayout) rootView, nameText,
          phoneText, container, avatarCard);
    }
    // Reached only by a break from one of the four lookups, so the message names exactly one of
    // these ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
