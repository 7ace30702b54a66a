/*
 * Binds a contact row whose root ConstraintLayout is also exposed as contactLayout, alongside an
 * icon and four text views for name, phone, type and detail. inflate loads the layout and hands
 * the root to bind. bind casts the root first, then resolves the five children by id, throwing a
 * NullPointerException with the first missing id's name. Because contactLayout and getRoot() are
 * one object, changes made through either affect the same view.
 */
package com.calnono.one.pl.topup.ui.databinding;

import resources.TopupIds;
import resources.TopupLayouts;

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

public final class ItemTopupContactDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final TextView contactNameText;

  @NonNull
  public final TextView contactPhoneText;

  @NonNull
  public final TextView contactTypeText;

  @NonNull
  public final TextView contactDetailText;

  private ItemTopupContactDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactLayout, @NonNull ImageView contactIcon,
      @NonNull TextView contactNameText, @NonNull TextView contactPhoneText,
      @NonNull TextView contactTypeText, @NonNull TextView contactDetailText) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.contactIcon = contactIcon;
    this.contactNameText = contactNameText;
    this.contactPhoneText = contactPhoneText;
    this.contactTypeText = contactTypeText;
    this.contactDetailText = contactDetailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopupContactDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopupContactDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(TopupLayouts.itemTopupContactData, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopupContactDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a non-ConstraintLayout root fails here with
      // ClassCastException. There is no lookup for this view, so it can never be the reported
      // missing id.
      ConstraintLayout contactLayout = (ConstraintLayout) rootView;

      id = TopupIds.contactIcon;
      ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = TopupIds.contactNameText;
      TextView contactNameText = ViewBindings.findChildViewById(rootView, id);
      if (contactNameText == null) {
        break missingId;
      }

      // Example: with the icon and name found but the phone missing, id becomes contactPhoneText.
      // The break skips the type and detail lookups, and contactPhoneText is the id named in the
      // exception.
      id = TopupIds.contactPhoneText;
      TextView contactPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneText == null) {
        break missingId;
      }

      id = TopupIds.contactTypeText;
      TextView contactTypeText = ViewBindings.findChildViewById(rootView, id);
      if (contactTypeText == null) {
        break missingId;
      }

      id = TopupIds.contactDetailText;
      TextView contactDetailText = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailText == null) {
        break missingId;
      }

      // The same root reference fills both the private root field and contactLayout.
      return new ItemTopupContactDataBinding((ConstraintLayout) rootView, contactLayout,
          contactIcon, contactNameText, contactPhoneText, contactTypeText, contactDetailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
