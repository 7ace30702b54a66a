/*
 * Binds the animated loading layout: a Lottie animation view, three text views and a guideline,
 * plus the ConstraintLayout root, which it exposes a second time as contentLayout. inflate
 * produces the view tree and delegates to bind. bind checks each required child by ID in order and
 * throws NullPointerException with the resource name of the first absent one. Every field is final
 * and set only through bind, so a returned instance holds no null reference.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;

public final class OneLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Guideline guideline;

  private OneLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView messageText,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually only when asked, so bind always sees the
    // layout's root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.one_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.loading_image;
      // findChildViewById is generic, so the cast to LottieAnimationView happens at this
      // assignment. A view of another type at loading_image throws ClassCastException, not the
      // missing-ID error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so when loading_image is missing, the missing-ID
      // error is raised before a wrong root type is noticed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = Ids.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = Ids.guideline;
      // A Guideline is a View subclass, so it is found like any other child even though it draws
      // nothing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new OneLoadingViewBinding((ConstraintLayout) rootView, animationView, contentLayout,
          titleText, subtitleText, messageText, guideline);
    }
    // id still holds the ID from the failed step, e.g. message_text when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
