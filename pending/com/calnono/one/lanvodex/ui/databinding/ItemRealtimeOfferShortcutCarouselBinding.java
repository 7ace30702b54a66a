/*
 * Inflates the shortcut carousel item layout and binds its one required child, a
 * RealTimeOfferCarouselItemView, next to the ConstraintLayout root. The no-parent inflate
 * delegates to the three-argument form, which inflates unattached, optionally adds the root to
 * parent, and passes it to bind; bind either returns the holder or throws naming the missing id.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;
import com.calnono.one.lanvodex.ui.views.RealTimeOfferCarouselItemView;

public final class ItemRealtimeOfferShortcutCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RealTimeOfferCarouselItemView carouselItemView;

  private ItemRealtimeOfferShortcutCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealTimeOfferCarouselItemView carouselItemView) {
    this.rootView = rootView;
    this.carouselItemView = carouselItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealtimeOfferShortcutCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealtimeOfferShortcutCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the item's root rather than parent; parent, if given,
    // only supplies layout params until addView below, which needs it non-null.
    View root = inflater.inflate(LanvoDexLayoutIds.shortcutCarouselItemLayout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealtimeOfferShortcutCarouselBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The same carouselItemView id is looked up by ItemRealtimeOfferViewBinding, so both item
      // layouts must give that view this id and class.
      id = LanvoDexViewIds.carouselItemView;
      RealTimeOfferCarouselItemView carouselItemView =
          ViewBindings.findChildViewById(rootView, id);
      if (carouselItemView == null) {
        break missingId;
      }

      return new ItemRealtimeOfferShortcutCarouselBinding((ConstraintLayout) rootView,
          carouselItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
