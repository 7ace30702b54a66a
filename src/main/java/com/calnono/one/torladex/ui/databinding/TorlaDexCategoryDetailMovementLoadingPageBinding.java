/*
 * Binds a loading page whose LinearLayout root holds one LottieAnimationView. bind finds that view
 * by id after either inflate overload has built the tree, and the binding gives callers direct
 * access to the animation view.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class TorlaDexCategoryDetailMovementLoadingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private TorlaDexCategoryDetailMovementLoadingPageBinding(@NonNull LinearLayout rootView,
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
  public static TorlaDexCategoryDetailMovementLoadingPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent inflates the page detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlaDexCategoryDetailMovementLoadingPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, root is the page root itself, which bind requires.
    // Attaching happens below only when asked for, and it needs parent to be non-null.
    View root = inflater.inflate(Layouts.torlaDexCategoryDetailMovementLoadingPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlaDexCategoryDetailMovementLoadingPageBinding bind(@NonNull View rootView) {
    int id = Ids.loadingAnimation;
    LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
    // A missing animation view is reported by its resource name, which is looked up from the id
    // through the root's resources.
    if (loadingAnimation == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than LinearLayout fails here with ClassCastException.
    return new TorlaDexCategoryDetailMovementLoadingPageBinding((LinearLayout) rootView,
        loadingAnimation);
  }
}
