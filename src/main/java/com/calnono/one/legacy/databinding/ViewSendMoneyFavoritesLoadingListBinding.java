/*
 * Binds the favorites loading list layout, a LinearLayout root that holds one Lottie animation
 * view. inflate produces the view and always ends in bind. bind finds the animation by id beneath
 * the root and throws a NullPointerException naming the id if the view is missing. A root of any
 * other type fails at the cast with ClassCastException.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewSendMoneyFavoritesLoadingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public static ViewSendMoneyFavoritesLoadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyFavoritesLoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attach off, the returned view is this
    // layout's root, which bind expects. attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.viewSendMoneyFavoritesLoadingList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewSendMoneyFavoritesLoadingListBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyFavoritesLoadingListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure leaves id set to favoritesLoadingAnimation, and the throw
    // after the block names that resource.
    missingId: {
      id = ResourceIds.favoritesLoadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      return new ViewSendMoneyFavoritesLoadingListBinding((LinearLayout) rootView, loadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
