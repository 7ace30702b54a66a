/*
 * Wraps a layout whose only view is a DialogPasswordField root, exposed through getRoot; inflate
 * creates it, and bind rejects null before casting it.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.dialogs.material.dialog.form.fields.DialogPasswordField;

public final class DemoDialogPasswordViewBinding implements ViewBinding {
  @NonNull
  private final DialogPasswordField rootView;

  /**
   * Only bind reaches this, with a root already cast to DialogPasswordField.
   */
  private DemoDialogPasswordViewBinding(@NonNull DialogPasswordField rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DialogPasswordField getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoDialogPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoDialogPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout params; the view is attached only through addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.demoDialogPassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoDialogPasswordViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check keeps the @NonNull root from being null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a DialogPasswordField fails here with ClassCastException.
    return new DemoDialogPasswordViewBinding((DialogPasswordField) rootView);
  }
}
