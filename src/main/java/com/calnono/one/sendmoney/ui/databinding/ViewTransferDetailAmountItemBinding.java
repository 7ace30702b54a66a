/*
 * Binds a label and a value TextView under a ConstraintLayout root. Callers inflate the layout
 * through either overload or bind an existing view. bind fetches the label, then the value, and
 * throws naming whichever id is missing first.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTransferDetailAmountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  private ViewTransferDetailAmountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferDetailAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferDetailAmountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflation so the same bind path runs either way; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.view_transfer_detail_amount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferDetailAmountItemBinding bind(@NonNull View rootView) {
    // Lookups break out of the block with the id of the first missing view.
    int id;
    // If both views are missing, only the label id is reported, since the block exits on the first
    // miss.
    missingId: {
      id = ViewIds.detail_amount_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.detail_amount_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewTransferDetailAmountItemBinding((ConstraintLayout) rootView, labelText,
          valueText);
    }
    // The message is built from the resource name, for example one ending in detail_amount_value
    // when only the value view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
