/*
 * Binds the views of the phone-transfer share layout to typed fields. inflate puts the layout into
 * a caller's parent and then binds that parent, while bind looks up twenty-one required child
 * views by id in a fixed order. If any lookup fails, bind stops at that view and throws with the
 * missing id's resource name, so a binding is only ever built with every field set.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

public final class ViewPhoneTransferShareBinding implements ViewBinding {
  /**
   * Root returned by getRoot; when created through inflate this is the caller's parent itself, not
   * a newly inflated child.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView footerTextOne;

  @NonNull
  public final TextView footerTextTwo;

  @NonNull
  public final View bottomDivider;

  /**
   * Parameters come in a different order than the fields are declared; bind passes its found views
   * in this parameter order, so reordering one without the other would put views in the wrong
   * fields.
   */
  private ViewPhoneTransferShareBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText,
      @NonNull ImageView iconImage, @NonNull View dividerView, @NonNull TextView amountText,
      @NonNull TextView dateText, @NonNull View separatorView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout buttonsLayout,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull ImageView logoImage, @NonNull TextView valueOne, @NonNull TextView valueTwo,
      @NonNull TextView valueThree, @NonNull View footerDivider, @NonNull TextView footerTextOne,
      @NonNull TextView footerTextTwo, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.amountText = amountText;
    this.dateText = dateText;
    this.separatorView = separatorView;
    this.frameContainer = frameContainer;
    this.buttonsLayout = buttonsLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.logoImage = logoImage;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.footerDivider = footerDivider;
    this.footerTextOne = footerTextOne;
    this.footerTextTwo = footerTextTwo;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate with a non-null parent attaches the inflated content
   * to that parent, so bind is then run on the parent and its lookups search the parent's subtree.
   */
  @NonNull
  public static ViewPhoneTransferShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException naming "parent", because the
    // layout can only be attached to and bound through a real container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.viewPhoneTransferShare, parent);
    return ViewPhoneTransferShareBinding.bind(parent);
  }

  @NonNull
  public static ViewPhoneTransferShareBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message then reports.
    int id;
    // Each step sets id, looks up one view and breaks out on null, so the first missing view ends
    // the search and later views are not looked up. Example: if shareTitleText is found but
    // shareContentLayout is not, the break comes at the second step with id equal to
    // shareContentLayout, and the exception names that id.
    missingId: {
      id = ViewIds.shareTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.shareContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.shareSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.shareIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.shareDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.shareAmountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.shareDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.shareSeparatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.shareFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.shareButtonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ViewIds.shareLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.shareLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.shareLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.shareLogoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.shareValueOne;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = ViewIds.shareValueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = ViewIds.shareValueThree;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = ViewIds.shareFooterDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = ViewIds.shareFooterTextOne;
      TextView footerTextOne = ViewBindings.findChildViewById(rootView, id);
      if (footerTextOne == null) {
        break missingId;
      }

      id = ViewIds.shareFooterTextTwo;
      TextView footerTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerTextTwo == null) {
        break missingId;
      }

      id = ViewIds.shareBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new ViewPhoneTransferShareBinding((View) rootView, titleText, contentLayout,
          subtitleText, iconImage, dividerView, amountText, dateText, separatorView, frameContainer,
          buttonsLayout, labelOne, labelTwo, labelThree, logoImage, valueOne, valueTwo, valueThree,
          footerDivider, footerTextOne, footerTextTwo, bottomDivider);
    }
    // Turns the failed numeric id into its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
