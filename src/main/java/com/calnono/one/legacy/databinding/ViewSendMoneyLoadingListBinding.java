/*
 * Binds the send money loading list layout: a RelativeLayout root with a Lottie animation and a
 * message text. inflate creates the tree and always finishes through bind. bind resolves the
 * animation first, then the message. The first one that is missing is named in a
 * NullPointerException, and a root that is not a RelativeLayout fails at the cast.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewSendMoneyLoadingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView messageText;

  @NonNull
  public static ViewSendMoneyLoadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyLoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout root itself, which bind needs; addView then
    // attaches it by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.viewSendMoneyLoadingList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewSendMoneyLoadingListBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyLoadingListBinding bind(@NonNull View rootView) {
    int id;
    // Because the animation is checked before the text, a layout missing both reports
    // loadingListAnimation.
    missingId: {
      id = ResourceIds.loadingListAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ResourceIds.loadingListMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This is the only way to reach the private constructor, so both public fields are non-null
      // on every binding.
      return new ViewSendMoneyLoadingListBinding((RelativeLayout) rootView, loadingAnimation,
          messageText);
    }
    // This line runs only after a break; the id still set at that point is converted to a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
