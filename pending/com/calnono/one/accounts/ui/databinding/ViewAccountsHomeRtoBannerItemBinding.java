/*
 * Gives typed access to a banner layout whose ConstraintLayout root holds one RealTimeOfferView.
 * Both inflate overloads create the view tree and pass its root to bind. bind looks up the offer
 * view and either returns a binding or throws naming the absent id. bind can also be called on a
 * view inflated elsewhere.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.RealTimeOfferView;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsHomeRtoBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RealTimeOfferView offerView;

  private ViewAccountsHomeRtoBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealTimeOfferView offerView) {
    this.rootView = rootView;
    this.offerView = offerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsHomeRtoBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root comes back detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsHomeRtoBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only supplies layout params; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.view_accounts_home_rto_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsHomeRtoBannerItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = ViewIds.offerView;
      RealTimeOfferView offerView = ViewBindings.findChildViewById(rootView, id);
      if (offerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // offerView was found.
      return new ViewAccountsHomeRtoBannerItemBinding((ConstraintLayout) rootView, offerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
