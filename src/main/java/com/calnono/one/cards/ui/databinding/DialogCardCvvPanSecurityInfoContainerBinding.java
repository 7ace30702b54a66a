/*
 * Wraps the card security info container layout, whose ConstraintLayout root is the binding's only
 * view. There are no children to find by id, so bind only checks for null and casts. inflate
 * follows the usual order: inflate unattached, attach if asked, then bind.
 */
package com.calnono.one.cards.ui.databinding;

import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogCardCvvPanSecurityInfoContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the root is kept; no child views are exposed.
   */
  private DialogCardCvvPanSecurityInfoContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardCvvPanSecurityInfoContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardCvvPanSecurityInfoContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the ConstraintLayout root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds.card_cvv_pan_security_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardCvvPanSecurityInfoContainerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null argument is caught here with
    // a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new DialogCardCvvPanSecurityInfoContainerBinding((ConstraintLayout) rootView);
  }
}
