/*
 * Binds a layout with two PelmeTorView buttons and nothing else. inflate adds the views straight
 * into the caller's parent and binds that parent, so the parent becomes getRoot.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnono.flame.components.view.button.PelmeTorView;
import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class ViewRtoInterstitialTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PelmeTorView firstButton;

  @NonNull
  public final PelmeTorView secondButton;

  private ViewRtoInterstitialTwoButtonsBinding(@NonNull View rootView,
      @NonNull PelmeTorView firstButton, @NonNull PelmeTorView secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRtoInterstitialTwoButtonsBinding bind(@NonNull View rootView) {
    int id;
    // If the first button is missing, the second is never looked up. id then still holds
    // twoButtonsFirst, so the error message names that resource.
    missingId: {
      id = LanvoDexViewIds.twoButtonsFirst;
      PelmeTorView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = LanvoDexViewIds.twoButtonsSecond;
      PelmeTorView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new ViewRtoInterstitialTwoButtonsBinding(rootView, firstButton, secondButton);
    }
    // getResourceName maps id back to its full resource name for the message. The exception thrown
    // is a NullPointerException, not a resources error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRtoInterstitialTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit null check makes the failure carry the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LanvoDexLayoutIds.viewRtoInterstitialTwoButtons, parent);
    return ViewRtoInterstitialTwoButtonsBinding.bind(parent);
  }
}
