/*
 * Binds a loading layout with a Lottie animation, a title and a subtitle to typed fields. inflate
 * places the layout's content directly inside the given parent and binds that parent, so the
 * parent is what getRoot returns. bind finds the animation first, then the subtitle, then the
 * title. If any of them is not found, it stops with a NullPointerException naming that resource.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class ViewTorlaDexPartialLoaderBinding implements ViewBinding {
  private final android.view.View rootView;

  public final LottieAnimationView loadingAnimation;

  public final TextView subtitleText;

  public final TextView titleText;

  private ViewTorlaDexPartialLoaderBinding(android.view.View rootView,
      LottieAnimationView loadingAnimation, TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public android.view.View getRoot() {
    return rootView;
  }

  public static ViewTorlaDexPartialLoaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is null-checked up front because the layout is attached to it and bind then
    // searches it as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(Layouts.view_financial_health_partial_loader, parent);
    return bind(parent);
  }

  public static ViewTorlaDexPartialLoaderBinding bind(android.view.View rootView) {
    android.view.View loadingAnimation;
    int id;
    missingId: {
      id = Ids.partial_loader_animation;
      loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }
      id = Ids.partial_loader_subtitle;
      android.view.View subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = Ids.partial_loader_title;
      android.view.View titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The casts assume the layout declares these view types; a mismatch raises
      // ClassCastException here.
      return new ViewTorlaDexPartialLoaderBinding(rootView, (LottieAnimationView) loadingAnimation, (TextView) subtitleText, (TextView) titleText);
    }
    // Reached only through a break; getResourceName converts the failing integer ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
