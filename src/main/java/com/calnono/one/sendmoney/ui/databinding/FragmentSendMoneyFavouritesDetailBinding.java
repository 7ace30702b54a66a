/*
 * Binds the favourite-detail fragment layout: a ConstraintLayout root, an image, an included
 * footer layout, an inner detail layout, a title and a RecyclerView list. bind first takes the
 * root itself as contentLayout, then looks up each child by id in a fixed order. It wraps the
 * footer include in its own binding and throws a NullPointerException naming the first id it
 * cannot resolve. Both inflate overloads end in bind.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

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
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSendMoneyFavouritesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding, whose own children are resolved by
   * ViewSendMoneyFavouriteDetailFooterBinding.bind.
   */
  @NonNull
  public final ViewSendMoneyFavouriteDetailFooterBinding footer;

  @NonNull
  public final RecyclerView favouritesList;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  private FragmentSendMoneyFavouritesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ViewSendMoneyFavouriteDetailFooterBinding footer,
      @NonNull RecyclerView favouritesList, @NonNull ConstraintLayout detailLayout,
      @NonNull ImageView imageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footer = footer;
    this.favouritesList = favouritesList;
    this.detailLayout = detailLayout;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendMoneyFavouritesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params. Attachment is a later addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentSendMoneyFavouritesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_send_money_favourites_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendMoneyFavouritesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Runs before any id is assigned, so a wrong root type surfaces as a ClassCastException
      // rather than the missing-view message. Every break comes after an id assignment, so id is
      // always set before the failure path reads it.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.favourite_detail_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.favourite_detail_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // If the footer include lacks one of its own children, the nested bind throws first. The
      // later lookups of the detail layout, title and list then never run.
      ViewSendMoneyFavouriteDetailFooterBinding binding_footer = ViewSendMoneyFavouriteDetailFooterBinding.bind(footer);

      id = ViewIds.favourite_detail_layout;
      ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = ViewIds.favourite_detail_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Looked up last, so a missing list is reported only when every earlier view is present.
      id = ViewIds.favourites_list;
      RecyclerView favouritesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (favouritesList == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so contentLayout and rootView
      // refer to one view.
      return new FragmentSendMoneyFavouritesDetailBinding((ConstraintLayout) rootView, contentLayout,
          binding_footer, favouritesList, detailLayout, imageView, titleView);
    }
    // Example: with favourite_detail_image absent, the first lookup breaks out at once and the
    // message names that id, whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
