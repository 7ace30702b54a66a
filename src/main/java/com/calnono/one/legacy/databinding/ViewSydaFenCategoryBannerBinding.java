/*
 * Binds the view_public_products_category_banner layout: a LinearLayout root with a required
 * LinearLayout and ImageView inside. The inflate overloads build the tree and call bind. bind
 * resolves the two children in order, throws naming the first one missing, and casts the root
 * last.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewSydaFenCategoryBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the root by category_banner_layout, so it is a distinct field from rootView.
   */
  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final ImageView bannerImage;

  private ViewSydaFenCategoryBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryLayout, @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSydaFenCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSydaFenCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the LinearLayout root itself is
    // returned.
    View root = inflater.inflate(LayoutIds.view_public_products_category_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSydaFenCategoryBannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If the layout and the image are both missing, the message names category_banner_layout,
      // since id is not reassigned after the first break.
      id = ResourceIds.category_banner_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = ResourceIds.category_banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, and only after both children are
      // found.
      return new ViewSydaFenCategoryBannerBinding((LinearLayout) rootView, categoryLayout,
          bannerImage);
    }
    // id still holds the id that was being searched when the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
