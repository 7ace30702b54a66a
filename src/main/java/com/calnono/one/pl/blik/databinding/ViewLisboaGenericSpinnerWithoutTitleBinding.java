/*
 * Binds a spinner layout without a title row: a selected CheckedTextView, a value text and a
 * separator under a ConstraintLayout root. The inflate overloads build it from
 * LayoutIds.layoutUpperL and pass the root to bind. bind resolves the three children in order and
 * throws, naming the first one that is absent.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ViewLisboaGenericSpinnerWithoutTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ConstraintLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final CheckedTextView selectedItem;

  @NonNull
  public final TextView valueText;

  private ViewLisboaGenericSpinnerWithoutTitleBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CheckedTextView selectedItem, @NonNull final TextView valueText,
      @NonNull final View separator) {
    this.rootView = rootView;
    this.separator = separator;
    this.selectedItem = selectedItem;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaGenericSpinnerWithoutTitleBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // With a null parent and no attaching, the view gets no layout parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaGenericSpinnerWithoutTitleBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Here parent only supplies layout parameters; the view is added below when attachToParent is
    // true. That case requires a non-null parent, or addView throws a NullPointerException.
    final View root = inflater.inflate(LayoutIds.layoutUpperL, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLisboaGenericSpinnerWithoutTitleBinding bind(@NonNull final View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Each lookup writes id beforehand, so on a break id points at the failed view. If
    // selectedItem resolves but valueText is null, the message names ViewIds.viewUpperZ1.
    missingId: {
      id = ViewIds.viewUpperY1;
      CheckedTextView selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      id = ViewIds.viewUpperZ1;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerA2;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ViewLisboaGenericSpinnerWithoutTitleBinding((ConstraintLayout) rootView,
          selectedItem, valueText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
