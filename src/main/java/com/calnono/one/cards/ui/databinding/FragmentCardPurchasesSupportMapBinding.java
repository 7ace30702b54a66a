/*
 * Binds the fragment_card_purchases_support_map layout, a ConstraintLayout root holding a
 * FragmentContainerView and a TextView, to typed fields. inflate builds the tree and passes its
 * root to bind. bind finds both children by id and fails with a NullPointerException naming the
 * first one absent.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentCardPurchasesSupportMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Container view meant to host a child fragment; this binding only holds the reference and does
   * not add or replace fragments in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView textView;

  private FragmentCardPurchasesSupportMapBinding(@NonNull final ConstraintLayout root,
      @NonNull final FragmentContainerView fragmentContainer, @NonNull final TextView textView) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCardPurchasesSupportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPurchasesSupportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so root is the layout's own ConstraintLayout and not parent. addView below
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_card_purchases_support_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCardPurchasesSupportMapBinding.bind(root);
  }

  @NonNull
  public static FragmentCardPurchasesSupportMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IdIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = IdIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both lookups passed; the root cast throws ClassCastException if the view handed to bind is
      // not a ConstraintLayout.
      return new FragmentCardPurchasesSupportMapBinding((ConstraintLayout) rootView,
          fragmentContainer, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
