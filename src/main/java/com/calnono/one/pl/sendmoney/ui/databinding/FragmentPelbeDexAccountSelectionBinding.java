/*
 * Connects an inflated account-selection layout to typed fields for its recycler list, title text
 * and divider. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. Both routes end in bind, which looks up each child by ID and is
 * the only caller of the private constructor. A missing child stops construction with an exception
 * naming that child's resource, so every instance holds all three views.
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

public final class FragmentPelbeDexAccountSelectionBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after all lookups pass, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountsList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private FragmentPelbeDexAccountSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountsList, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.accountsList = accountsList;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelbeDexAccountSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPelbeDexAccountSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is attached by addView only when
    // asked, and asking with a null parent throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.accountSelectionLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelbeDexAccountSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    missingId: {
      id = ViewIds.accountsList;
      RecyclerView accountsList = ViewBindings.findChildViewById(rootView, id);
      if (accountsList == null) {
        break missingId;
      }

      // The title uses ViewIds.accountSelectionTitleText, not an ID named after the field.
      id = ViewIds.accountSelectionTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new FragmentPelbeDexAccountSelectionBinding((ConstraintLayout) rootView,
          accountsList, titleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
