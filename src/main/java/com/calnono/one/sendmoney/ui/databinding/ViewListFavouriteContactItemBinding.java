/*
 * Binds the contact item layout LayoutIds.view_list_favourite_contact_item: a CardView root with
 * six images, four plain texts and one MutableAutoSizeTextView. inflate builds the layout and
 * defers to bind, which looks up eleven children by id in a fixed order. bind passes those
 * children, plus the root, to a private constructor. The root is exposed twice, as root and as
 * contentCard. A missing child stops bind with a NullPointerException naming the first id not
 * found.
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

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

public final class ViewListFavouriteContactItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Not a separate child: bind assigns it the root itself, so contentCard and getRoot() return the
   * same CardView.
   */
  @NonNull
  public final CardView contentCard;

  /**
   * Declared with its own class, so the view under favourite_auto_size_text must be a
   * MutableAutoSizeTextView or a subclass; anything else fails with ClassCastException during
   * bind.
   */
  @NonNull
  public final MutableAutoSizeTextView autoSizeText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView trailingImage;

  /**
   * Parameters run in bind's lookup order. Six ImageView and four TextView parameters sit side by
   * side, so a swapped pair of the same type compiles and binds the wrong view without error.
   */
  private ViewListFavouriteContactItemBinding(@NonNull final CardView root,
      @NonNull final ImageView avatarImage, @NonNull final TextView nameText,
      @NonNull final ImageView iconImage, @NonNull final CardView contentCard,
      @NonNull final ImageView badgeImage, @NonNull final TextView labelText,
      @NonNull final ImageView statusImage, @NonNull final TextView detailText,
      @NonNull final ImageView actionImage, @NonNull final MutableAutoSizeTextView autoSizeText,
      @NonNull final TextView footerText, @NonNull final ImageView trailingImage) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.contentCard = contentCard;
    this.badgeImage = badgeImage;
    this.labelText = labelText;
    this.statusImage = statusImage;
    this.detailText = detailText;
    this.actionImage = actionImage;
    this.autoSizeText = autoSizeText;
    this.footerText = footerText;
    this.trailingImage = trailingImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewListFavouriteContactItemBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListFavouriteContactItemBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so inflate returns the CardView root for bind; with attachToParent
    // true, parent must be non-null before addView.
    final View root = inflater.inflate(LayoutIds.view_list_favourite_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListFavouriteContactItemBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // avatar_image is the same id the last-beneficiary item looks up; each binding searches only
      // its own rootView, so the two layouts do not interfere.
      id = ViewIds.avatar_image;
      final ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.favourite_name;
      final TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.favourite_icon;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Taken from the root instead of by id, between the icon and badge lookups. The cast throws
      // ClassCastException if the root is not a CardView, before the remaining eight lookups run.
      final CardView contentCard = (CardView) rootView;

      id = ViewIds.favourite_badge;
      final ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.favourite_label;
      final TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.favourite_status;
      final ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = ViewIds.favourite_detail;
      final TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.favourite_action;
      final ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = ViewIds.favourite_auto_size_text;
      final MutableAutoSizeTextView autoSizeText = ViewBindings.findChildViewById(rootView, id);
      if (autoSizeText == null) {
        break missingId;
      }

      id = ViewIds.favourite_footer;
      final TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.favourite_trailing_image;
      final ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      return new ViewListFavouriteContactItemBinding((CardView) rootView, avatarImage, nameText,
          iconImage, contentCard, badgeImage, labelText, statusImage, detailText, actionImage,
          autoSizeText, footerText, trailingImage);
    }
    // Example: if favourite_badge and favourite_footer are both missing, the badge lookup breaks
    // first, so id holds favourite_badge and only that name is reported.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
