/*
 * Binds a loading row with a ConstraintLayout root, exposing two text views, a Lottie animation
 * view and the root again as viewParent. inflate creates the layout and hands it to bind, which
 * finds the three children by id in order. Any missing child stops bind with an exception that
 * names its id. Otherwise, the root is reused for viewParent, and the binding is built.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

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

public final class ItemCardTransactionLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView text;

  /**
   * Set from the root in bind, so it refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewParent;

  private ItemCardTransactionLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView label, @NonNull LottieAnimationView lottieAnimation,
      @NonNull TextView text, @NonNull ConstraintLayout viewParent) {
    this.rootView = rootView;
    this.label = label;
    this.lottieAnimation = lottieAnimation;
    this.text = text;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardTransactionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTransactionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_card_transaction_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTransactionLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is loading_label, lottie_animation, loading_text; if the label is missing,
      // neither later lookup runs, and the error names loading_label.
      id = IdIds.loading_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = IdIds.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = IdIds.loading_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // No lookup is needed for viewParent because it is the root itself; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout viewParent = (ConstraintLayout) rootView;

      return new ItemCardTransactionLoadingBinding((ConstraintLayout) rootView, label,
          lottieAnimation, text, viewParent);
    }
    // id still holds the lookup that came back null, which turns into the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
