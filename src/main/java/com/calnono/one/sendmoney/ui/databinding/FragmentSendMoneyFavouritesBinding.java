/*
 * Binds the send-money favourites fragment layout: a ConstraintLayout root with a RecyclerView, a
 * plain separator view and an included red-button layout. bind resolves them in that order and
 * throws a NullPointerException naming the first missing id. The include is wrapped in its own
 * ViewGenericRedButtonBinding, which both inflate overloads reach through bind.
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

import com.calnono.one.presentation.databinding.ViewGenericRedButtonBinding;

public final class FragmentSendMoneyFavouritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewGenericRedButtonBinding redButton;

  /**
   * Held only as a View, so bind applies no cast to it and accepts any view type with this id.
   */
  @NonNull
  public final View separator;

  /**
   * Parameters come in the order bind supplies them, with separator before redButton. This differs
   * from the field declaration order.
   */
  private FragmentSendMoneyFavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View separator,
      @NonNull ViewGenericRedButtonBinding redButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.redButton = redButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendMoneyFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent makes addView throw before bind runs.
   */
  @NonNull
  public static FragmentSendMoneyFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_send_money_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendMoneyFavouritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.favourites_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.favourites_separator;
      // Only presence is checked here, since no type is required.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.favourites_red_button;
      View redButton = ViewBindings.findChildViewById(rootView, id);
      if (redButton == null) {
        break missingId;
      }
      // Runs only once the include's root is found. If a child inside it is missing, the nested
      // bind throws with that child's id.
      ViewGenericRedButtonBinding binding_redButton = ViewGenericRedButtonBinding.bind(redButton);

      return new FragmentSendMoneyFavouritesBinding((ConstraintLayout) rootView, recyclerView, separator,
          binding_redButton);
    }
    // Example: if favourites_recycler_view is present but favourites_separator is not, id holds
    // the separator's id and the red button is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
