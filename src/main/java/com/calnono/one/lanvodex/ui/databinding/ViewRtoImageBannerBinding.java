/*
 * Binds an image banner made of a banner image, a card and an overlay image, and fails fast with
 * the missing id if any of them is absent. The two-argument inflate adds the layout straight into
 * the caller's parent and bind then searches that parent, so getRoot returns the parent.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class ViewRtoImageBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final ImageView overlayImage;

  private ViewRtoImageBannerBinding(@NonNull View rootView, @NonNull ImageView bannerImage,
      @NonNull CardView bannerCard, @NonNull ImageView overlayImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerCard = bannerCard;
    this.overlayImage = overlayImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRtoImageBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id keeps that view's id, so the
    // resource name in the error message points at the missing one.
    missingId: {
      id = LanvoDexViewIds.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = LanvoDexViewIds.bannerCard;
      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = LanvoDexViewIds.bannerOverlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      return new ViewRtoImageBannerBinding(rootView, bannerImage, bannerCard, overlayImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRtoImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail here, with the message "parent", rather than
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LanvoDexLayoutIds.viewRtoImageBanner, parent);
    return ViewRtoImageBannerBinding.bind(parent);
  }
}
