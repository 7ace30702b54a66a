/*
 * Binds the carousel item for a not operative account to typed views: title, subtitle, amount and
 * date texts, a status tag, and icon, arrow and badge images. inflate builds the view tree and
 * hands its root to bind. bind finds eight children by id in a fixed order and fails with a
 * NullPointerException naming the first one missing. The container field is not a separate view
 * but the FrameLayout root, so getRoot and container return the same object.
 */
package com.calnono.one.accounts.ui.databinding;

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

import com.calnono.flame.components.view.text.TagView;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsHomeCarouselNotOperativeItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TagView statusTag;

  @NonNull
  public final TextView titleText;

  /**
   * rootView and container are taken separately, though bind passes the same view for both. The
   * remaining arguments are positional and repeat the TextView and ImageView types, so their order
   * must match the call in bind.
   */
  private ViewAccountsHomeCarouselNotOperativeItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull FrameLayout container, @NonNull TextView subtitleText,
      @NonNull TextView amountText, @NonNull TextView dateText, @NonNull TagView statusTag,
      @NonNull ImageView iconImage, @NonNull ImageView arrowImage, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.dateText = dateText;
    this.arrowImage = arrowImage;
    this.container = container;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.statusTag = statusTag;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsHomeCarouselNotOperativeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsHomeCarouselNotOperativeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_accounts_home_carousel_not_operative_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsHomeCarouselNotOperativeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ViewIds.not_operative_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast after the title lookup. A missing title is therefore reported first, and
      // a root that is not a FrameLayout throws ClassCastException only once the title was found.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.not_operative_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.not_operative_amount_text;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.not_operative_date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The status tag here and the arrow image below use carousel_ ids rather than not_operative_
      // ids, and the regular carousel item binds the same two ids.
      id = ViewIds.carousel_status_tag;
      TagView statusTag = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (statusTag == null) {
        break missingId;
      }

      id = ViewIds.not_operative_icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // findChildViewById returns the first match it meets, so this id must identify the intended
      // arrow within this layout.
      id = ViewIds.carousel_arrow_image;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ViewIds.not_operative_badge_image;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new ViewAccountsHomeCarouselNotOperativeItemBinding(container, titleText,
          container, subtitleText, amountText, dateText, statusTag, iconImage, arrowImage,
          badgeImage);
    }
    // If the badge image is missing, for example, the message names the not_operative_badge_image
    // entry in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
