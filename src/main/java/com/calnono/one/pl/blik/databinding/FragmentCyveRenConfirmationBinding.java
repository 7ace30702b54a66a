/*
 * Gives typed access to the confirmation layout: a header view, a NestedScrollView, a summary
 * detail view, a debouncing button and a FrameLayout. The tree has a ConstraintLayout root.
 * inflate builds the tree detached, attaches it to the parent only when asked, and calls bind.
 * bind finds five children by id in order and also exposes the root a second time as
 * contentLayout. It throws on the first missing child, naming its resource.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the fragmentCyveRenConfirmation views. Every field is non-null
 * once built.
 */
public final class FragmentCyveRenConfirmationBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final View headerView;

  public final NestedScrollView scrollView;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot return the
   * same object.
   */
  public final ConstraintLayout contentLayout;

  public final SummaryDetailView summaryDetails;

  public final DebouncingButton confirmButton;

  public final FrameLayout frameContainer;

  private FragmentCyveRenConfirmationBinding(ConstraintLayout root, View headerView,
      NestedScrollView scrollView, ConstraintLayout contentLayout,
      SummaryDetailView summaryDetails, DebouncingButton confirmButton,
      FrameLayout frameContainer) {
    this.root = root;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.summaryDetails = summaryDetails;
    this.confirmButton = confirmButton;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCyveRenConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCyveRenConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. The optional parent
    // only provides layout parameters, and the attach happens on the next lines.
    View root = inflater.inflate(LayoutIds.fragmentCyveRenConfirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCyveRenConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id first, so a break leaves id pointing at the view that was not found.
    missingId: {
      id = ViewIds.confirmationHeaderView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.confirmationScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast happens after the header and scroll view lookups. A root that is not a
      // ConstraintLayout throws ClassCastException here, with no resource name, while a missing
      // header or scroll view is reported first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.confirmationSummaryDetails;
      SummaryDetailView summaryDetails = ViewBindings.findChildViewById(rootView, id);
      if (summaryDetails == null) {
        break missingId;
      }

      id = ViewIds.confirmationConfirmButton;
      DebouncingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.confirmationFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the root field. This duplicates the earlier cast, so
      // contentLayout and root hold the same reference.
      return new FragmentCyveRenConfirmationBinding((ConstraintLayout) rootView, headerView,
          scrollView, contentLayout, summaryDetails, confirmButton, frameContainer);
    }
    // Looks up the resource name of the failed id to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
