/*
 * Binds the layout shown for an empty list: a ConstraintLayout with an icon, a title and a message
 * text. inflate creates the tree and defers to bind, which finds each child by id and throws
 * naming the first absent one. The layout field is the root itself, so it and getRoot() are one
 * object.
 */
package com.calnono.one.cards.ui.databinding;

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

public final class ViewListEasyPayNoTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  private ViewListEasyPayNoTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.layout = layout;
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListEasyPayNoTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListEasyPayNoTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is this layout, not the parent; a true
    // attachToParent requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.view_list_easy_pay_no_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListEasyPayNoTransactionsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Order of checks is title, icon, message; with icon and message both missing, the icon's id
    // is named.
    missingId: {
      id = ViewIds.no_transactions_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.no_transactions_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.no_transactions_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Root cast happens only after all three children are found, so a root of another type
      // surfaces as ClassCastException only when no view is missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ViewListEasyPayNoTransactionsBinding((ConstraintLayout) rootView, layout, icon,
          titleText, messageText);
    }
    // Readable package:type/entry name of the missing id, built only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
