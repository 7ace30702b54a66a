/*
 * Wraps the tree of LayoutIds.sendMoneyOneZenredexView, whose root is a ZenredexView, so code can
 * reach that view through a typed field. Both inflate overloads build the view and pass it to
 * bind. bind looks up no children; it only checks for null and casts.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.flame.components.view.button.ZenredexView;

/**
 * The layout root is the ZenredexView itself, so rootView and zenredexView always reference the
 * same object.
 */
public final class SendMoneyOneZenredexViewBinding implements ViewBinding {
  @NonNull
  private final ZenredexView rootView;

  @NonNull
  public final ZenredexView zenredexView;

  private SendMoneyOneZenredexViewBinding(@NonNull ZenredexView rootView,
      @NonNull ZenredexView zenredexView) {
    this.rootView = rootView;
    this.zenredexView = zenredexView;
  }

  @Override
  @NonNull
  public ZenredexView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMoneyOneZenredexViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMoneyOneZenredexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params; the view is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.sendMoneyOneZenredexView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMoneyOneZenredexViewBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check makes a null root fail at
    // once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, so bind only suits views whose root
    // is a ZenredexView.
    ZenredexView zenredexView = (ZenredexView) rootView;

    return new SendMoneyOneZenredexViewBinding((ZenredexView) rootView, zenredexView);
  }
}
