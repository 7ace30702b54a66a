/*
 * Binds a ConstraintLayout-rooted item layout that contains one account selector view. Both
 * inflate overloads lead to bind, which finds that view by id, throws a NullPointerException
 * naming the id when it is missing, and otherwise wraps the root and the selector in a read-only
 * holder.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ResourceIds;
import app.resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.selectable.SelectorAccountView;

public final class OneAccountCardSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectorAccountView selectorAccountCard;

  /**
   * Only bind creates instances, and only once the selector was found.
   */
  private OneAccountCardSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectorAccountView selectorAccountCard) {
    this.rootView = rootView;
    this.selectorAccountCard = selectorAccountCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneAccountCardSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneAccountCardSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root, not parent, is returned because attachToRoot is false. A given parent
    // still sets the root's layout params.
    View root = inflater.inflate(ResourceIds.one_account_card_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneAccountCardSelectionItemBinding bind(@NonNull View rootView) {
    // The selector must be a descendant of the root. findChildViewById returns null when it is
    // not, which leads to the throw below.
    int id = ViewIds.selector_account_card;
    SelectorAccountView selectorAccountCard = ViewBindings.findChildViewById(rootView, id);
    if (selectorAccountCard == null) {
      // Reports the missing view by resource name instead of the raw integer id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new OneAccountCardSelectionItemBinding((ConstraintLayout) rootView,
        selectorAccountCard);
  }
}
