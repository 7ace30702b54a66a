/*
 * Binds the one_exchange_rate_amount_view layout, whose content is inflated directly into a
 * caller-given parent that then becomes the root. It exposes twenty-six views: two action inputs,
 * two amount inputs, four icons, four labels, two value texts, two hint texts, a title, an alert,
 * separator, divider and bottom views, and five ConstraintLayout Groups. inflate attaches the
 * content and passes parent to bind. bind makes twenty-six lookups in a fixed order and stops at
 * the first absent id, throwing an exception that names it. The layout must therefore define every
 * one of these ids.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.calnono.one.components.view.info.OneAlertView;
import com.calnono.one.components.view.input.numeric.OneInputAmountView;
import com.calnono.one.components.view.input.select.OneInputActionView;
import com.calnono.one.components.view.textview.OneLabelView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneExchangeRateAmountViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final OneAlertView alertView;

  /**
   * A ConstraintLayout Group is itself a view, so it is found by id like the others. Its
   * visibility is applied to the views it references rather than drawn by itself.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final View dividerView;

  @NonNull
  public final OneInputActionView firstInputAction;

  @NonNull
  public final OneInputAmountView firstInputAmount;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final TextView firstHintText;

  @NonNull
  public final OneLabelView firstLabel;

  @NonNull
  public final TextView firstValueText;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final OneInputActionView secondInputAction;

  @NonNull
  public final OneInputAmountView secondInputAmount;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondHintText;

  @NonNull
  public final OneLabelView secondLabel;

  @NonNull
  public final TextView secondValueText;

  @NonNull
  public final Group summaryGroup;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final OneLabelView thirdLabel;

  /**
   * Filled from exchange_title_text, not from a plain title id.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final OneLabelView fourthLabel;

  @NonNull
  public final View separatorView;

  /**
   * Parameters follow the field declaration order, not bind's lookup order. The constructor is
   * private, so the return in bind is its only caller.
   */
  private OneExchangeRateAmountViewBinding(@NonNull View rootView, @NonNull View bottomView,
      @NonNull OneAlertView alertView, @NonNull Group detailsGroup, @NonNull View dividerView,
      @NonNull OneInputActionView firstInputAction, @NonNull OneInputAmountView firstInputAmount,
      @NonNull ImageView firstIcon, @NonNull Group firstGroup, @NonNull TextView firstHintText,
      @NonNull OneLabelView firstLabel, @NonNull TextView firstValueText, @NonNull Group secondGroup,
      @NonNull OneInputActionView secondInputAction, @NonNull OneInputAmountView secondInputAmount,
      @NonNull ImageView secondIcon, @NonNull TextView secondHintText,
      @NonNull OneLabelView secondLabel, @NonNull TextView secondValueText,
      @NonNull Group summaryGroup, @NonNull ImageView thirdIcon, @NonNull Group thirdGroup,
      @NonNull OneLabelView thirdLabel, @NonNull TextView titleText, @NonNull ImageView fourthIcon,
      @NonNull OneLabelView fourthLabel, @NonNull View separatorView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.alertView = alertView;
    this.detailsGroup = detailsGroup;
    this.dividerView = dividerView;
    this.firstInputAction = firstInputAction;
    this.firstInputAmount = firstInputAmount;
    this.firstIcon = firstIcon;
    this.firstGroup = firstGroup;
    this.firstHintText = firstHintText;
    this.firstLabel = firstLabel;
    this.firstValueText = firstValueText;
    this.secondGroup = secondGroup;
    this.secondInputAction = secondInputAction;
    this.secondInputAmount = secondInputAmount;
    this.secondIcon = secondIcon;
    this.secondHintText = secondHintText;
    this.secondLabel = secondLabel;
    this.secondValueText = secondValueText;
    this.summaryGroup = summaryGroup;
    this.thirdIcon = thirdIcon;
    this.thirdGroup = thirdGroup;
    this.thirdLabel = thirdLabel;
    this.titleText = titleText;
    this.fourthIcon = fourthIcon;
    this.fourthLabel = fourthLabel;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneExchangeRateAmountViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail immediately with the message "parent", before inflating anything.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate adds the layout's views to parent
    // itself, so no addView call follows.
    inflater.inflate(LayoutIds.one_exchange_rate_amount_view, parent);
    // Binding parent means lookups cover all of its descendants, including views it held before
    // this inflate.
    return bind(parent);
  }

  @NonNull
  public static OneExchangeRateAmountViewBinding bind(@NonNull View rootView) {
    // id always holds the id currently being sought. After a break it names the first missing
    // view.
    int id;
    missingId: {
      // The Groups for first and third are checked before second. With several Groups absent, the
      // message names the first one in this order.
      id = ViewIds.first_group;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = ViewIds.third_group;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = ViewIds.second_group;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      // Each generic lookup result is cast to the declared type on assignment. A view of the wrong
      // class under an id throws ClassCastException rather than reaching the missing-id message.
      id = ViewIds.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The four icons are resolved consecutively, first through fourth.
      id = ViewIds.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.third_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds.fourth_icon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = ViewIds.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Text and alert views come after the icons and divider. A layout missing only these still
      // passes all the earlier checks.
      id = ViewIds.exchange_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.alert_view;
      OneAlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = ViewIds.first_value_text;
      TextView firstValueText = ViewBindings.findChildViewById(rootView, id);
      if (firstValueText == null) {
        break missingId;
      }

      id = ViewIds.second_value_text;
      TextView secondValueText = ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      // Labels and hints are resolved in this block, first_label through fourth_label, with the
      // two hint texts between the second and third labels.
      id = ViewIds.first_label;
      OneLabelView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.second_label;
      OneLabelView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.first_hint_text;
      TextView firstHintText = ViewBindings.findChildViewById(rootView, id);
      if (firstHintText == null) {
        break missingId;
      }

      id = ViewIds.second_hint_text;
      TextView secondHintText = ViewBindings.findChildViewById(rootView, id);
      if (secondHintText == null) {
        break missingId;
      }

      id = ViewIds.third_label;
      OneLabelView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ViewIds.fourth_label;
      OneLabelView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // The input views are resolved after every label and hint, in the order first action, first
      // amount, second action, second amount.
      id = ViewIds.first_input_action;
      OneInputActionView firstInputAction = ViewBindings.findChildViewById(rootView, id);
      if (firstInputAction == null) {
        break missingId;
      }

      id = ViewIds.first_input_amount;
      OneInputAmountView firstInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (firstInputAmount == null) {
        break missingId;
      }

      id = ViewIds.second_input_action;
      OneInputActionView secondInputAction = ViewBindings.findChildViewById(rootView, id);
      if (secondInputAction == null) {
        break missingId;
      }

      id = ViewIds.second_input_amount;
      OneInputAmountView secondInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (secondInputAmount == null) {
        break missingId;
      }

      // details_group and summary_group are checked only after all inputs resolve.
      id = ViewIds.details_group;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = ViewIds.summary_group;
      Group summaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (summaryGroup == null) {
        break missingId;
      }

      // bottom_view is the final lookup. Reaching the return below means all twenty-six ids were
      // found.
      id = ViewIds.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's declared order. Many share a type (Group,
      // TextView, ImageView, OneLabelView), so a swap would compile but bind the wrong view.
      return new OneExchangeRateAmountViewBinding(rootView, bottomView, alertView, detailsGroup,
          dividerView, firstInputAction, firstInputAmount, firstIcon, firstGroup, firstHintText,
          firstLabel, firstValueText, secondGroup, secondInputAction, secondInputAmount, secondIcon,
          secondHintText, secondLabel, secondValueText, summaryGroup, thirdIcon, thirdGroup,
          thirdLabel, titleText, fourthIcon, fourthLabel, separatorView);
    }
    // The resource name of the id that failed, in package:type/entry form, is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
