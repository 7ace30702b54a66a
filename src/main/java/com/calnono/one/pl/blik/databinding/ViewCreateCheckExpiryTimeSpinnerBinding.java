/*
 * Binds an expiry-time spinner layout whose RelativeLayout root holds a selected CheckedTextView,
 * a separator and two text views. The inflate overloads build it from LayoutIds.layoutUpperK and
 * give the root to bind. bind resolves the four children in a fixed order and throws, naming the
 * first one missing. A successful bind yields an immutable set of references.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ViewCreateCheckExpiryTimeSpinnerBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which is typed as RelativeLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final CheckedTextView selectedItem;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView secondText;

  /**
   * Constructor arguments follow bind's lookup order (selectedItem, separator, firstText,
   * secondText). Any change to that order must be matched at the positional call in bind.
   */
  private ViewCreateCheckExpiryTimeSpinnerBinding(@NonNull final RelativeLayout rootView,
      @NonNull final CheckedTextView selectedItem, @NonNull final View separator,
      @NonNull final TextView firstText, @NonNull final TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.selectedItem = selectedItem;
    this.separator = separator;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateCheckExpiryTimeSpinnerBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateCheckExpiryTimeSpinnerBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout parameters without adding the
    // view. When the flag is true, parent must be non-null or addView throws.
    final View root = inflater.inflate(LayoutIds.layoutUpperK, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateCheckExpiryTimeSpinnerBinding bind(@NonNull final View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Every lookup sets id first, so a break leaves the failing id behind. If selectedItem and
    // separator resolve but firstText is null, the exception names ViewIds.viewLowerO3.
    missingId: {
      id = ViewIds.viewLowerI;
      CheckedTextView selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      id = ViewIds.viewLowerC3;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.viewLowerO3;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerP3;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ViewCreateCheckExpiryTimeSpinnerBinding((RelativeLayout) rootView, selectedItem,
          separator, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
