/*
 * Wraps a layout whose root is itself a single TextView, exposing it as headerText. No child
 * lookups are needed, so bind only rejects a null view and casts it.
 */
package com.calnono.one.pl.topup.ui.databinding;

import resources.TopupLayouts;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemTopupContactHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerText;

  private ItemTopupContactHeaderBinding(@NonNull TextView rootView, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopupContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopupContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(TopupLayouts.itemTopupContactHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopupContactHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Without this check a null view would pass the cast without error, since casting null does
      // not throw, and would produce a binding with null fields.
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException. headerText and getRoot() return the
    // same object.
    TextView headerText = (TextView) rootView;

    return new ItemTopupContactHeaderBinding((TextView) rootView, headerText);
  }
}
