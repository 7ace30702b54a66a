/*
 * Binds a LinearLayout item with label and value text views and a divider view. inflate creates
 * the tree and calls bind. bind checks label, then value, then the operativeConfirmVerticalDivider
 * id, and casts the root only once all three are found. The label and value ids are the same ones
 * ViewOperativeConfirmItemBinding looks up, so the two bindings differ in the divider id and in
 * lookup order.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewOperativeConfirmVerticalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @NonNull
  public final View divider;

  /**
   * Label and value are both TextView, so swapping them compiles but exchanges the fields.
   */
  private ViewOperativeConfirmVerticalItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label, @NonNull TextView value, @NonNull View divider) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperativeConfirmVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperativeConfirmVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only gives layout parameters. Attaching below needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.viewOperativeConfirmVerticalItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperativeConfirmVerticalItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.operativeConfirmLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Value is checked before the divider, the reverse of ViewOperativeConfirmItemBinding. With
      // both missing, the message here names the value id.
      id = ResourceIds.operativeConfirmValue;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = ResourceIds.operativeConfirmVerticalDivider;
      // Any view type with this id satisfies the lookup, because the field is a plain View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException follows once all three lookups have
      // passed.
      return new ViewOperativeConfirmVerticalItemBinding((LinearLayout) rootView, label, value,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
