/*
 * Wraps the loading screen layout, which has two images and three text views under a
 * ConstraintLayout root, and holds them in final fields. inflate creates the view tree and hands
 * its root to bind, and bind can also be called directly on a view that is already inflated. A
 * missing child makes bind throw NullPointerException naming the first absent ID, so a returned
 * binding has every field set.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageTextView;

  /**
   * Parameter order puts titleText before subtitle_text, which differs from the field declaration
   * order. bind passes its arguments in this constructor's order.
   */
  private LoadingViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loadingImage,
      @NonNull ImageView logoImage, @NonNull TextView titleText, @NonNull TextView subtitle_text,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitle_text;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, so bind always
    // receives the layout's own root. A true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Lookups run in the order loading, logo, title, subtitle, message, and id is updated before
    // each one. If several views are absent, the message names the earliest in that order.
    int id;
    missingId: {
      id = Ids.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = Ids.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The titleText field is filled from the loading_title ID.
      id = Ids.loading_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type surfaces as
      // ClassCastException only when all IDs are present.
      return new LoadingViewBinding((ConstraintLayout) rootView, loadingImage, logoImage, titleText,
          subtitleText, messageTextView);
    }
    // Builds the message from the resource name of the ID recorded just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
