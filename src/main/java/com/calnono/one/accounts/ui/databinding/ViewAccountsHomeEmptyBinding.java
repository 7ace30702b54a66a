/*
 * Exposes an empty-state layout: a ConstraintLayout root holding two TextViews, a divider View and
 * a LottieAnimationView. inflate builds the tree and hands its root to bind. bind fetches the four
 * children in a fixed order and returns a binding only when every one is found; otherwise it
 * throws with the first absent id.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed as plain View, so the divider's layout element may be any View subclass.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView animation;

  private ViewAccountsHomeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull View divider,
      @NonNull LottieAnimationView animation) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.animation = animation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_accounts_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsHomeEmptyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run title, subtitle, divider, animation. If both subtitle and animation are
      // absent, the break at subtitle happens first, so only the subtitle id is reported.
      id = ViewIds.emptyTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.emptySubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.emptyDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.emptyAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, which is what lets every public
      // field keep its @NonNull promise.
      return new ViewAccountsHomeEmptyBinding((ConstraintLayout) rootView, title, subtitle,
          divider, animation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and a layout lacking a
    // child fails at bind time instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
