/*
 * Inflates interstitialLayout and binds a single required FrameLayout, interstitialContainer,
 * under a ConstraintLayout root. The no-parent inflate passes null and false on; the
 * three-argument inflate inflates unattached, adds the root to parent only when attachToParent is
 * true, and hands it to bind, which returns the holder or throws with the missing id's resource
 * name.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class FragmentRtoInterstitialContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout interstitialContainer;

  private FragmentRtoInterstitialContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout interstitialContainer) {
    this.rootView = rootView;
    this.interstitialContainer = interstitialContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRtoInterstitialContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRtoInterstitialContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; parent only lends
    // layout params, and must be non-null when addView runs below.
    View root = inflater.inflate(LanvoDexLayoutIds.interstitialLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRtoInterstitialContainerBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = LanvoDexViewIds.interstitialContainer;
      FrameLayout interstitialContainer = ViewBindings.findChildViewById(rootView, id);
      if (interstitialContainer == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; anything else throws
      // ClassCastException after the child was found.
      return new FragmentRtoInterstitialContainerBinding((ConstraintLayout) rootView,
          interstitialContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
