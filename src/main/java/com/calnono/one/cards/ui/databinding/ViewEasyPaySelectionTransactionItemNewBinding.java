/*
 * Binds a ConstraintLayout item layout with a divider, two text views and an icon, exposing them
 * as final non-null fields. Both inflate overloads inflate the layout and pass the tree to bind,
 * which looks each child up by id and throws if any is absent. The layout field is not a child: it
 * is the root itself, so layout and getRoot() return the same object.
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

public final class ViewEasyPaySelectionTransactionItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView icon;

  private ViewEasyPaySelectionTransactionItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull View divider, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.layout = layout;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEasyPaySelectionTransactionItemNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEasyPaySelectionTransactionItemNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only provides layout params, then adds the
    // root by hand when asked; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(LayoutIds.view_easy_pay_selection_transaction_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEasyPaySelectionTransactionItemNewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss, and id already holds that miss when
    // the block is left.
    missingId: {
      id = ViewIds.selection_item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs after the divider lookup, so a missing divider is reported as a missing view
      // even if the root is not a ConstraintLayout; otherwise a root of another type throws
      // ClassCastException here before firstText is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.selection_item_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.selection_item_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.selection_item_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ViewEasyPaySelectionTransactionItemNewBinding((ConstraintLayout) rootView, layout,
          divider, firstText, secondText, icon);
    }
    // The id reaching this line is always the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
