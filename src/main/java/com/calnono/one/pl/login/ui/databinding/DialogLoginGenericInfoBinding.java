/*
 * Binds the generic info dialog layout, whose only required child is one text view under a
 * ConstraintLayout root. inflate builds the tree from Layouts.dialogLoginGenericInfo and delegates
 * to bind, which checks that child before constructing the binding.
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

public final class DialogLoginGenericInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from Ids.genericInfoText; the field name does not follow the id.
   */
  @NonNull
  public final AppCompatTextView textView;

  private DialogLoginGenericInfoBinding(@NonNull ConstraintLayout root,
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
  public static DialogLoginGenericInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginGenericInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params; with attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(Layouts.dialogLoginGenericInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginGenericInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = Ids.genericInfoText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout reaches this cast after the lookup succeeds and
      // throws ClassCastException instead of the missing-view error.
      return new DialogLoginGenericInfoBinding((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
