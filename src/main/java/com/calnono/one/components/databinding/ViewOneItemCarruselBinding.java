/*
 * Binds a carousel item onto an existing parent: a card view, left and right layouts each with an
 * image, and title and subtitle texts. inflate adds the layout's views to the parent and binds the
 * parent, so the parent becomes the root and the views are found among its descendants. bind can
 * also run on its own over a parent already holding these views. It throws a NullPointerException
 * naming the first required view it cannot find.
 */
package com.calnono.one.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class ViewOneItemCarruselBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was passed to bind, not a view created
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private ViewOneItemCarruselBinding(@NonNull View rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout leftLayout, @NonNull ImageView leftImage,
      @NonNull ConstraintLayout rightLayout, @NonNull ImageView rightImage,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.leftLayout = leftLayout;
    this.leftImage = leftImage;
    this.rightLayout = rightLayout;
    this.rightImage = rightImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOneItemCarruselBinding bind(@NonNull View rootView) {
    // Lookups start with the two texts and end with the images; when several views are missing,
    // the first in this order is the one named in the exception.
    int id;
    missingId: {
      id = ViewIds.carousel_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.carousel_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.carousel_left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewIds.carousel_right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ViewIds.carousel_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.carousel_left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ViewIds.carousel_right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // Arguments are ordered as in the constructor, which matches the field order rather than the
      // lookup order.
      return new ViewOneItemCarruselBinding(rootView, cardView, leftLayout, leftImage, rightLayout,
          rightImage, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOneItemCarruselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, since both the inflation
    // target and the binding's root depend on it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_one_item_carrusel, parent);
    return bind(parent);
  }
}
