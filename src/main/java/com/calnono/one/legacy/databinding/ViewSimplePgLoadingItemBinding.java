/*
 * Holds typed references for a loading row whose LinearLayout root contains a Lottie animation
 * view. The inflate overloads inflate the layout detached and pass its root to bind, which
 * resolves the animation by id and throws if it is absent.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewSimplePgLoadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because the root doubles as the loading layout.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private ViewSimplePgLoadingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingLayout, @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimplePgLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimplePgLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root itself rather than the parent. If attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(LayoutIds.view_simple_pg_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimplePgLoadingItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-id exception.
    LinearLayout loadingLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = ResourceIds.loadingAnimation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      return new ViewSimplePgLoadingItemBinding((LinearLayout) rootView, loadingLayout,
          loadingAnimation);
    }
    // The only break comes from the loadingAnimation lookup, so this message can only name that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
