/*
 * Gives typed access to a layout made of a ConstraintLayout root holding one AppCompatImageView
 * and two AppCompatTextViews. Both inflate overloads lead to bind. bind looks up the three
 * children by id in a fixed order and builds the binding through the private constructor. A
 * missing child stops construction with a NullPointerException that names its resource. The
 * inflater is always called with attach set to false and the root is added by hand, so a non-null
 * parent supplies layout params while the caller's flag alone decides attachment.
 */
package com.calnono.one.pl.login.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import loginresources.LoginLayoutIds;
import loginresources.LoginViewIds;

public final class BraraVioChevronViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevronImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  private BraraVioChevronViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevronImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.chevronImage = chevronImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BraraVioChevronViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BraraVioChevronViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LoginLayoutIds.quick_balance_chevron_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BraraVioChevronViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup writes id before searching, so after a break id still holds the one that failed.
    // For example, a missing title view leaves id at LoginViewIds.titleText while valueText is
    // never searched.
    missingId: {
      id = LoginViewIds.chevronImage;
      AppCompatImageView chevronImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = LoginViewIds.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = LoginViewIds.valueText;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new BraraVioChevronViewBinding((ConstraintLayout) rootView, chevronImage,
          titleText, valueText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
