/*
 * Gives typed access to the accounts home layout: a ConstraintLayout root holding an included
 * see-more section, a OneProductHomeView, a FloatingButton and a ComposeView. inflate builds the
 * tree from LayoutIds.fragmentAccountsHome and passes it to bind. bind looks up four children in a
 * fixed order and stops at the first one that is absent. The included section is not kept as a raw
 * view; it is wrapped by FragmentAccountsHomeSeeMoreBinding.bind, so that section's own required
 * children are checked as well.
 */
package com.calnono.one.accounts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.one.components.view.producthome.OneProductHomeView;
import com.calnono.one.ui.compose.button.FloatingButton;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class FragmentAccountsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingButton button;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final OneProductHomeView productHome;

  /**
   * Nested binding for the included section; its getRoot() is the view found under
   * ViewIds.seeMore.
   */
  @NonNull
  public final FragmentAccountsHomeSeeMoreBinding seeMore;

  private FragmentAccountsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentAccountsHomeSeeMoreBinding seeMore,
      @NonNull OneProductHomeView productHome, @NonNull FloatingButton button,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.button = button;
    this.composeView = composeView;
    this.productHome = productHome;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is this layout's root and not the parent;
    // attaching happens separately below.
    View root = inflater.inflate(LayoutIds.fragmentAccountsHome, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.seeMore;
      View seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the see-more
      // section is thrown from the nested binding before productHome, button or composeView are
      // checked.
      FragmentAccountsHomeSeeMoreBinding binding_seeMore = FragmentAccountsHomeSeeMoreBinding.bind(seeMore);

      id = ViewIds.productHome;
      OneProductHomeView productHome = ViewBindings.findChildViewById(rootView, id);
      if (productHome == null) {
        break missingId;
      }

      id = ViewIds.floatingButton;
      FloatingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentAccountsHomeBinding((ConstraintLayout) rootView, binding_seeMore, productHome,
          button, composeView);
    }
    // id still holds the last id that was assigned, so the message names the first missing view in
    // lookup order. For example, if both productHome and composeView are absent, only productHome
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
