/*
 * Gives typed access to the see-more section: a ConstraintLayout root holding a DebouncingButton
 * and a divider view. inflate builds the tree from LayoutIds.fragmentAccountsHomeSeeMore and
 * passes it to bind. FragmentAccountsHomeBinding also calls bind on its included section. bind
 * finds the button and then the divider, and throws with the first absent id.
 */
package com.calnono.one.accounts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.one.presentation.view.button.DebouncingButton;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class FragmentAccountsHomeSeeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ViewIds.seeMore, the same id that FragmentAccountsHomeBinding uses for the include
   * it passes to this binding.
   */
  @NonNull
  public final DebouncingButton button;

  /**
   * Typed as a plain View, so any view class with the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  private FragmentAccountsHomeSeeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull DebouncingButton button, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsHomeSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsHomeSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(LayoutIds.fragmentAccountsHomeSeeMore, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsHomeSeeMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.seeMore;
      DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentAccountsHomeSeeMoreBinding((ConstraintLayout) rootView, button, divider);
    }
    // A button that is missing is reported before the divider, because the button is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
