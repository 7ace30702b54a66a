/*
 * Binds a banner layout made of an icon, a title, a description, a content container and two
 * cards, and checks that each view exists before it hands out typed references. inflate adds the
 * layout's views straight into the caller's parent and then calls bind on that parent, so the
 * binding's root is the parent itself. bind can also be called on its own for any view tree that
 * already contains these ids. Every field is set once in the constructor and is non-null after a
 * successful bind.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class ViewRtoExtendedIconBannerBinding implements ViewBinding {
  /**
   * This is whatever view bind was given. After inflate it is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView primaryCard;

  @NonNull
  public final CardView secondaryCard;

  private ViewRtoExtendedIconBannerBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView descriptionText,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView primaryCard,
      @NonNull CardView secondaryCard) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.primaryCard = primaryCard;
    this.secondaryCard = secondaryCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRtoExtendedIconBannerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found. This is why each step assigns it before its lookup.
    int id;
    // Any break leaves this block and falls through to the throw below, and only a full run
    // reaches the return. For example, if the title lookup returns null, id still equals
    // extendedBannerTitle and the message names that resource.
    missingId: {
      id = LanvoDexViewIds.extendedBannerIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = LanvoDexViewIds.extendedBannerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = LanvoDexViewIds.extendedBannerDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = LanvoDexViewIds.extendedBannerContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = LanvoDexViewIds.extendedBannerPrimaryCard;
      CardView primaryCard = ViewBindings.findChildViewById(rootView, id);
      if (primaryCard == null) {
        break missingId;
      }

      id = LanvoDexViewIds.extendedBannerSecondaryCard;
      CardView secondaryCard = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCard == null) {
        break missingId;
      }

      return new ViewRtoExtendedIconBannerBinding(rootView, iconImage, titleText, descriptionText,
          contentLayout, primaryCard, secondaryCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRtoExtendedIconBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the new views to parent,
    // which is why bind is then given parent.
    inflater.inflate(LanvoDexLayoutIds.viewRtoExtendedIconBanner, parent);
    return ViewRtoExtendedIconBannerBinding.bind(parent);
  }
}
