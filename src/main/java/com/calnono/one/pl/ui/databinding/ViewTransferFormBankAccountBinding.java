/*
 * Gives typed access to eight views of the transfer-form bank account layout, under a
 * ConstraintLayout root: title, details layout, arrow icon, bank name, an inner account layout,
 * and number, balance and subtitle texts. inflate creates the tree from
 * IntegerIds.viewTransferFormBankAccount and passes the root to bind. bind resolves each view in a
 * fixed order and throws with the first id not found.
 */
package com.calnono.one.pl.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.IntegerIds;
import resources.LayoutIds;

public final class ViewTransferFormBankAccountBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView arrowIcon;

  public final TextView balanceText;

  public final TextView bankNameText;

  public final ConstraintLayout accountLayout;

  public final LinearLayout detailsLayout;

  public final TextView numberText;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Parameters follow bind's lookup order, not field order. Several of them are TextView, so
   * swapping two still compiles but wires the wrong views.
   */
  private ViewTransferFormBankAccountBinding(ConstraintLayout rootView, TextView titleText,
      LinearLayout detailsLayout, AppCompatImageView arrowIcon, TextView bankNameText,
      ConstraintLayout accountLayout, TextView numberText, TextView balanceText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.balanceText = balanceText;
    this.bankNameText = bankNameText;
    this.accountLayout = accountLayout;
    this.detailsLayout = detailsLayout;
    this.numberText = numberText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewTransferFormBankAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTransferFormBankAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root reaches bind. attachToParent
    // true then adds it to parent, which must be non-null.
    View root = inflater.inflate(IntegerIds.viewTransferFormBankAccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTransferFormBankAccountBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = LayoutIds.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = LayoutIds.formDetailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = LayoutIds.formArrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = LayoutIds.formBankNameText;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = LayoutIds.formAccountLayout;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      // The number and balance texts use LayoutIds.accountNumberText and
      // LayoutIds.accountBalanceText, the same ids ItemBankAccountBinding binds as firstText and
      // secondText.
      id = LayoutIds.accountNumberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = LayoutIds.accountBalanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = LayoutIds.formSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the ConstraintLayout cast can still
      // throw ClassCastException for a different root type.
      return new ViewTransferFormBankAccountBinding((ConstraintLayout) rootView, titleText,
          detailsLayout, arrowIcon, bankNameText, accountLayout, numberText, balanceText,
          subtitleText);
    }
    // With everything present except the subtitle, id is LayoutIds.formSubtitleText when the block
    // is left, so the last lookup's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
