/*
 * Binds the terms and conditions fragment layout. Its ConstraintLayout root holds two
 * DebouncingButtons, an inner ConstraintLayout, a HyperLinkTextView, a NestedScrollView, an
 * AppCompatTextView and a plain View. bind looks up these seven children by id in a fixed order.
 * It stops at the first one that is missing and reports its resource name in a
 * NullPointerException; otherwise it builds the binding through the private constructor. The root
 * is exposed twice, as rootView through getRoot and as the public containerLayout field. The
 * inflate overloads inflate without attaching, add the root to the parent only when asked, then
 * delegate to bind.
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
import androidx.core.widget.NestedScrollView;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.text.HyperLinkTextView;

import loginresources.LoginLayoutIds;
import loginresources.LoginViewIds;

public final class FragmentTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DebouncingButton primaryButton;

  @NonNull
  public final DebouncingButton secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HyperLinkTextView linkText;

  /**
   * Same object as rootView. bind fills it from the cast root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView termsText;

  /**
   * Typed as a plain View, so bind applies no cast and accepts any view class under this id.
   */
  @NonNull
  public final View dividerView;

  private FragmentTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DebouncingButton primaryButton, @NonNull DebouncingButton secondaryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull HyperLinkTextView linkText,
      @NonNull ConstraintLayout containerLayout, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView termsText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.linkText = linkText;
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.termsText = termsText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets a non-null parent supply layout params,
    // while addView below controls attachment.
    View root = inflater.inflate(LoginLayoutIds.fragment_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in this order: primary button, secondary button, content layout, link text,
    // scroll view, terms text, divider. If several views are missing, only the first in this order
    // is reported.
    missingId: {
      id = LoginViewIds.primaryButton;
      DebouncingButton primaryButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = LoginViewIds.secondaryButton;
      DebouncingButton secondaryButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = LoginViewIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = LoginViewIds.linkText;
      HyperLinkTextView linkText = (HyperLinkTextView) ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // This step needs no lookup and cannot fail, so it leaves id unchanged. A later failure
      // still reports the child that was actually missing.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = LoginViewIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = LoginViewIds.termsText;
      AppCompatTextView termsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = LoginViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again for rootView. A root of any other type would
      // already have failed at the containerLayout cast, before the remaining lookups.
      return new FragmentTermsAndConditionsBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, contentLayout, linkText, containerLayout, scrollView, termsText,
          dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
