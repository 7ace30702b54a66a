/*
 * Binds a loading view whose ConstraintLayout root holds a Space, a Lottie animation, a title and
 * a message text. Inflation ends in bind, which resolves the four children in order and throws an
 * error naming the first missing id. The content field is not looked up; it is the root, so
 * content and getRoot return the same view.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewTransactionsLoadingType2LisboaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout content;

  private ViewTransactionsLoadingType2LisboaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space spacer, @NonNull LottieAnimationView animation,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.animation = animation;
    this.titleText = titleText;
    this.messageText = messageText;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransactionsLoadingType2LisboaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionsLoadingType2LisboaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_transactions_loading_type2_lisboa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransactionsLoadingType2LisboaBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The order is loading_spacer, animation, loading_title_text, message_text; the first null
    // breaks here with id on that view, so if the animation is missing the error names animation.
    missingId: {
      id = Ids.loading_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = Ids.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = Ids.loading_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This step has no lookup and no null check, so it cannot break out; a root that is not a
      // ConstraintLayout fails the cast with ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      return new ViewTransactionsLoadingType2LisboaBinding((ConstraintLayout) rootView, spacer,
          animation, titleText, messageText, content);
    }
    // Turns the failed int id into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
