/*
 * Binds layout LayoutIds.fragmentIxteFenRecipientSelection to an empty view, a RecyclerView, a
 * text view and a nested ZusRecipientsListEmptyBinding, all under a ConstraintLayout root.
 * Inflation goes through bind, which resolves the four children in order and fails with a
 * NullPointerException naming the first absent id.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentIxteFenRecipientSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding produced from the child with id ViewIds.emptyList rather than the raw view.
   */
  @NonNull
  public final ZusRecipientsListEmptyBinding emptyListBinding;

  @NonNull
  public final TextView textView;

  private FragmentIxteFenRecipientSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyView, @NonNull RecyclerView recyclerView,
      @NonNull ZusRecipientsListEmptyBinding emptyListBinding, @NonNull TextView textView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.emptyListBinding = emptyListBinding;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxteFenRecipientSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own. With attachToParent true the root is added to parent
   * manually, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentIxteFenRecipientSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentIxteFenRecipientSelection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxteFenRecipientSelectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the failing id for the
    // message; a missing list, for instance, reports ViewIds.recipientRecyclerView.
    missingId: {
      id = ViewIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.recipientRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The included view is null-checked before it is bound, so its absence is reported under
      // ViewIds.emptyList like any other missing child.
      id = ViewIds.emptyList;
      View emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      // Wraps the included view in its own binding. Errors from that nested bind call are thrown
      // from there, not from the block below.
      ZusRecipientsListEmptyBinding binemptyList = ZusRecipientsListEmptyBinding.bind(emptyList);

      id = ViewIds.recipientTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new FragmentIxteFenRecipientSelectionBinding((ConstraintLayout) rootView, emptyView,
          recyclerView, binemptyList, textView);
    }
    // Converts the last id set before the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
