/*
 * Wraps the views of the item_one_prepaid_card_carousel layout in one object, so callers reach
 * each widget through a typed field instead of repeating id lookups. The inflate overloads build
 * the view tree from that layout and hand it to bind. bind resolves every child by id in a fixed
 * order and then calls the private constructor with the results. Every field is final and set
 * once, so a binding always refers to the views of a single inflated tree. If any required child
 * is absent, bind throws instead of returning a partly filled object.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.calnono.flame.components.view.button.ActionLinkView;
import com.calnono.flame.components.view.button.IconActionButtonView;
import com.calnono.flame.components.view.text.TagView;

/**
 * Holds one reference per required view of the card carousel item; the root ConstraintLayout is
 * held twice, privately as rootLayout for getRoot and publicly as root.
 */
public final class ItemOnePrepaidCardCarouselBinding implements ViewBinding {
  /**
   * Kept private so getRoot can return it under the ViewBinding interface; the public root field
   * below refers to the same view.
   */
  private final ConstraintLayout rootLayout;

  public final LinearLayoutCompat verticalParentLayout;

  public final View topView;

  public final Space space;

  public final TextView amount;

  public final TextView availabilityText;

  public final ImageView logo;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; it is looked up like
   * any other child and must exist in the layout.
   */
  public final Flow actionLayout;

  public final TagView tagError;

  public final TextView brand;

  public final TextView brandNetwork;

  public final TextView cardNumber;

  public final TextView number;

  public final ActionLinkView actionButton;

  public final TextView statusText;

  public final Flow detailInfoLayout;

  public final ConstraintLayout sideBackLayout;

  public final ConstraintLayout sideFrontLayout;

  public final Flow statusCards;

  public final TagView tagSuccess;

  public final View viewChevron;

  public final IconActionButtonView secondaryButton;

  /**
   * The four guidelines are required too: although they only anchor constraints, taking any of
   * them out of the layout makes bind throw.
   */
  public final Guideline hGuideBottomSide;

  public final Guideline hGuideTopSide;

  public final Guideline vGuideEndSide;

  public final Guideline vGuideStartSide;

  public final ImageView cardImage;

  public final LottieAnimationView viewLoading;

  public final ConstraintLayout root;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null; the constructor just stores each view.
   */
  private ItemOnePrepaidCardCarouselBinding(ConstraintLayout rootView,
      LinearLayoutCompat verticalParentLayout, View topView, Space space, TextView amount,
      TextView availabilityText, ImageView logo, Flow actionLayout, TagView tagError,
      TextView brand, TextView brandNetwork, TextView cardNumber, TextView number,
      ActionLinkView actionButton, TextView statusText, Flow detailInfoLayout,
      ConstraintLayout sideBackLayout, ConstraintLayout sideFrontLayout, Flow statusCards,
      TagView tagSuccess, View viewChevron, IconActionButtonView secondaryButton,
      Guideline hGuideBottomSide, Guideline hGuideTopSide, Guideline vGuideEndSide,
      Guideline vGuideStartSide, ImageView cardImage, LottieAnimationView viewLoading,
      ConstraintLayout root) {
    this.rootLayout = rootView;
    this.verticalParentLayout = verticalParentLayout;
    this.topView = topView;
    this.space = space;
    this.amount = amount;
    this.availabilityText = availabilityText;
    this.logo = logo;
    this.actionLayout = actionLayout;
    this.tagError = tagError;
    this.brand = brand;
    this.brandNetwork = brandNetwork;
    this.cardNumber = cardNumber;
    this.number = number;
    this.actionButton = actionButton;
    this.statusText = statusText;
    this.detailInfoLayout = detailInfoLayout;
    this.sideBackLayout = sideBackLayout;
    this.sideFrontLayout = sideFrontLayout;
    this.statusCards = statusCards;
    this.tagSuccess = tagSuccess;
    this.viewChevron = viewChevron;
    this.secondaryButton = secondaryButton;
    this.hGuideBottomSide = hGuideBottomSide;
    this.hGuideTopSide = hGuideTopSide;
    this.vGuideEndSide = vGuideEndSide;
    this.vGuideStartSide = vGuideStartSide;
    this.cardImage = cardImage;
    this.viewLoading = viewLoading;
    this.root = root;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the result is left detached.
   */
  public static ItemOnePrepaidCardCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly; with false, parent may be null and is only used during inflation.
   */
  public static ItemOnePrepaidCardCarouselBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards, so inflate returns
    // the layout's own root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(LayoutIds.item_one_prepaid_card_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, top to bottom, and either returns a complete
   * binding or throws; it never returns null. For example, if a layout lacked both tag_error and
   * brand, the tag_error lookup runs first, breaks out, and the exception names tag_error.
   */
  public static ItemOnePrepaidCardCarouselBinding bind(View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the child that was not
    // found, and the error path after the labeled block reads it.
    int id;
    // A break out of this labeled block means a lookup returned null; the block is otherwise left
    // only through the return at its end.
    missingId: {
      // Each lookup searches under rootView for the id and casts the result; a view that has the
      // id but another class raises ClassCastException rather than the missing-view error.
      id = IdIds.vertical_parent_layout;
      LinearLayoutCompat verticalParentLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (verticalParentLayout == null) {
        break missingId;
      }

      id = IdIds.top_view;
      // Kept as a plain View with no cast, so any widget class with this id is accepted;
      // view_chevron below is handled the same way.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = IdIds.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = IdIds.amount;
      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = IdIds.availability_text;
      TextView availabilityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      id = IdIds.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = IdIds.action_layout;
      Flow actionLayout = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = IdIds.tag_error;
      TagView tagError = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (tagError == null) {
        break missingId;
      }

      id = IdIds.brand;
      TextView brand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = IdIds.brand_network;
      TextView brandNetwork = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandNetwork == null) {
        break missingId;
      }

      id = IdIds.card_number;
      TextView cardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = IdIds.number;
      TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = IdIds.action_button;
      ActionLinkView actionButton = (ActionLinkView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdIds.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = IdIds.detail_info_layout;
      Flow detailInfoLayout = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (detailInfoLayout == null) {
        break missingId;
      }

      id = IdIds.side_back_layout;
      ConstraintLayout sideBackLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideBackLayout == null) {
        break missingId;
      }

      id = IdIds.side_front_layout;
      ConstraintLayout sideFrontLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideFrontLayout == null) {
        break missingId;
      }

      id = IdIds.status_cards;
      Flow statusCards = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (statusCards == null) {
        break missingId;
      }

      id = IdIds.tag_success;
      TagView tagSuccess = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (tagSuccess == null) {
        break missingId;
      }

      id = IdIds.view_chevron;
      View viewChevron = ViewBindings.findChildViewById(rootView, id);
      if (viewChevron == null) {
        break missingId;
      }

      id = IdIds.secondary_button;
      IconActionButtonView secondaryButton =
          (IconActionButtonView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = IdIds.h_guide_bottom_side;
      Guideline hGuideBottomSide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (hGuideBottomSide == null) {
        break missingId;
      }

      id = IdIds.h_guide_top_side;
      Guideline hGuideTopSide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (hGuideTopSide == null) {
        break missingId;
      }

      id = IdIds.v_guide_end_side;
      Guideline vGuideEndSide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (vGuideEndSide == null) {
        break missingId;
      }

      id = IdIds.v_guide_start_side;
      Guideline vGuideStartSide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (vGuideStartSide == null) {
        break missingId;
      }

      id = IdIds.card_image;
      ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = IdIds.view_loading;
      LottieAnimationView viewLoading =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root cast comes after all child lookups, so a layout with the wrong root class fails
      // only here, once every child has been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Argument order must match the constructor's parameter list exactly: many parameters share
      // the types TextView, Flow and Guideline, so a swap would still compile.
      return new ItemOnePrepaidCardCarouselBinding(root, verticalParentLayout, topView, space,
          amount, availabilityText, logo, actionLayout, tagError, brand, brandNetwork, cardNumber,
          number, actionButton, statusText, detailInfoLayout, sideBackLayout, sideFrontLayout,
          statusCards, tagSuccess, viewChevron, secondaryButton, hGuideBottomSide, hGuideTopSide,
          vGuideEndSide, vGuideStartSide, cardImage, viewLoading, root);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view that was not found in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning, ensures no caller ever receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
