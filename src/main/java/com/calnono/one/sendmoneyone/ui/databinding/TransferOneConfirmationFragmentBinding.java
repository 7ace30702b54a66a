/*
 * Binds the tree of LayoutIds.transferOneConfirmationFragment, a ConstraintLayout with title and
 * subtitle text, a nested scroll view, a summary detail view, a floating button and an email
 * section. Both inflate overloads build the tree and pass its root to bind. bind looks up each
 * child in order and hands the email section's view to
 * ViewTransferOneConfirmationEmailBinding.bind, so that section is exposed as a binding of its
 * own. The root is cast for innerLayout, and the binding is built only after every lookup
 * succeeds; otherwise the first missing id is named in the exception.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.components.view.button.OneFloatingButton;
import com.calnono.one.components.view.summary.OneSummaryDetailView;

public final class TransferOneConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final OneFloatingButton floatingButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final OneSummaryDetailView summaryDetail;

  /**
   * This is a nested binding: the email section's own views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final ViewTransferOneConfirmationEmailBinding emailBinding;

  /**
   * bind assigns the root itself here, so innerLayout and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  private TransferOneConfirmationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout contentLayout, @NonNull OneFloatingButton floatingButton,
      @NonNull TextView subtitleText, @NonNull OneSummaryDetailView summaryDetail,
      @NonNull ViewTransferOneConfirmationEmailBinding emailBinding,
      @NonNull ConstraintLayout innerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.floatingButton = floatingButton;
    this.subtitleText = subtitleText;
    this.summaryDetail = summaryDetail;
    this.emailBinding = emailBinding;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferOneConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferOneConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params; the view is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.transferOneConfirmationFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferOneConfirmationFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the failed id. For example,
      // a missing subtitleText leaves id equal to ViewIds.subtitleText, and the later lookups
      // never run.
      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ids here are confirmationScrollView and, next, confirmationContentLayout, so they do
      // not match the field names scrollView and contentLayout.
      id = ViewIds.confirmationScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.confirmationContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.floatingButton;
      OneFloatingButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.summaryDetail;
      OneSummaryDetailView summaryDetail = ViewBindings.findChildViewById(rootView, id);
      if (summaryDetail == null) {
        break missingId;
      }

      id = ViewIds.emailView;
      // The view is fetched as a plain View because the nested binding's bind takes its root
      // untyped. A missing email view is caught here and reported as ViewIds.emailView.
      View emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind is not covered by the missingId block. It
      // propagates from this call with that binding's own message, not the one built below.
      ViewTransferOneConfirmationEmailBinding emailBinding = ViewTransferOneConfirmationEmailBinding.bind(emailView);

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view message.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      return new TransferOneConfirmationFragmentBinding((ConstraintLayout) rootView, titleText,
          scrollView, contentLayout, floatingButton, subtitleText, summaryDetail, emailBinding,
          innerLayout);
    }
    // getResourceName converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
