/*
 * Binds the views of an empty-state layout (a Lottie animation, a message text and a constraint
 * container) to typed public fields. inflate adds the layout's content straight into the caller's
 * parent and then binds against that parent, so getRoot returns the parent rather than a view
 * created here. bind looks up the three children by ID in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names it; otherwise it returns a holder whose
 * fields never change.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class ViewTorlaDexEmptyMessageBinding implements ViewBinding {
  private final android.view.View rootView;

  public final LottieAnimationView animation;

  public final TextView messageText;

  public final ConstraintLayout container;

  private ViewTorlaDexEmptyMessageBinding(android.view.View rootView, LottieAnimationView animation,
      TextView messageText, ConstraintLayout container) {
    this.rootView = rootView;
    this.animation = animation;
    this.messageText = messageText;
    this.container = container;
  }

  @Override
  public android.view.View getRoot() {
    return rootView;
  }

  public static ViewTorlaDexEmptyMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the inflated content has nowhere else to go, and the parent
    // itself becomes the binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(Layouts.view_financial_health_empty_message, parent);
    return bind(parent);
  }

  public static ViewTorlaDexEmptyMessageBinding bind(android.view.View rootView) {
    android.view.View animation;
    int id;
    // Each failed lookup breaks out with id still holding the ID that failed, and the code after
    // the block turns that ID into the error message.
    missingId: {
      id = Ids.empty_message_animation;
      animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }
      id = Ids.empty_message_text;
      android.view.View messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = Ids.empty_message_container;
      android.view.View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ViewTorlaDexEmptyMessageBinding(rootView, (LottieAnimationView) animation,
          (TextView) messageText, (ConstraintLayout) container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
