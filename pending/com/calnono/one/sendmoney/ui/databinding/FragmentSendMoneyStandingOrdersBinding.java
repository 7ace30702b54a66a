/*
 * Binds the standing-orders fragment layout: a ConstraintLayout root holding an included
 * red-button layout and a GenericViewPager. Inflation ends in bind, which resolves the include
 * first and then the pager. bind throws a NullPointerException that names the first id it cannot
 * find.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.databinding.ViewGenericRedButtonBinding;
import com.calnono.one.presentation.view.viewpager.GenericViewPager;

public final class FragmentSendMoneyStandingOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. bind finds the include's root by id and hands it to
   * ViewGenericRedButtonBinding.bind.
   */
  @NonNull
  public final ViewGenericRedButtonBinding redButton;

  @NonNull
  public final GenericViewPager viewPager;

  private FragmentSendMoneyStandingOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewGenericRedButtonBinding redButton, @NonNull GenericViewPager viewPager) {
    this.rootView = rootView;
    this.redButton = redButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendMoneyStandingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the view is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static FragmentSendMoneyStandingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_send_money_standing_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendMoneyStandingOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.standing_orders_red_button;
      View redButton = ViewBindings.findChildViewById(rootView, id);
      if (redButton == null) {
        break missingId;
      }
      // The nested bind checks the include's own children. If one of those is missing, its
      // exception escapes from here instead of the message below that names
      // standing_orders_red_button.
      ViewGenericRedButtonBinding binding_redButton = ViewGenericRedButtonBinding.bind(redButton);

      id = ViewIds.standing_orders_pager;
      GenericViewPager viewPager = (GenericViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Because of the root cast, a layout whose top view is not a ConstraintLayout fails with a
      // ClassCastException, even after all lookups succeed.
      return new FragmentSendMoneyStandingOrdersBinding((ConstraintLayout) rootView, binding_redButton,
          viewPager);
    }
    // id holds whichever lookup failed: standing_orders_red_button if the include is absent,
    // otherwise standing_orders_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
