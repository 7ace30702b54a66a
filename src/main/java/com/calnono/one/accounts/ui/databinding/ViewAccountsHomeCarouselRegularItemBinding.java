/*
 * Binds the regular carousel item layout to twenty-seven public view fields: texts, two tags,
 * three images, a Lottie animation, a MaterialCardView, nested ConstraintLayouts, a
 * LinearLayoutCompat and three Flow helpers. inflate builds the view tree and passes its root to
 * bind. bind casts the root to FrameLayout, then looks up twenty-six descendants by id in a fixed
 * order and hands them to the private constructor. The container field is the root itself, so
 * getRoot and container return the same object. The first id that cannot be found ends binding
 * with a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.calnono.flame.components.view.text.TagView;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsHomeCarouselRegularItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView balanceText;

  /**
   * Flow is a ConstraintLayout helper view, yet bind requires it like any other child, so the
   * layout must declare it with this id.
   */
  @NonNull
  public final Flow bottomFlow;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with this id must be that class
   * or a subclass for bind's cast to work.
   */
  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayoutCompat actionsLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TagView firstTag;

  @NonNull
  public final Flow middleFlow;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Flow topFlow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  /**
   * Bound from carousel_status_tag, the id the not operative item uses for its status tag, while
   * firstTag comes from a regular_ id.
   */
  @NonNull
  public final TagView secondTag;

  @NonNull
  public final TextView valueText;

  /**
   * These twenty-eight positional parameters include many of one type (TextView, ConstraintLayout,
   * Flow, ImageView). Their order follows the lookup order in bind, not the field order. Swapping
   * two arguments of the same type still compiles but binds the wrong view.
   */
  private ViewAccountsHomeCarouselRegularItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout headerLayout,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout bodyLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull Flow topFlow,
      @NonNull ConstraintLayout middleLayout, @NonNull Flow middleFlow,
      @NonNull LinearLayoutCompat actionsLayout, @NonNull ConstraintLayout detailsLayout,
      @NonNull Flow bottomFlow, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull TextView noteText, @NonNull TextView balanceText, @NonNull TagView firstTag,
      @NonNull TextView statusText, @NonNull TagView secondTag,
      @NonNull AppCompatTextView counterText, @NonNull ImageView iconImage,
      @NonNull ImageView badgeImage, @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.arrowImage = arrowImage;
    this.balanceText = balanceText;
    this.bottomFlow = bottomFlow;
    this.badgeImage = badgeImage;
    this.detailsLayout = detailsLayout;
    this.noteText = noteText;
    this.container = container;
    this.amountText = amountText;
    this.cardView = cardView;
    this.counterText = counterText;
    this.labelText = labelText;
    this.actionsLayout = actionsLayout;
    this.footerLayout = footerLayout;
    this.firstTag = firstTag;
    this.middleFlow = middleFlow;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.animationView = animationView;
    this.middleLayout = middleLayout;
    this.statusText = statusText;
    this.topFlow = topFlow;
    this.titleText = titleText;
    this.dateText = dateText;
    this.secondTag = secondTag;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsHomeCarouselRegularItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsHomeCarouselRegularItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root rather than the parent, which
    // bind needs. The addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_accounts_home_carousel_regular_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout before any lookup, so a root of another type throws
   * ClassCastException even when every child exists.
   */
  @NonNull
  public static ViewAccountsHomeCarouselRegularItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    FrameLayout container = (FrameLayout) rootView;
    int id;
    missingId: {
      // Lookups stop at the first null, so if both the title and the card view are missing, only
      // the title id is reported.
      id = ViewIds.regular_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.regular_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.regular_amount_text;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.regular_date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.regular_animation_view;
      // The cast requires the LottieAnimationView class from the Lottie library, and any other
      // view type with this id throws ClassCastException.
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.regular_header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The layout must use MaterialCardView itself or a subclass here, since a plain androidx
      // CardView with this id fails the cast.
      id = ViewIds.regular_card_view;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.regular_body_layout;
      ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds.regular_footer_layout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.regular_top_flow;
      Flow topFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      id = ViewIds.regular_middle_layout;
      ConstraintLayout middleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ViewIds.regular_middle_flow;
      Flow middleFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (middleFlow == null) {
        break missingId;
      }

      id = ViewIds.regular_actions_layout;
      // LinearLayoutCompat is not a subclass of the framework LinearLayout, so a plain
      // LinearLayout with this id fails this cast.
      LinearLayoutCompat actionsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = ViewIds.regular_details_layout;
      ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.regular_bottom_flow;
      Flow bottomFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      id = ViewIds.regular_label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.regular_value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.regular_note_text;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.regular_balance_text;
      TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ViewIds.regular_first_tag;
      TagView firstTag = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (firstTag == null) {
        break missingId;
      }

      id = ViewIds.regular_status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // This id is shared with the not operative item's status tag, so renaming it in one layout
      // affects both bindings.
      id = ViewIds.carousel_status_tag;
      TagView secondTag = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (secondTag == null) {
        break missingId;
      }

      id = ViewIds.regular_counter_text;
      AppCompatTextView counterText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ViewIds.regular_icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.regular_badge_image;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // This is the last lookup. carousel_arrow_image is also the arrow id in the not operative
      // item.
      id = ViewIds.carousel_arrow_image;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // container is passed twice, once as the private root behind getRoot and once as the public
      // container field.
      return new ViewAccountsHomeCarouselRegularItemBinding(container, container, titleText,
          subtitleText, amountText, dateText, animationView, headerLayout, cardView, bodyLayout,
          footerLayout, topFlow, middleLayout, middleFlow, actionsLayout, detailsLayout,
          bottomFlow, labelText, valueText, noteText, balanceText, firstTag, statusText,
          secondTag, counterText, iconImage, badgeImage, arrowImage);
    }
    // getResourceName gives package:type/entry, so a missing footer shows as the
    // regular_footer_layout entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
