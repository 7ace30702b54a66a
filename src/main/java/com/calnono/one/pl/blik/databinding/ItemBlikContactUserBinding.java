package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources10.ViewIds;
import app.resources10.LayoutIds;

/**
 * Binding for a contact row. contactContainer is the root itself, not a child.
 */
public final class ItemBlikContactUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactAvatar;

  @NonNull
  public final TextView contactInitials;

  @NonNull
  public final ConstraintLayout contactContainer;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final ImageView contactBlikIcon;

  private ItemBlikContactUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactAvatar, @NonNull TextView contactInitials,
      @NonNull ConstraintLayout contactContainer, @NonNull TextView contactName,
      @NonNull TextView contactPhone, @NonNull ImageView contactBlikIcon) {
    this.rootView = rootView;
    this.contactAvatar = contactAvatar;
    this.contactInitials = contactInitials;
    this.contactContainer = contactContainer;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.contactBlikIcon = contactBlikIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlikContactUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlikContactUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and attaching is left to the flag.
    View root = inflater.inflate(LayoutIds.item_blik_contact_user, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlikContactUserBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failure names the missing view.
    int id = ViewIds.contactAvatar;
    ImageView contactAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (contactAvatar != null) {
      id = ViewIds.contactInitials;
      TextView contactInitials = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactInitials != null) {
        // No lookup here, so id is not updated. A root that is not a ConstraintLayout throws
        // ClassCastException instead of the missing-view error.
        ConstraintLayout contactContainer = (ConstraintLayout) rootView;
        id = ViewIds.contactName;
        TextView contactName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (contactName != null) {
          id = ViewIds.contactPhone;
          TextView contactPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (contactPhone != null) {
            id = ViewIds.contactBlikIcon;
            ImageView contactBlikIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (contactBlikIcon != null) {
              // The root is passed twice, so getRoot() and contactContainer are the same object.
              return new ItemBlikContactUserBinding(contactContainer, contactAvatar,
                  contactInitials, contactContainer, contactName, contactPhone, contactBlikIcon);
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
