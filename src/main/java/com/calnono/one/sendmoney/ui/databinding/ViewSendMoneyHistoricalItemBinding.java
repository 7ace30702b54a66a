/*
 * Binds the view_send_money_historical_item layout: a ConstraintLayout root with icons, date and
 * concept texts, MarkedTextView amount and balance fields, a chevron, and a content field. bind
 * looks up the eight child ids in field order. It takes content from the root itself. A missing id
 * ends the process with a NullPointerException naming the first one absent; a wrongly typed view
 * throws ClassCastException at its assignment.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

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

import com.calnono.one.presentation.view.text.MarkedTextView;

public final class ViewSendMoneyHistoricalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final MarkedTextView amountText;

  @NonNull
  public final TextView conceptText;

  @NonNull
  public final MarkedTextView balanceText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView chevron;

  private ViewSendMoneyHistoricalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView dateText, @NonNull ImageView statusIcon,
      @NonNull ImageView arrowIcon, @NonNull MarkedTextView amountText,
      @NonNull TextView conceptText, @NonNull MarkedTextView balanceText,
      @NonNull ConstraintLayout content, @NonNull ImageView chevron) {
    this.rootView = rootView;
    this.icon = icon;
    this.dateText = dateText;
    this.statusIcon = statusIcon;
    this.arrowIcon = arrowIcon;
    this.amountText = amountText;
    this.conceptText = conceptText;
    this.balanceText = balanceText;
    this.content = content;
    this.chevron = chevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyHistoricalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyHistoricalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps attaching under the caller's control through
    // attachToParent.
    View root = inflater.inflate(LayoutIds.view_send_money_historical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyHistoricalItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the exact child that was
    // absent. For example, if everything up to historical_balance resolves but historical_chevron
    // does not, the message names historical_chevron.
    missingId: {
      id = ViewIds.historical_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.historical_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.historical_status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.historical_arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ViewIds.historical_amount;
      // The generic lookup is cast to MarkedTextView on assignment, so the view under
      // historical_amount must be that class or a subclass.
      MarkedTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.historical_concept;
      TextView conceptText = ViewBindings.findChildViewById(rootView, id);
      if (conceptText == null) {
        break missingId;
      }

      id = ViewIds.historical_balance;
      MarkedTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // content is not looked up by id; it is the root cast to ConstraintLayout. The constructor
      // receives the same object as both rootView and content.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // The chevron is checked last, after content is taken from the root. A missing chevron is
      // reported only once every earlier child has been found.
      id = ViewIds.historical_chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      return new ViewSendMoneyHistoricalItemBinding((ConstraintLayout) rootView, icon, dateText,
          statusIcon, arrowIcon, amountText, conceptText, balanceText, content, chevron);
    }
    // Only the eight id lookups can break here; the content cast fails differently, with
    // ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
