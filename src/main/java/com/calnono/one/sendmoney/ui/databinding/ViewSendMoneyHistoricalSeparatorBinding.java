/*
 * Binds the view_send_money_historical_separator layout, whose root is a plain View that is also
 * exposed as divider. There are no id lookups. bind only rejects a null root and then stores the
 * same view in both fields.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewSendMoneyHistoricalSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private ViewSendMoneyHistoricalSeparatorBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyHistoricalSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyHistoricalSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the separator is attached on the next line when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_send_money_historical_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyHistoricalSeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the divider, so the rootView and divider fields always refer to one
    // object, and no cast or lookup can fail.
    View divider = rootView;

    return new ViewSendMoneyHistoricalSeparatorBinding(rootView, divider);
  }
}
