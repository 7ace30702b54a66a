/*
 * Connects an inflated recipient-selection layout to typed fields for a recycler list, an included
 * empty-state section, a title and a divider. Both inflate overloads inflate the layout and pass
 * its root to bind, the only caller of the private constructor. bind finds each child by ID in
 * order and wraps the empty-state view in its own binding. It throws an exception naming the first
 * missing view's resource.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import SG.ViewIds;
import SG.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentPelbeDexRecipientSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recipientsList;

  /**
   * Holds the binding built from the included empty-state view, not the view itself.
   */
  @NonNull
  public final SmeRecipientsListEmptyBinding emptyState;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private FragmentPelbeDexRecipientSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recipientsList, @NonNull SmeRecipientsListEmptyBinding emptyState,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.recipientsList = recipientsList;
    this.emptyState = emptyState;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelbeDexRecipientSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPelbeDexRecipientSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView attaches the root when attachToParent is
    // true, and throws a NullPointerException if parent is null in that case.
    View root = inflater.inflate(LayoutIds.recipientSelectionLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelbeDexRecipientSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    missingId: {
      id = ViewIds.recipientsList;
      RecyclerView recipientsList = ViewBindings.findChildViewById(rootView, id);
      if (recipientsList == null) {
        break missingId;
      }

      id = ViewIds.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Built inside the block after the null check. An exception from the nested bind leaves this
      // method directly, without the id-based message below.
      SmeRecipientsListEmptyBinding binding_emptyState = SmeRecipientsListEmptyBinding.bind(emptyState);

      // The title uses ViewIds.recipientSelectionTitleText, so this is the only lookup whose ID
      // differs from its field name.
      id = ViewIds.recipientSelectionTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only after all four children are found.
      return new FragmentPelbeDexRecipientSelectionBinding((ConstraintLayout) rootView,
          recipientsList, binding_emptyState, titleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
