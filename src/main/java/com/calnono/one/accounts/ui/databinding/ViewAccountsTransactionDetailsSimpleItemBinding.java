/*
 * Binds a simple detail row: a title, an icon and a value inside a ConstraintLayout root. The
 * inflate overloads end in bind. bind finds the title, then the icon, then the value by id, and
 * only builds the holder when all three exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsTransactionDetailsSimpleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameter order is title, icon, value, following bind. titleText and valueText are both
   * TextViews, so swapping them compiles but shows each text in the other's view.
   */
  private ViewAccountsTransactionDetailsSimpleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull AppCompatImageView iconImage,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsTransactionDetailsSimpleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is returned detached, and with no parent its layout attributes are not applied as
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsTransactionDetailsSimpleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the row root is returned. Attaching is done below, only when it is
    // asked for, and then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_accounts_transaction_details_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsTransactionDetailsSimpleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view for the
    // exception.
    missingId: {
      id = ViewIds.simple_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.simple_item_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.simple_item_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewAccountsTransactionDetailsSimpleItemBinding((ConstraintLayout) rootView,
          titleText, iconImage, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
