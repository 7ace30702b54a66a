/*
 * Connects an inflated confirmation layout to typed fields: sixteen child views plus the root,
 * mostly label and value text pairs, an icon, a divider, an inner layout and a confirm button.
 * Both inflate overloads inflate the layout and pass the root to bind, which can also be called on
 * an already inflated root. bind looks the children up one at a time and builds the instance
 * through the private constructor only when all are found. Otherwise it throws an exception naming
 * the first missing view's resource.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import SG.ViewIds;
import SG.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentPelbeDexConfirmationBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout after every lookup passes, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a descendant found by ID, never the root itself, because
   * ViewBindings.findChildViewById searches only below the view it is given.
   */
  @NonNull
  public final ConstraintLayout confirmationLayout;

  @NonNull
  public final View confirmationDivider;

  @NonNull
  public final ImageView confirmationIconImage;

  @NonNull
  public final DebouncingButton confirmButton;

  @NonNull
  public final TextView accountLabelText;

  @NonNull
  public final TextView accountValueText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView confirmationTitleText;

  @NonNull
  public final TextView dateLabelText;

  @NonNull
  public final TextView dateValueText;

  @NonNull
  public final TextView feeLabelText;

  @NonNull
  public final TextView feeValueText;

  @NonNull
  public final TextView recipientLabelText;

  @NonNull
  public final TextView recipientValueText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The constructor is private, so bind is the only way to build an instance, and each argument
   * has already passed its null check there.
   */
  private FragmentPelbeDexConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout confirmationLayout, @NonNull View confirmationDivider,
      @NonNull ImageView confirmationIconImage, @NonNull DebouncingButton confirmButton,
      @NonNull TextView accountLabelText, @NonNull TextView accountValueText,
      @NonNull TextView amountText, @NonNull TextView confirmationTitleText,
      @NonNull TextView dateLabelText, @NonNull TextView dateValueText,
      @NonNull TextView feeLabelText, @NonNull TextView feeValueText,
      @NonNull TextView recipientLabelText, @NonNull TextView recipientValueText,
      @NonNull TextView referenceText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.confirmationLayout = confirmationLayout;
    this.confirmationDivider = confirmationDivider;
    this.confirmationIconImage = confirmationIconImage;
    this.confirmButton = confirmButton;
    this.accountLabelText = accountLabelText;
    this.accountValueText = accountValueText;
    this.amountText = amountText;
    this.confirmationTitleText = confirmationTitleText;
    this.dateLabelText = dateLabelText;
    this.dateValueText = dateValueText;
    this.feeLabelText = feeLabelText;
    this.feeValueText = feeValueText;
    this.recipientLabelText = recipientLabelText;
    this.recipientValueText = recipientValueText;
    this.referenceText = referenceText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelbeDexConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPelbeDexConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens through addView when
    // attachToParent is true, and with a null parent that step throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.confirmationLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelbeDexConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    // Lookups run in the order written, and the first null breaks out with id still set to that
    // view's ID, so later views are never searched. For example, if every view up to feeLabelText
    // is found but feeValueText is not, id equals ViewIds.feeValueText at the break and the
    // exception names that resource.
    missingId: {
      id = ViewIds.confirmationLayout;
      ConstraintLayout confirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = ViewIds.confirmationDivider;
      View confirmationDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDivider == null) {
        break missingId;
      }

      id = ViewIds.confirmationIconImage;
      ImageView confirmationIconImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationIconImage == null) {
        break missingId;
      }

      id = ViewIds.confirmButton;
      // Each result is assigned to its declared type without a check. A view with the right ID but
      // another class therefore fails with a ClassCastException instead of the missing-view
      // message.
      DebouncingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.accountLabelText;
      TextView accountLabelText = ViewBindings.findChildViewById(rootView, id);
      if (accountLabelText == null) {
        break missingId;
      }

      id = ViewIds.accountValueText;
      TextView accountValueText = ViewBindings.findChildViewById(rootView, id);
      if (accountValueText == null) {
        break missingId;
      }

      id = ViewIds.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.confirmationTitleText;
      TextView confirmationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitleText == null) {
        break missingId;
      }

      id = ViewIds.dateLabelText;
      TextView dateLabelText = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelText == null) {
        break missingId;
      }

      id = ViewIds.dateValueText;
      TextView dateValueText = ViewBindings.findChildViewById(rootView, id);
      if (dateValueText == null) {
        break missingId;
      }

      id = ViewIds.feeLabelText;
      TextView feeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (feeLabelText == null) {
        break missingId;
      }

      id = ViewIds.feeValueText;
      TextView feeValueText = ViewBindings.findChildViewById(rootView, id);
      if (feeValueText == null) {
        break missingId;
      }

      id = ViewIds.recipientLabelText;
      TextView recipientLabelText = ViewBindings.findChildViewById(rootView, id);
      if (recipientLabelText == null) {
        break missingId;
      }

      id = ViewIds.recipientValueText;
      TextView recipientValueText = ViewBindings.findChildViewById(rootView, id);
      if (recipientValueText == null) {
        break missingId;
      }

      id = ViewIds.referenceText;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // is noticed.
      return new FragmentPelbeDexConfirmationBinding((ConstraintLayout) rootView,
          confirmationLayout, confirmationDivider, confirmationIconImage, confirmButton,
          accountLabelText, accountValueText, amountText, confirmationTitleText,
          dateLabelText, dateValueText, feeLabelText, feeValueText, recipientLabelText,
          recipientValueText, referenceText, subtitleText);
    }
    // Runs only after a break. getResourceName throws Resources.NotFoundException if id is not a
    // known resource. The local reuses the block label's name, which Java allows because labels
    // and variables are kept apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
