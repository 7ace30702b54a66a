/*
 * Binds a LinearLayout row with a label text view, a divider and a value text view. inflate builds
 * the tree and passes it to bind. bind finds the three children in that order and throws for the
 * first one missing, then casts the root. It uses the same label and value ids as
 * ViewOperativeConfirmVerticalItemBinding but a different divider id, so a view that satisfies one
 * binding need not satisfy the other.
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

public final class ViewOperativeConfirmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * Typed as plain View, so any view class carrying the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView value;

  private ViewOperativeConfirmItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull View divider, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.divider = divider;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperativeConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperativeConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. A true attachToParent requires a non-null parent
    // for addView.
    View root = inflater.inflate(LayoutIds.viewOperativeConfirmItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperativeConfirmItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.operativeConfirmLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The divider is checked between label and value. If divider and value are both missing, the
      // message names the divider id.
      id = ResourceIds.operativeConfirmDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.operativeConfirmValue;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Casting after all three lookups means a missing child is reported before a root that is
      // not a LinearLayout.
      return new ViewOperativeConfirmItemBinding((LinearLayout) rootView, label, divider, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
