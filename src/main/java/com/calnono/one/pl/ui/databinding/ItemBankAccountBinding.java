/*
 * Binds a bank-account list item whose root is a TickCheckConstrainedCard holding five text views.
 * The inflate overloads create the tree from IntegerIds.itemBankAccount and call bind. bind checks
 * the title and subtitle, takes the root itself as the card, then checks the number, balance and
 * detail texts, throwing with the id of the first one missing.
 */
package com.calnono.one.pl.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnono.one.pl.ui.view.list.TickCheckConstrainedCard;

import app.res2.IntegerIds;
import resources.LayoutIds;

public final class ItemBankAccountBinding implements ViewBinding {
  private final TickCheckConstrainedCard rootView;

  public final TickCheckConstrainedCard card;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Parameter order follows bind's lookup order rather than field order, so titleText and
   * subtitleText come before card. Swapping two of the TextView arguments would still compile but
   * would bind the wrong views.
   */
  private ItemBankAccountBinding(TickCheckConstrainedCard rootView,
      TextView titleText, TextView subtitleText,
      TickCheckConstrainedCard card, TextView firstText,
      TextView secondText, TextView thirdText) {
    this.rootView = rootView;
    this.card = card;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public TickCheckConstrainedCard getRoot() {
    return rootView;
  }

  public static ItemBankAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBankAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(IntegerIds.itemBankAccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBankAccountBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = LayoutIds.accountTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = LayoutIds.accountSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The card is the root cast, not a child lookup, so card and getRoot() are the same object.
      // A root of another type throws ClassCastException here, before the remaining lookups run.
      TickCheckConstrainedCard card = (TickCheckConstrainedCard) rootView;

      id = LayoutIds.accountNumberText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = LayoutIds.accountBalanceText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = LayoutIds.accountDetailText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new ItemBankAccountBinding((TickCheckConstrainedCard) rootView, titleText, subtitleText,
          card, firstText, secondText, thirdText);
    }
    // If only accountDetailText is absent, the first lookups pass and the message names that last
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
