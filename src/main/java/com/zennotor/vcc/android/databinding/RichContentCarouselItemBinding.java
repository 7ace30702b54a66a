/*
 * Wraps a ConstraintLayout carousel card that holds a RecyclerView of buttons, a RoundedImageView
 * and two TypefaceTextViews for the title and subtitle. The root itself is also exposed as
 * carouselItemRoot. inflate loads LayoutIds.richContentCarouselItem and passes it to bind. bind
 * looks up four children in a fixed order and reuses the root for the fifth field, so a returned
 * binding has all five views set.
 */
package com.zennotor.vcc.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotor.libraries.roundedimageview.RoundedImageView;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class RichContentCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carouselItemButtons;

  @NonNull
  public final RoundedImageView carouselItemImage;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout carouselItemRoot;

  @NonNull
  public final TypefaceTextView carouselItemSubtitle;

  @NonNull
  public final TypefaceTextView carouselItemTitle;

  private RichContentCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carouselItemButtons, @NonNull RoundedImageView carouselItemImage,
      @NonNull ConstraintLayout carouselItemRoot, @NonNull TypefaceTextView carouselItemSubtitle,
      @NonNull TypefaceTextView carouselItemTitle) {
    this.rootView = rootView;
    this.carouselItemButtons = carouselItemButtons;
    this.carouselItemImage = carouselItemImage;
    this.carouselItemRoot = carouselItemRoot;
    this.carouselItemSubtitle = carouselItemSubtitle;
    this.carouselItemTitle = carouselItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichContentCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichContentCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.richContentCarouselItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichContentCarouselItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Order of checks: buttons, image, subtitle, title. For example, if the image and title are
    // both missing, the image is hit first, so id is ViewIds.carouselItemImage and the title is
    // never searched for.
    missingId: {
      id = ViewIds.carouselItemButtons;
      RecyclerView carouselItemButtons = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemButtons == null) {
        break missingId;
      }

      id = ViewIds.carouselItemImage;
      RoundedImageView carouselItemImage = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemImage == null) {
        break missingId;
      }

      // No lookup and no change to id; the root cast stands in for carouselItemRoot. The cast
      // fails only when the root is not a ConstraintLayout.
      ConstraintLayout carouselItemRoot = (ConstraintLayout) rootView;

      id = ViewIds.carouselItemSubtitle;
      TypefaceTextView carouselItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemSubtitle == null) {
        break missingId;
      }

      id = ViewIds.carouselItemTitle;
      TypefaceTextView carouselItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTitle == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field; it is the same object as
      // carouselItemRoot.
      return new RichContentCarouselItemBinding((ConstraintLayout) rootView, carouselItemButtons,
          carouselItemImage, carouselItemRoot, carouselItemSubtitle, carouselItemTitle);
    }
    // id can only be one of the four looked-up children, because the root reuse never breaks out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
