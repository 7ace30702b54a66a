/*
 * Holds typed references to the views of the fragment_contactless_payment_container layout.
 * inflate inflates the layout detached, adds it to parent only when asked, and then delegates to
 * bind. bind casts the root first, then looks up the toolbar, the content frame and the snackbar
 * in that order. It stops at the first missing view with a NullPointerException carrying that id's
 * resource name. Each field is set once in the private constructor, so a binding never changes
 * after bind returns.
 */
package com.calnono.one.pl.contactlesspayment.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.ui.view.snackbar.TopSnackbarWithTitleView;
import com.calnono.one.presentation.view.toolbar.GenericToolbar;

import res.LayoutIds;
import app.contactless2.ViewIds;

/**
 * Layout for the Contactless Payment container fragment: a {@link GenericToolbar},
 * a content frame and a top snackbar inside a root ConstraintLayout.
 */
public final class FragmentContactlessPaymentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout instance as the root.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final GenericToolbar toolbar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TopSnackbarWithTitleView snackbar;

  /**
   * bind passes the same object as both rootView and rootContent, so getRoot() and the rootContent
   * field always refer to one view.
   */
  private FragmentContactlessPaymentContainerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout rootContent, @NonNull final GenericToolbar toolbar,
      @NonNull final FrameLayout contentContainer, @NonNull final TopSnackbarWithTitleView snackbar) {
    this.rootView = rootView;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
    this.contentContainer = contentContainer;
    this.snackbar = snackbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactlessPaymentContainerBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactlessPaymentContainerBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; attaching happens on the next
    // lines. With attachToParent true, parent must be non-null, or addView throws.
    @NonNull final View root = inflater.inflate(LayoutIds.fragment_contactless_payment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentContactlessPaymentContainerBinding.bind(root);
  }

  @NonNull
  public static FragmentContactlessPaymentContainerBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-id error can be reported.
      @NonNull final ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = ViewIds.toolbar;
      // The target type is inferred from the declaration. A view with this id but of another class
      // therefore fails with ClassCastException at this assignment, not with the missing-id error.
      @Nullable final GenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      @Nullable final FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.snackbar;
      @Nullable final TopSnackbarWithTitleView snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      return new FragmentContactlessPaymentContainerBinding((ConstraintLayout) rootView,
          rootContent, toolbar, contentContainer, snackbar);
    }
    // Only the first missing view is reported. For example, if both toolbar and snackbar are
    // absent, id still holds ViewIds.toolbar when the block is left.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
