/*
 * Inflates or binds a fund carousel item layout and exposes sixteen views as typed final fields.
 * bind searches for fifteen children by id in a fixed order, title first and share button last,
 * and throws NullPointerException naming the first one absent. The root must be a ConstraintLayout
 * and is held both as rootView and as badgeLayout. The constructor takes the views in lookup
 * order, which differs from the order the fields are declared in.
 */
package com.calnono.one.funds.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.main.LayoutIds;
import app.ids.main.WidgetIds;

import com.google.android.material.card.MaterialCardView;
import com.calnono.flame.components.view.text.TagView;

public final class ItemFundCarouselBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView amountView;

  @NonNull
  public final AppCompatTextView balanceView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final TagView firstTag;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final TagView secondTag;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Private and the same object as badgeLayout; reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id; bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final AppCompatTextView dateView;

  @NonNull
  public final AppCompatTextView percentView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final ConstraintLayout tagsLayout;

  @NonNull
  public static ItemFundCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are generated for the root and it is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done separately below and
    // needs a non-null parent when attachToParent is true.
    @NonNull View root = inflater.inflate(LayoutIds.itemFundCarousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id names the missing view. For
    // example, if the date and both tags are absent, the price, amount, balance and percent checks
    // pass, the date check breaks, and the message names carouselDate; the tag lookups never run.
    missingId: {
      id = WidgetIds.carouselTitle;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = WidgetIds.carouselContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = WidgetIds.carouselCard;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = WidgetIds.carouselImage;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Cast instead of searched because badgeLayout is the root. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first four children have been
      // found and before priceView is looked up.
      ConstraintLayout badgeLayout = (ConstraintLayout) rootView;

      id = WidgetIds.carouselPrice;
      AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = WidgetIds.carouselAmount;
      AppCompatTextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = WidgetIds.carouselBalance;
      AppCompatTextView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = WidgetIds.carouselPercent;
      AppCompatTextView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      id = WidgetIds.carouselDate;
      AppCompatTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = WidgetIds.carouselFirstTag;
      TagView firstTag = ViewBindings.findChildViewById(rootView, id);
      if (firstTag == null) {
        break missingId;
      }

      id = WidgetIds.carouselSubtitle;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = WidgetIds.carouselTags;
      ConstraintLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = WidgetIds.carouselSecondTag;
      TagView secondTag = ViewBindings.findChildViewById(rootView, id);
      if (secondTag == null) {
        break missingId;
      }

      id = WidgetIds.carouselFavorite;
      AppCompatImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = WidgetIds.carouselShare;
      AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // badgeLayout is passed twice, first as rootView and again in its own slot. The other
      // arguments follow lookup order, and since many share a type, swapping two of the same type
      // would compile and bind the wrong view.
      return new ItemFundCarouselBinding(badgeLayout, titleView, contentLayout,
          cardView, imageLayout, badgeLayout, priceView, amountView, balanceView, percentView,
          dateView, firstTag, subtitleView, tagsLayout, secondTag, favoriteButton, shareButton);
    }
    // Reached only through a break from the block above; getResourceName turns the stored id into
    // its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Parameter order follows the lookup order in bind, not the field declaration order, so a new
   * view must take matching positions in both bind's call and this signature.
   */
  private ItemFundCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleView, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout imageLayout,
      @NonNull ConstraintLayout badgeLayout, @NonNull AppCompatTextView priceView,
      @NonNull AppCompatTextView amountView, @NonNull AppCompatTextView balanceView,
      @NonNull AppCompatTextView percentView, @NonNull AppCompatTextView dateView,
      @NonNull TagView firstTag, @NonNull AppCompatTextView subtitleView,
      @NonNull ConstraintLayout tagsLayout, @NonNull TagView secondTag,
      @NonNull AppCompatImageButton favoriteButton, @NonNull AppCompatImageButton shareButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.imageLayout = imageLayout;
    this.badgeLayout = badgeLayout;
    this.priceView = priceView;
    this.amountView = amountView;
    this.balanceView = balanceView;
    this.percentView = percentView;
    this.dateView = dateView;
    this.firstTag = firstTag;
    this.subtitleView = subtitleView;
    this.tagsLayout = tagsLayout;
    this.secondTag = secondTag;
    this.favoriteButton = favoriteButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
