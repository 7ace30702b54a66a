/*
 * Inflates the banner icon menu layout and exposes its required children as final fields: an image
 * view, a RealTimeOfferView, and the root again as contentLayout. Both inflate overloads end in
 * bind, which resolves the children in a fixed order and either builds the holder or throws for
 * the first id it cannot find.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.RealTimeOfferView;
import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class FragmentRtoBannerIconMenuContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerIconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RealTimeOfferView bannerIconMenuView;

  private FragmentRtoBannerIconMenuContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerIconView, @NonNull ConstraintLayout contentLayout,
      @NonNull RealTimeOfferView bannerIconMenuView) {
    this.rootView = rootView;
    this.bannerIconView = bannerIconView;
    this.contentLayout = contentLayout;
    this.bannerIconMenuView = bannerIconMenuView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRtoBannerIconMenuContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRtoBannerIconMenuContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it, and keeps the returned view the layout's own root for bind.
    View root = inflater.inflate(LanvoDexLayoutIds.bannerIconMenuLayout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRtoBannerIconMenuContainerBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so if bannerIcon resolves but bannerIconMenuView
      // does not, the message names bannerIconMenuView.
      id = LanvoDexViewIds.bannerIcon;
      AppCompatImageView bannerIconView = ViewBindings.findChildViewById(rootView, id);
      if (bannerIconView == null) {
        break missingId;
      }

      // No lookup here: contentLayout is the root itself, so it and getRoot() return one object,
      // and a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = LanvoDexViewIds.bannerIconMenuView;
      RealTimeOfferView bannerIconMenuView = ViewBindings.findChildViewById(rootView, id);
      if (bannerIconMenuView == null) {
        break missingId;
      }

      return new FragmentRtoBannerIconMenuContainerBinding((ConstraintLayout) rootView,
          bannerIconView, contentLayout, bannerIconMenuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
