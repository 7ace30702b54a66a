/*
 * Collects nineteen typed references from a product header layout: image icons, text captions,
 * blurred text views, a Barrier, a Group and plain divider and background views. inflate places
 * the layout's views directly into the required parent, and bind then treats that parent as the
 * root, so rootView is whatever view type the parent is. bind resolves each child by id in the
 * same order as the fields and stops at the first one absent. When several views are missing, only
 * the earliest is reported.
 */
package com.calnono.one.legacy.databinding;

import legacyresources.LegacyIds;
import legacyresources.LegacyLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

import es.landatec.apps.mobile.android.views.BlurTextView;

public final class CheckablePgProductHeaderViewBinding implements ViewBinding {

  /**
   * Holds the parent passed to inflate, or any view given to bind. No cast is applied, so any View
   * type is accepted.
   */
  private final View rootView;

  public final ImageView arrowIcon;

  /**
   * Matched by id as a plain View, so any widget type in the layout satisfies this lookup.
   */
  public final View backgroundView;

  /**
   * Barrier and Group are ConstraintLayout helpers that are Views with ids, so they are found like
   * any other child.
   */
  public final Barrier barrier;

  public final CheckedTextView checkedText;

  public final ImageView checkedIc;

  public final ImageView flag;

  public final ImageView icEntity;

  public final ImageView imageLogo;

  public final ImageView satatusIcon;

  public final LinearLayout layoutHeader;

  public final TextView productAmountCaption;

  public final BlurTextView blurredTitle;

  public final TextView productAmountTitle;

  public final MutableAutoSizeTextView productAlias;

  /**
   * A Group refers to other views by id, so exposing it lets callers change the visibility of
   * those views together.
   */
  public final Group detailsGroup;

  public final View footerDivider;

  public final TextView footerTextCaption;

  public final BlurTextView blurredFooter;

  public final MutableAutoSizeTextView footerText;

  /**
   * Takes the views in the order bind finds them. bind is the only caller, so every field is
   * non-null whenever an instance exists.
   */
  private CheckablePgProductHeaderViewBinding(View rootView,
      ImageView arrowIcon, View backgroundView, Barrier barrier,
      CheckedTextView checkedText, ImageView checkedIc, ImageView flag,
      ImageView icEntity, ImageView imageLogo, ImageView satatusIcon,
      LinearLayout layoutHeader, TextView productAmountCaption, BlurTextView blurredTitle,
      TextView productAmountTitle, MutableAutoSizeTextView productAlias,
      Group detailsGroup, View footerDivider, TextView footerTextCaption,
      BlurTextView blurredFooter, MutableAutoSizeTextView footerText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.backgroundView = backgroundView;
    this.barrier = barrier;
    this.checkedText = checkedText;
    this.checkedIc = checkedIc;
    this.flag = flag;
    this.icEntity = icEntity;
    this.imageLogo = imageLogo;
    this.satatusIcon = satatusIcon;
    this.layoutHeader = layoutHeader;
    this.productAmountCaption = productAmountCaption;
    this.blurredTitle = blurredTitle;
    this.productAmountTitle = productAmountTitle;
    this.productAlias = productAlias;
    this.detailsGroup = detailsGroup;
    this.footerDivider = footerDivider;
    this.footerTextCaption = footerTextCaption;
    this.blurredFooter = blurredFooter;
    this.footerText = footerText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must contain all nineteen ids below it, because findChildViewById searches only its
   * descendants.
   */
  public static CheckablePgProductHeaderViewBinding bind(View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = LegacyIds.headerArrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = LegacyIds.headerBackgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = LegacyIds.headerBarrier;
      // The generic lookup casts on assignment. A view with this id that is not a Barrier throws
      // ClassCastException instead of reaching the missing-id report.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = LegacyIds.headerCheckedText;
      CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = LegacyIds.headerCheckedIcon;
      ImageView checkedIc = ViewBindings.findChildViewById(rootView, id);
      if (checkedIc == null) {
        break missingId;
      }

      id = LegacyIds.headerFlag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = LegacyIds.headerEntityIcon;
      ImageView icEntity = ViewBindings.findChildViewById(rootView, id);
      if (icEntity == null) {
        break missingId;
      }

      id = LegacyIds.headerLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = LegacyIds.headerStatusIcon;
      ImageView satatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (satatusIcon == null) {
        break missingId;
      }

      // Because findChildViewById skips the root itself, this is always a nested LinearLayout and
      // never rootView.
      id = LegacyIds.headerLayout;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = LegacyIds.headerAmountCaption;
      TextView productAmountCaption = ViewBindings.findChildViewById(rootView, id);
      if (productAmountCaption == null) {
        break missingId;
      }

      id = LegacyIds.headerBlurredTitle;
      BlurTextView blurredTitle = ViewBindings.findChildViewById(rootView, id);
      if (blurredTitle == null) {
        break missingId;
      }

      id = LegacyIds.headerAmountTitle;
      TextView productAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (productAmountTitle == null) {
        break missingId;
      }

      id = LegacyIds.headerProductAlias;
      MutableAutoSizeTextView productAlias = ViewBindings.findChildViewById(rootView, id);
      if (productAlias == null) {
        break missingId;
      }

      id = LegacyIds.headerDetailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = LegacyIds.headerFooterDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = LegacyIds.headerFooterCaption;
      TextView footerTextCaption = ViewBindings.findChildViewById(rootView, id);
      if (footerTextCaption == null) {
        break missingId;
      }

      id = LegacyIds.headerBlurredFooter;
      BlurTextView blurredFooter = ViewBindings.findChildViewById(rootView, id);
      if (blurredFooter == null) {
        break missingId;
      }

      id = LegacyIds.headerFooterText;
      MutableAutoSizeTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup and field
      // order. Six fields are ImageViews and three are plain TextViews, so swapping two of them
      // would still compile but store views in the wrong fields.
      return new CheckablePgProductHeaderViewBinding(rootView, arrowIcon, backgroundView,
          barrier, checkedText, checkedIc, flag, icEntity, imageLogo, satatusIcon, layoutHeader,
          productAmountCaption, blurredTitle, productAmountTitle, productAlias, detailsGroup,
          footerDivider, footerTextCaption, blurredFooter, footerText);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CheckablePgProductHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is mandatory because the views go straight into it, and the parent itself is then
    // bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this overload attach. The returned view is ignored, and bind
    // searches the parent instead.
    inflater.inflate(LegacyLayouts.checkablePgProductHeaderView, parent);
    return bind(parent);
  }
}
