/*
 * Binds the legacy loading-tips layout to typed fields: a ScrollView root holding a Lottie
 * animation, an image and five texts. inflate passes the inflated root to bind. bind first takes
 * the root as scrollView, then looks up seven children by id in a fixed order. It throws a
 * NullPointerException naming the first missing id. scrollView and getRoot therefore return the
 * same ScrollView.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutLoadingTipsLegacyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView quaternaryText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public static LayoutLoadingTipsLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the ScrollView is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingTipsLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. When attachToParent is true the view is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutLoadingTipsLegacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingTipsLegacyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Taken from the root rather than looked up. This cast runs before any lookup, so a root
      // that is not a ScrollView throws ClassCastException even when every child exists.
      ScrollView scrollView = (ScrollView) rootView;

      // Lookup order decides the reported id. With tipsPrimaryText and tipsImage both absent, the
      // message names tipsPrimaryText.
      id = ResourceIds.tipsPrimaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.tipsAnimation;
      // The generic result is cast to LottieAnimationView on assignment, so a view of another
      // class under tipsAnimation throws ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // secondaryText is resolved from the id loadingText.
      id = ResourceIds.loadingText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ResourceIds.tipsTertiaryText;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = ResourceIds.tipsQuaternaryText;
      TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      id = ResourceIds.tipsImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.tipsFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Four TextView parameters sit side by side in the constructor. Swapping these arguments
      // would still compile but would bind the wrong views to the fields.
      return new LayoutLoadingTipsLegacyBinding((ScrollView) rootView, scrollView, primaryText,
          animationView, secondaryText, tertiaryText, quaternaryText, imageView, footerText);
    }
    // Reached only through break, so id is the first of the seven views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutLoadingTipsLegacyBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollView, @NonNull TextView primaryText,
      @NonNull LottieAnimationView animationView, @NonNull TextView secondaryText,
      @NonNull TextView tertiaryText, @NonNull TextView quaternaryText, @NonNull ImageView imageView,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.primaryText = primaryText;
    this.animationView = animationView;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
    this.imageView = imageView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
