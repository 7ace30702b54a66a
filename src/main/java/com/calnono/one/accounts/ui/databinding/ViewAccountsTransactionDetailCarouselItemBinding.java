/*
 * Holds typed references to the views of the transaction-detail carousel item, grouped into left,
 * middle, right and bottom sections, plus a tag view and the root container. Both inflate
 * overloads end in bind. bind first casts the root to ConstraintLayout, then finds twenty-five
 * children by id in a fixed order and throws on the first one it cannot find. The root is stored
 * both as rootView, which getRoot returns, and as the public containerLayout, so the two fields
 * always refer to the same view.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.calnono.flame.components.view.text.TagView;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsTransactionDetailCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The bottom-section fields hold the layout, Flow, title, subtitle and animation that bind finds
   * last, in the order layout, flow, title, subtitle, animation.
   */
  @NonNull
  public final LottieAnimationView bottomAnimationView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView bottomSubtitleText;

  /**
   * Flow is a ConstraintLayout helper. It is only held as a reference here, and nothing in this
   * class configures it.
   */
  @NonNull
  public final Flow bottomFlow;

  @NonNull
  public final TextView bottomTitleText;

  /**
   * This is the root itself, not a separate child. bind passes the same object for both rootView
   * and this field.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Flow leftFlow;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final TextView leftSubtitleText;

  @NonNull
  public final ImageView leftIconImage;

  @NonNull
  public final TextView leftTitleText;

  /**
   * The middle section has the most views: icon, animation, title, card, layout, badge, value and
   * label. tagView is found among them in bind, between the badge and the value.
   */
  @NonNull
  public final LottieAnimationView middleAnimationView;

  @NonNull
  public final ImageView middleBadgeIcon;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final TextView middleLabelText;

  @NonNull
  public final ImageView middleIconImage;

  @NonNull
  public final MaterialCardView middleCardView;

  @NonNull
  public final TextView middleTitleText;

  @NonNull
  public final TextView middleValueText;

  @NonNull
  public final LottieAnimationView rightAnimationView;

  @NonNull
  public final Flow rightFlow;

  /**
   * The right section has two ConstraintLayouts, rightLayout and rightInnerLayout, each found by
   * its own id.
   */
  @NonNull
  public final ConstraintLayout rightInnerLayout;

  @NonNull
  public final ImageView rightIconImage;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView rightTitleText;

  /**
   * This is the only field with no section prefix. It is found by the id carousel_tag.
   */
  @NonNull
  public final TagView tagView;

  /**
   * The parameter order follows the lookup order in bind, not the order the fields are declared
   * in. Many parameters share a type, for example eight TextViews and five ConstraintLayouts, so
   * swapping two arguments still compiles and quietly binds the wrong view to a field.
   */
  private ViewAccountsTransactionDetailCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView leftIconImage,
      @NonNull TextView leftTitleText, @NonNull TextView leftSubtitleText,
      @NonNull ConstraintLayout leftLayout, @NonNull Flow leftFlow,
      @NonNull ImageView middleIconImage, @NonNull LottieAnimationView middleAnimationView,
      @NonNull TextView middleTitleText, @NonNull MaterialCardView middleCardView,
      @NonNull ConstraintLayout middleLayout, @NonNull ImageView middleBadgeIcon,
      @NonNull TagView tagView, @NonNull TextView middleValueText,
      @NonNull TextView middleLabelText, @NonNull LottieAnimationView rightAnimationView,
      @NonNull ConstraintLayout rightLayout, @NonNull ImageView rightIconImage,
      @NonNull ConstraintLayout rightInnerLayout, @NonNull Flow rightFlow,
      @NonNull TextView rightTitleText, @NonNull ConstraintLayout bottomLayout,
      @NonNull Flow bottomFlow, @NonNull TextView bottomTitleText,
      @NonNull TextView bottomSubtitleText, @NonNull LottieAnimationView bottomAnimationView) {
    // Fields are assigned by name, so the order of these lines does not matter. Only the argument
    // positions in bind must match the parameter list above.
    this.rootView = rootView;
    this.bottomAnimationView = bottomAnimationView;
    this.bottomLayout = bottomLayout;
    this.bottomSubtitleText = bottomSubtitleText;
    this.bottomFlow = bottomFlow;
    this.bottomTitleText = bottomTitleText;
    this.containerLayout = containerLayout;
    this.leftFlow = leftFlow;
    this.leftLayout = leftLayout;
    this.leftSubtitleText = leftSubtitleText;
    this.leftIconImage = leftIconImage;
    this.leftTitleText = leftTitleText;
    this.middleAnimationView = middleAnimationView;
    this.middleBadgeIcon = middleBadgeIcon;
    this.middleLayout = middleLayout;
    this.middleLabelText = middleLabelText;
    this.middleIconImage = middleIconImage;
    this.middleCardView = middleCardView;
    this.middleTitleText = middleTitleText;
    this.middleValueText = middleValueText;
    this.rightAnimationView = rightAnimationView;
    this.rightFlow = rightFlow;
    this.rightInnerLayout = rightInnerLayout;
    this.rightIconImage = rightIconImage;
    this.rightLayout = rightLayout;
    this.rightTitleText = rightTitleText;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsTransactionDetailCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is returned detached, and with no parent its layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsTransactionDetailCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that the inflater returns the item root rather than the parent.
    // The parent, when given, only shapes the layout params.
    View root = inflater.inflate(LayoutIds.view_accounts_transaction_detail_carousel_item, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsTransactionDetailCarouselItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root of another type therefore fails with
    // ClassCastException, not with the missing-view message.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    int id;
    // Every lookup writes its id to id before searching, so a break leaves id pointing at the
    // first view that was not found, and the code after the block reports that id.
    missingId: {
      // The left section comes first: icon, title, subtitle, layout and Flow. A missing left view
      // is reported before any middle, right or bottom view is searched.
      id = ViewIds.carousel_left_icon;
      ImageView leftIconImage = ViewBindings.findChildViewById(rootView, id);
      if (leftIconImage == null) {
        break missingId;
      }

      id = ViewIds.carousel_left_title;
      TextView leftTitleText = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleText == null) {
        break missingId;
      }

      id = ViewIds.carousel_left_subtitle;
      TextView leftSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (leftSubtitleText == null) {
        break missingId;
      }

      id = ViewIds.carousel_left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewIds.carousel_left_flow;
      Flow leftFlow = ViewBindings.findChildViewById(rootView, id);
      if (leftFlow == null) {
        break missingId;
      }

      // The middle-section lookups include the tag between the badge and the value, so with
      // several views missing, an absent tag is reported before an absent value or label.
      id = ViewIds.carousel_middle_icon;
      ImageView middleIconImage = ViewBindings.findChildViewById(rootView, id);
      if (middleIconImage == null) {
        break missingId;
      }

      id = ViewIds.carousel_middle_animation;
      LottieAnimationView middleAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (middleAnimationView == null) {
        break missingId;
      }

      id = ViewIds.carousel_middle_title;
      TextView middleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (middleTitleText == null) {
        break missingId;
      }

      id = ViewIds.carousel_middle_card;
      MaterialCardView middleCardView = ViewBindings.findChildViewById(rootView, id);
      if (middleCardView == null) {
        break missingId;
      }

      id = ViewIds.carousel_middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ViewIds.carousel_middle_badge;
      ImageView middleBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleBadgeIcon == null) {
        break missingId;
      }

      id = ViewIds.carousel_tag;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = ViewIds.carousel_middle_value;
      TextView middleValueText = ViewBindings.findChildViewById(rootView, id);
      if (middleValueText == null) {
        break missingId;
      }

      id = ViewIds.carousel_middle_label;
      TextView middleLabelText = ViewBindings.findChildViewById(rootView, id);
      if (middleLabelText == null) {
        break missingId;
      }

      // The right section looks up its animation first, before its outer layout, icon, inner
      // layout, Flow and title.
      id = ViewIds.carousel_right_animation;
      LottieAnimationView rightAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (rightAnimationView == null) {
        break missingId;
      }

      id = ViewIds.carousel_right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ViewIds.carousel_right_icon;
      ImageView rightIconImage = ViewBindings.findChildViewById(rootView, id);
      if (rightIconImage == null) {
        break missingId;
      }

      id = ViewIds.carousel_right_inner_layout;
      ConstraintLayout rightInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightInnerLayout == null) {
        break missingId;
      }

      id = ViewIds.carousel_right_flow;
      Flow rightFlow = ViewBindings.findChildViewById(rootView, id);
      if (rightFlow == null) {
        break missingId;
      }

      id = ViewIds.carousel_right_title;
      TextView rightTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleText == null) {
        break missingId;
      }

      // The bottom section is searched last, so its views are only checked once every view above
      // has been found.
      id = ViewIds.carousel_bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.carousel_bottom_flow;
      Flow bottomFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      id = ViewIds.carousel_bottom_title;
      TextView bottomTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleText == null) {
        break missingId;
      }

      id = ViewIds.carousel_bottom_subtitle;
      TextView bottomSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSubtitleText == null) {
        break missingId;
      }

      id = ViewIds.carousel_bottom_animation;
      LottieAnimationView bottomAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnimationView == null) {
        break missingId;
      }

      // containerLayout appears twice: once in the rootView slot and once in the public
      // containerLayout slot.
      return new ViewAccountsTransactionDetailCarouselItemBinding(containerLayout,
          containerLayout, leftIconImage, leftTitleText, leftSubtitleText, leftLayout, leftFlow,
          middleIconImage, middleAnimationView, middleTitleText, middleCardView, middleLayout,
          middleBadgeIcon, tagView, middleValueText, middleLabelText, rightAnimationView,
          rightLayout, rightIconImage, rightInnerLayout, rightFlow, rightTitleText, bottomLayout,
          bottomFlow, bottomTitleText, bottomSubtitleText, bottomAnimationView);
    }
    // This line runs only after a break, with id naming the first view not found. getResourceName
    // turns that id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
