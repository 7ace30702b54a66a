/*
 * Binds the recents and historical fragment layout: a ConstraintLayout root with an included
 * search layout, a Material TabLayout and a RecyclerView. bind resolves the include first and
 * wraps it in ViewSendMoneySearchLayoutBinding, then finds the tabs and the list. It throws a
 * NullPointerException that names the first missing id. Both inflate overloads end in bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class FragmentSendMoneyRecentsHistoricalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding. Its children are resolved by ViewSendMoneySearchLayoutBinding.bind and
   * reached through searchLayout rather than through this class.
   */
  @NonNull
  public final ViewSendMoneySearchLayoutBinding searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSendMoneyRecentsHistoricalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSendMoneySearchLayoutBinding searchLayout, @NonNull TabLayout tabLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendMoneyRecentsHistoricalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params. The view is attached afterward
   * with addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentSendMoneyRecentsHistoricalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_send_money_recents_historical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendMoneyRecentsHistoricalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.recents_search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // If any view inside the include is missing, this nested bind throws its own exception, and
      // recents_tab_layout and recents_list are not checked.
      ViewSendMoneySearchLayoutBinding binding_searchLayout = ViewSendMoneySearchLayoutBinding.bind(searchLayout);

      id = ViewIds.recents_tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.recents_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when the include, the tabs and the list were all found. The root cast fails
      // with a ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSendMoneyRecentsHistoricalBinding((ConstraintLayout) rootView,
          binding_searchLayout, tabLayout, recyclerView);
    }
    // Example: with only recents_list missing, id was last set to ViewIds.recents_list, so the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
