/*
 * Binds a destination-row layout rooted at a ConstraintLayout to two AppCompat icons, an avatar
 * image and three text views. Both inflate overloads route through bind, which checks six ids in a
 * fixed order and returns a binding only when all six resolve; otherwise the search stops early
 * and a NullPointerException is thrown. The avatar field is looked up by detailIcon, the same id
 * the other row bindings use for their icon, so here the field name and the id name differ.
 */
package com.calnono.one.sendmoney.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTransferDetailDestinationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the lookup below casts to that class and throws
   * ClassCastException if the view carrying this id is of an unrelated class.
   */
  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  private ViewTransferDetailDestinationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leadingIcon, @NonNull AppCompatImageView trailingIcon,
      @NonNull ImageView avatar, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferDetailDestinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferDetailDestinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root and not the parent; the parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(LayoutIds.viewTransferDetailDestinationItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferDetailDestinationItemBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup leaves id at the failing value and jumps past the return to the throw.
    missingId: {
      id = ViewIds.destinationLeadingIcon;
      AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ViewIds.destinationTrailingIcon;
      AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ViewIds.detailIcon;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.destinationTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.destinationSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.destinationDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a layout with a missing child
      // reports that id rather than a ClassCastException.
      return new ViewTransferDetailDestinationItemBinding((ConstraintLayout) rootView, leadingIcon,
          trailingIcon, avatar, titleText, subtitleText, detailText);
    }
    // Example: with both icons found but detailIcon absent, id here is detailIcon, and later
    // children such as destinationTitleText are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
