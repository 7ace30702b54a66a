/*
 * Binds the transaction details layout: a NestedScrollView root holding a content
 * ConstraintLayout, a ViewPager2 and a horizontal options list. inflate builds the tree from
 * LayoutIds.transactionsDetailsLayout. bind finds the three children by id, then returns a binding
 * or throws with the name of the first id not found. The root is stored in both rootScrollView and
 * detailsScrollView.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.presentation.view.list.HorizontalOptionsButtonList;

public final class FragmentTransactionsDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as rootScrollView. bind gets it by casting the root, not by a lookup.
   */
  @NonNull
  public final NestedScrollView detailsScrollView;

  @NonNull
  public final ViewPager2 detailsPager;

  @NonNull
  public final HorizontalOptionsButtonList optionsList;

  private FragmentTransactionsDetailsBinding(@NonNull final NestedScrollView rootScrollView,
                                             @NonNull final ConstraintLayout contentLayout,
                                             @NonNull final NestedScrollView detailsScrollView,
                                             @NonNull final ViewPager2 detailsPager,
                                             @NonNull final HorizontalOptionsButtonList optionsList) {
    this.rootScrollView = rootScrollView;
    this.contentLayout = contentLayout;
    this.detailsScrollView = detailsScrollView;
    this.detailsPager = detailsPager;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentTransactionsDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsDetailsBinding inflate(@NonNull final LayoutInflater inflater,
                                                           @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only provides layout parameters. When attachToParent is true, parent must be
    // non-null for the addView below.
    final View root = inflater.inflate(LayoutIds.transactionsDetailsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsDetailsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The content layout is checked before the root is cast. A missing detailsLayout is
      // therefore reported even if the root type is also wrong.
      id = ViewIds.detailsLayout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout != null) {
        // Throws ClassCastException if the root is not a NestedScrollView. This happens only after
        // detailsLayout was found.
        final NestedScrollView detailsScrollView = (NestedScrollView) rootView;
        id = ViewIds.detailsPager;
        final ViewPager2 detailsPager = ViewBindings.findChildViewById(rootView, id);
        if (detailsPager != null) {
          id = ViewIds.detailsOptionsList;
          final HorizontalOptionsButtonList optionsList = ViewBindings.findChildViewById(rootView, id);
          if (optionsList != null) {
            // The cast root fills both the root and detailsScrollView parameters.
            return new FragmentTransactionsDetailsBinding(detailsScrollView, contentLayout,
                detailsScrollView, detailsPager, optionsList);
          }
        }
      }
      break missingId;
    }
    // Reached with id set to the first lookup that returned null. Its resource name goes into the
    // exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
