/*
 * Binds the media-error area, a ConstraintLayout root with an error icon and error text. It works
 * both as a standalone inflatable layout and as the nested binding that ViewRtoInterstitialBinding
 * builds for each of its two error areas. In the nested case, bind receives a view that was
 * already found in the larger tree.
 */
package com.calnono.one.lanvodex.ui.databinding;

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

import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class ViewRtoInterstitialMediaErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  private ViewRtoInterstitialMediaErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorIcon, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRtoInterstitialMediaErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRtoInterstitialMediaErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the new root can be bound on its own. Attaching to parent
    // happens only through addView when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(LanvoDexLayoutIds.viewRtoInterstitialMediaError, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRtoInterstitialMediaErrorBinding bind(@NonNull View rootView) {
    int id;
    // The search stays below rootView. When this area sits inside a larger tree, views with the
    // same ids elsewhere are not picked up, and the first missing id is reported.
    missingId: {
      id = LanvoDexViewIds.mediaErrorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = LanvoDexViewIds.mediaErrorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ViewRtoInterstitialMediaErrorBinding((ConstraintLayout) rootView, errorIcon,
          errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
