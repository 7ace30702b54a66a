/*
 * Connects the basket transaction details layout to typed fields: inflate builds the view tree
 * from LayoutIds.detailsLayout and hands it to bind. bind expects the root to be a
 * NestedScrollView and looks up three children by the ids in ViewIds, in a fixed order. The first
 * id not found is turned into a NullPointerException that names the resource, so callers never
 * receive a binding with a null field.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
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

public final class FragmentBasketTransactionsDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final HorizontalOptionsButtonList optionsList;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @SuppressLint("DiscouragedApi") 
  private FragmentBasketTransactionsDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout layout, @NonNull NestedScrollView scrollView,
      @NonNull ViewPager2 pager, @NonNull HorizontalOptionsButtonList optionsList) {
    this.rootView = rootView;
    this.layout = layout;
    this.scrollView = scrollView;
    this.pager = pager;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressLint("InflateParams")
  public static FragmentBasketTransactionsDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint("InflateParams")
  public static FragmentBasketTransactionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build layout params from
    // parent; the explicit addView then attaches it when asked. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.detailsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("DiscouragedApi")
  public static FragmentBasketTransactionsDetailsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.detailsLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The scroll view is the root itself, not a child, so scrollView and rootView end up as the
      // same object. The cast throws ClassCastException if the root is another type, and it runs
      // only after the layout lookup has succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.detailsPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.detailsOptionsList;
      HorizontalOptionsButtonList optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      return new FragmentBasketTransactionsDetailsBinding((NestedScrollView) rootView, layout,
          scrollView, pager, optionsList);
    }
    // id still holds the lookup that failed, for example ViewIds.detailsPager when the pager is
    // absent. If id is not a known resource, getResourceName throws Resources.NotFoundException
    // instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
