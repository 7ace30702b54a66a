/*
 * Wraps the share summary dialog layout, exposing its FrameLayout root and its single
 * OneShareSummaryView. Both inflate overloads end in bind, which looks up the summary view by ID
 * and throws if it is absent. As a result, a returned binding always holds both references.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.components.view.summary.OneShareSummaryView;

public final class TransferOneShareSummaryDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OneShareSummaryView shareSummary;

  private TransferOneShareSummaryDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull OneShareSummaryView shareSummary) {
    this.rootView = rootView;
    this.shareSummary = shareSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferOneShareSummaryDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferOneShareSummaryDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below through addView rather than by the inflater, and then parent must
    // be non-null; parent is passed here only so the root gets layout params.
    View root = inflater.inflate(LayoutIds.transferOneShareSummaryDialogFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferOneShareSummaryDialogFragmentBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; the failure branch runs inline and
    // reports this ID.
    int id = ViewIds.shareSummary;
    OneShareSummaryView shareSummary = ViewBindings.findChildViewById(rootView, id);
    if (shareSummary == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout, and it runs only after
    // the summary view has been found.
    return new TransferOneShareSummaryDialogFragmentBinding((FrameLayout) rootView, shareSummary);
  }
}
