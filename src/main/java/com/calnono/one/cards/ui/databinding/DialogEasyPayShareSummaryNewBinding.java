/*
 * Holds typed references to the 23 required views of the easy pay share summary dialog, which sits
 * in a FrameLayout root. These are a content layout, a logo, a close icon, thirteen text views,
 * six numbered separators and a footer separator. inflate loads the layout unattached, optionally
 * adds it to a parent and passes the root to bind. bind looks up every child in turn and throws a
 * NullPointerException naming the first id it cannot find. The binding is therefore built only
 * when all 23 are present, and its final fields never change after that.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogEasyPayShareSummaryNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child ConstraintLayout found by id, separate from the FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed narrower than logoImage, so the view under closeIcon must be an AppCompatImageView or a
   * subclass, while logoImage accepts any ImageView.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * The seven separator fields are plain View, so any view class under those ids passes the lookup
   * and their assignment cannot throw ClassCastException.
   */
  @NonNull
  public final View footerSeparator;

  /**
   * Each TextView field must hold a TextView or subclass; another class under its id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View separatorFive;

  @NonNull
  public final View separatorFour;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorSix;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView holderText;

  @NonNull
  public final TextView ibanText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView originText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  /**
   * All 24 parameters are positional, and many share a type (seven View, thirteen TextView).
   * Swapping two arguments in the call at the end of bind still compiles but binds the wrong
   * views. A new field needs a parameter here, an assignment, a lookup in bind and the matching
   * argument position.
   */
  private DialogEasyPayShareSummaryNewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView closeIcon,
      @NonNull View footerSeparator, @NonNull TextView footerText, @NonNull ImageView logoImage,
      @NonNull TextView statusText, @NonNull View separatorFive, @NonNull View separatorFour,
      @NonNull View separatorOne, @NonNull View separatorSix, @NonNull View separatorThree,
      @NonNull View separatorTwo, @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull TextView destinationText, @NonNull TextView feeText, @NonNull TextView holderText,
      @NonNull TextView ibanText, @NonNull TextView noteText, @NonNull TextView originText,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.footerSeparator = footerSeparator;
    this.footerText = footerText;
    this.logoImage = logoImage;
    this.statusText = statusText;
    this.separatorFive = separatorFive;
    this.separatorFour = separatorFour;
    this.separatorOne = separatorOne;
    this.separatorSix = separatorSix;
    this.separatorThree = separatorThree;
    this.separatorTwo = separatorTwo;
    this.amountText = amountText;
    this.dateText = dateText;
    this.destinationText = destinationText;
    this.feeText = feeText;
    this.holderText = holderText;
    this.ibanText = ibanText;
    this.noteText = noteText;
    this.originText = originText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEasyPayShareSummaryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attaching; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEasyPayShareSummaryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root; attaching is done below,
    // and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.easy_pay_share_summary_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEasyPayShareSummaryNewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the view that is missing.
    int id;
    missingId: {
      // Separators are checked first, so they win when several views are missing. For example,
      // with separatorThree and totalText both absent, the block stops at separatorThree and the
      // error names it.
      id = IdIds.separatorOne;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = IdIds.separatorTwo;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = IdIds.separatorThree;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = IdIds.separatorFour;
      View separatorFour = ViewBindings.findChildViewById(rootView, id);
      if (separatorFour == null) {
        break missingId;
      }

      id = IdIds.separatorFive;
      View separatorFive = ViewBindings.findChildViewById(rootView, id);
      if (separatorFive == null) {
        break missingId;
      }

      id = IdIds.separatorSix;
      View separatorSix = ViewBindings.findChildViewById(rootView, id);
      if (separatorSix == null) {
        break missingId;
      }

      id = IdIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = IdIds.closeIcon;
      // The generic lookup result is cast to AppCompatImageView on assignment; a plain ImageView
      // under this id throws ClassCastException rather than breaking out.
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = IdIds.contentLayout;
      // Looked up after the logo and close icon, although it is the first field; lookup order and
      // field order are independent.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = IdIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = IdIds.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = IdIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = IdIds.destinationText;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = IdIds.feeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = IdIds.holderText;
      TextView holderText = ViewBindings.findChildViewById(rootView, id);
      if (holderText == null) {
        break missingId;
      }

      id = IdIds.ibanText;
      TextView ibanText = ViewBindings.findChildViewById(rootView, id);
      if (ibanText == null) {
        break missingId;
      }

      id = IdIds.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = IdIds.originText;
      TextView originText = ViewBindings.findChildViewById(rootView, id);
      if (originText == null) {
        break missingId;
      }

      id = IdIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdIds.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Checked last, so footerSeparator is reported missing only when all 22 earlier lookups
      // succeeded.
      id = IdIds.footerSeparator;
      View footerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (footerSeparator == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException only here, after every child
      // lookup has passed.
      return new DialogEasyPayShareSummaryNewBinding((FrameLayout) rootView, contentLayout,
          closeIcon, footerSeparator, footerText, logoImage, statusText, separatorFive,
          separatorFour, separatorOne, separatorSix, separatorThree, separatorTwo, amountText,
          dateText, destinationText, feeText, holderText, ibanText, noteText, originText,
          subtitleText, titleText, totalText);
    }
    // Reached only by a break, so id is the first lookup that returned null. getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
