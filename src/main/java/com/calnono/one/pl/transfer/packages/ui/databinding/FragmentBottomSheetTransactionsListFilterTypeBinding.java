/*
 * Binds a bottom-sheet layout with a text label and a RecyclerView list to typed fields. inflate
 * builds the tree from LayoutIds.bottomSheetTransactionsListFilterType and hands the root to bind.
 * bind checks both children in order and builds an instance, or throws a NullPointerException
 * naming the first missing id.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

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

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class FragmentBottomSheetTransactionsListFilterTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView text;

  /**
   * Parameters come in lookup order, text before list, unlike the field declarations.
   */
  private FragmentBottomSheetTransactionsListFilterTypeBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView text, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetTransactionsListFilterTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetTransactionsListFilterTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, when given, only shapes the layout params.
    View root = inflater.inflate(LayoutIds.bottomSheetTransactionsListFilterType, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetTransactionsListFilterTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With both children absent, the break fires on the first check, so the message names
    // ViewIds.text.
    missingId: {
      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The list is looked up under ViewIds.typeList.
      id = ViewIds.typeList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentBottomSheetTransactionsListFilterTypeBinding((ConstraintLayout) rootView,
          text, list);
    }
    // Reached only when a lookup returned null; id is the id of that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
