/*
 * Binds the item layout LayoutIds.view_last_beneficiary_destination_item, whose root is a CardView
 * containing two images and three texts. inflate builds the layout and calls bind, which finds the
 * five children in order and throws a NullPointerException naming the first missing id. The root
 * is stored twice, as root and as rootCardView, and both point to the same CardView.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class ViewLastBeneficiaryDestinationItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView secondImage;

  /**
   * Same object as root, taken from the cast rootView rather than looked up by id, so it can never
   * be reported missing.
   */
  @NonNull
  public final CardView rootCardView;

  private ViewLastBeneficiaryDestinationItemBinding(@NonNull final CardView root,
      @NonNull final ImageView avatarImage, @NonNull final ImageView secondImage,
      @NonNull final TextView nameText, @NonNull final TextView accountText,
      @NonNull final TextView amountText, @NonNull final CardView rootCardView) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.secondImage = secondImage;
    this.nameText = nameText;
    this.accountText = accountText;
    this.amountText = amountText;
    this.rootCardView = rootCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewLastBeneficiaryDestinationItemBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLastBeneficiaryDestinationItemBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated detached so the CardView root is returned; it is added to parent only when
    // attachToParent is true, which then requires parent to be non-null.
    final View root = inflater.inflate(LayoutIds.view_last_beneficiary_destination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLastBeneficiaryDestinationItemBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // avatar_image is also looked up by the favourite-contact item binding; the search is
      // confined to rootView's hierarchy, so the same id in another layout is not matched.
      id = ViewIds.avatar_image;
      final ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.last_beneficiary_second_image;
      final ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.last_beneficiary_name;
      final TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.last_beneficiary_account;
      final TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = ViewIds.last_beneficiary_amount;
      final TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // rootView must be a CardView, otherwise ClassCastException is thrown here, after all five
      // lookups have already passed.
      final CardView rootCardView = (CardView) rootView;

      return new ViewLastBeneficiaryDestinationItemBinding((CardView) rootView, avatarImage,
          secondImage, nameText, accountText, amountText, rootCardView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
