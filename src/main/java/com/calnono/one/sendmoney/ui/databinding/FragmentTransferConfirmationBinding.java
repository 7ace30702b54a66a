/*
 * Binds the transfer confirmation layout to typed fields. inflate reads the layout resource,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up each required
 * child by id and either builds the binding or throws with the name of the first id it could not
 * find. The root view doubles as contentLayout, and the confirmation button is wrapped in its own
 * nested button binding. Callers reach the views through public final fields that the private
 * constructor sets once.
 */
package com.calnono.one.sendmoney.ui.databinding;

import BP.LayoutIds;
import BP.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.presentation.databinding.ViewGenericWhiteButtonDisabledBinding;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class FragmentTransferConfirmationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewGenericWhiteButtonDisabledBinding buttonDisabled;

  public final ConstraintLayout contentLayout;

  public final NestedScrollView scrollView;

  public final FrameLayout frameLayout;

  public final SummaryDetailView summaryDetail;

  public final TextView label;

  /**
   * Private, so an instance exists only after bind has found every child; none of the fields is
   * ever null.
   */
  private FragmentTransferConfirmationBinding(ConstraintLayout rootView,
      ViewGenericWhiteButtonDisabledBinding buttonDisabled,
      ConstraintLayout contentLayout, NestedScrollView scrollView,
      FrameLayout frameLayout, SummaryDetailView summaryDetail,
      TextView label) {
    this.rootView = rootView;
    this.buttonDisabled = buttonDisabled;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.frameLayout = frameLayout;
    this.summaryDetail = summaryDetail;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTransferConfirmationBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false means no parent layout params are applied to the
    // inflated root.
    return inflate(inflater, null, false);
  }

  public static FragmentTransferConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can use its layout params
    // while the root stays detached. The root is then added by hand only when asked. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.fragmentTransferConfirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTransferConfirmationBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break reports the right view. For example, if
      // the scroll view is absent, id holds confirmationScroll when control leaves the block.
      id = ViewIds.confirmationButton;
      View buttonDisabled = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisabled == null) {
        break missingId;
      }
      ViewGenericWhiteButtonDisabledBinding binding_buttonDisabled = ViewGenericWhiteButtonDisabledBinding.bind(buttonDisabled);

      // findChildViewById searches only below the root, so the root ConstraintLayout is cast
      // directly instead of looked up. A layout whose root is another type fails here with a
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.confirmationScroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.confirmationSummaryDetail;
      SummaryDetailView summaryDetail = ViewBindings.findChildViewById(rootView, id);
      if (summaryDetail == null) {
        break missingId;
      }

      id = ViewIds.confirmationLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new FragmentTransferConfirmationBinding((ConstraintLayout) rootView,
          binding_buttonDisabled, contentLayout, scrollView, frameLayout, summaryDetail, label);
    }
    // Reached only through a break. getResourceName turns the numeric id held in id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
