/*
 * Binds the payee confirmation layout: a button child wrapped in its own binding, a
 * SummaryDetailView, a ScrollView and a FrameLayout found by id, and the root exposed once more as
 * contentLayout. inflate builds the tree from LayoutIds.fragmentPayeeConfirmation and passes the
 * root to bind. bind checks button, summary, scroll view and frame layout in that order. It throws
 * a NullPointerException naming the first missing id.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.databinding.ViewGenericWhiteButtonDisabledBinding;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class FragmentPayeeConfirmationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewGenericWhiteButtonDisabledBinding buttonBinding;

  public final SummaryDetailView summaryDetailView;

  public final ScrollView scrollView;

  /**
   * Same object as rootView and getRoot; bind assigns it from the root, never from a lookup, so it
   * has no id check.
   */
  public final ConstraintLayout contentLayout;

  public final FrameLayout frameLayout;

  private FragmentPayeeConfirmationBinding(ConstraintLayout rootView,
      ViewGenericWhiteButtonDisabledBinding buttonBinding,
      SummaryDetailView summaryDetailView, ScrollView scrollView,
      ConstraintLayout contentLayout, FrameLayout frameLayout) {
    this.rootView = rootView;
    this.buttonBinding = buttonBinding;
    this.summaryDetailView = summaryDetailView;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPayeeConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  public static FragmentPayeeConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentPayeeConfirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPayeeConfirmationBinding bind(View rootView) {
    // A missing child view leaves the block with its id still in id.
    int id;
    missingId: {
      // FragmentPayeeInputBinding and FragmentPayeeSelectionBinding also bind their button from
      // the whiteButton id with the same binding class.
      id = ViewIds.whiteButton;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      ViewGenericWhiteButtonDisabledBinding buttonBinding = ViewGenericWhiteButtonDisabledBinding.bind(button);

      id = ViewIds.payeeSummaryDetail;
      SummaryDetailView summaryDetailView = ViewBindings.findChildViewById(rootView, id);
      if (summaryDetailView == null) {
        break missingId;
      }

      id = ViewIds.payeeScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Taking the root needs no null check, but the cast throws ClassCastException for a root
      // that is not a ConstraintLayout. That happens before the frame layout lookup runs, so this
      // error can hide a missing frame layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.payeeFrameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new FragmentPayeeConfirmationBinding((ConstraintLayout) rootView, buttonBinding,
          summaryDetailView, scrollView, contentLayout, frameLayout);
    }
    // The message uses the resource name of the id that failed, for example payeeFrameLayout's
    // name when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
