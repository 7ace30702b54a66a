/*
 * Binds the temporarily-blocked-user dialog layout, whose ConstraintLayout root holds one required
 * text view. Both inflate overloads go through bind, which either returns a complete binding or
 * throws naming the missing id.
 */
package com.calnono.one.pl.login.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import loginresources.Ids;
import loginresources.Layouts;

public final class DialogLoginUserBlockedTemporarilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Comes from Ids.userBlockedText, not from an id named after this field.
   */
  @NonNull
  public final AppCompatTextView textView;

  private DialogLoginUserBlockedTemporarilyBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoginUserBlockedTemporarilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginUserBlockedTemporarilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; the addView below runs just when
    // attachToParent is true and fails on a null parent.
    View root = inflater.inflate(Layouts.dialogLoginUserBlockedTemporarily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginUserBlockedTemporarilyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // A failure reported below can only name Ids.userBlockedText, the sole lookup.
    missingId: {
      id = Ids.userBlockedText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogLoginUserBlockedTemporarilyBinding((ConstraintLayout) rootView, textView);
    }
    // getResourceName gives the readable resource name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
